/*
 * Routes a view click to one of 27 actions, chosen by the clickType fixed at construction and run
 * against the single target object stored with it. Each constructor pairs one target type with
 * either a fixed code or a code from the caller, so handleClick can cast target back to the type
 * that code's case expects; a code paired with the wrong target type fails with a
 * ClassCastException at click time. Codes outside 0 to 26 fall through to the base class handler.
 * The listener holds no state beyond these two fields, and every action works on state kept by the
 * target.
 */
package com.lanvedor.util;

import shared.BaseSheetHost;
import shared.Cancellable;
import shared.Checks;
import shared.ClickCallback;
import shared.ClickListenerBase;
import shared.ComposerController;
import shared.Converters;
import shared.DownloadRow;
import shared.DownloadStore;
import shared.DownloadTask;
import shared.EventInfo;
import shared.ItemHolder;
import shared.ItemSheet;
import shared.Jid;
import shared.JidUtil;
import shared.MediaMessage;
import shared.Message;
import shared.MessageActionController;
import shared.PlaybackHost;
import shared.RecorderController;
import shared.SelectionMode;
import shared.SheetHost;
import shared.SheetPresenter;
import shared.StickerPack;
import shared.TabController;
import shared.TaskManager;
import shared.TransferState;
import shared.TransferTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zensadex.TextStatusComposerActivity;
import com.zensadex.gif_search.GifSearchContainer;
import com.zensadex.picker.search.GifSearchDialogFragment;
import com.zensadex.picker.search.StickerSearchDialogFragment;
import com.zensadex.status.playback.MyStatusesActivity;
import com.zensadex.status.playback.fragment.StatusPlaybackBaseFragment;
import com.zensadex.twofactor.SetCodeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvedor.stickers.ConfirmPackDeleteDialogFragment;
import com.lanvedor.stickers.StickerStorePackPreviewActivity;

public class ViewOnClickCListenerShape11S0100000_I1_1 extends ClickListenerBase {
    /**
     * Picks the switch branch in handleClick; being final, a listener keeps the same action for
     * its whole life.
     */
    public final int clickType;
    /**
     * The object the action runs against; its runtime type must match what the chosen case casts
     * it to.
     */
    public Object target;

    /**
     * Fixed code 4: a click only calls onAction on the callback.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(ClickCallback callback) {
        this.clickType = 4;
        this.target = callback;
    }

    /**
     * Takes any code; handleClick handles a SheetPresenter target under codes 6, 7 and 8.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(SheetPresenter presenter, int i) {
        this.clickType = i;
        this.target = presenter;
    }

    /**
     * Takes any code; TabController targets are handled under codes 0, 1 and 2.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(TabController controller, int i) {
        this.clickType = i;
        this.target = controller;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(ItemSheet sheet) {
        this.clickType = 5;
        this.target = sheet;
    }

    /**
     * ItemHolder targets are handled under codes 13 and 14.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(ItemHolder holder, int i) {
        this.clickType = i;
        this.target = holder;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(RecorderController recorder) {
        this.clickType = 9;
        this.target = recorder;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(ComposerController composer) {
        this.clickType = 24;
        this.target = composer;
    }

    /**
     * MessageActionController targets are handled under codes 19 and 20.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(MessageActionController actionController, int i) {
        this.clickType = i;
        this.target = actionController;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(DownloadRow loader) {
        this.clickType = 25;
        this.target = loader;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(SheetHost host) {
        this.clickType = 21;
        this.target = host;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(GifSearchContainer container) {
        this.clickType = 3;
        this.target = container;
    }

    /**
     * GifSearchDialogFragment targets are handled under codes 10 and 11.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(GifSearchDialogFragment fragment, int i) {
        this.clickType = i;
        this.target = fragment;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(StickerSearchDialogFragment fragment) {
        this.clickType = 12;
        this.target = fragment;
    }

    /**
     * MyStatusesActivity targets are handled under codes 15, 16 and 17.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(MyStatusesActivity activity, int i) {
        this.clickType = i;
        this.target = activity;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(StatusPlaybackBaseFragment fragment) {
        this.clickType = 18;
        this.target = fragment;
    }

    public ViewOnClickCListenerShape11S0100000_I1_1(SetCodeFragment fragment) {
        this.clickType = 26;
        this.target = fragment;
    }

    /**
     * StickerStorePackPreviewActivity targets are handled under codes 22 and 23.
     */
    public ViewOnClickCListenerShape11S0100000_I1_1(StickerStorePackPreviewActivity activity, int i) {
        this.clickType = i;
        this.target = activity;
    }

    // Dispatches the click to the action selected by clickType for the stored target.
    @Override
    public void handleClick(View view) {
        switch (this.clickType) {
            case 0:
                ((TabController) this.target).refresh();
                break;
            // Switches to tab 0 only when it isn't already selected, so clicking the current tab
            // does nothing.
            case 1:
                TabController controller = (TabController) this.target;
                if (controller.selectedTab != 0) {
                    controller.selectTab(0);
                    return;
                }
                return;
            // Moving to tab 1 also refreshes, unlike case 1; if tab 1 is already selected, both
            // steps are skipped.
            case 2:
                TabController controller2 = (TabController) this.target;
                if (controller2.selectedTab != 1) {
                    controller2.selectTab(1);
                    ((TabController) this.target).refresh();
                    return;
                }
                return;
            case 3:
                // Runs the search again with the container's stored query, through a static
                // helper.
                GifSearchContainer container = (GifSearchContainer) this.target;
                GifSearchContainer.search(container, container.query);
                return;
            case 4:
                ((ClickCallback) this.target).onAction();
                return;
            case 5:
                // Logs the item's converted id before the sheet's listener receives the item.
                EventInfo info = new EventInfo();
                ItemSheet sheet = (ItemSheet) this.target;
                info.value = Converters.convert(sheet.item.id);
                sheet.eventLogger.log(info, null, false);
                ItemSheet sheet2 = (ItemSheet) this.target;
                sheet2.listener.onItemSelected(sheet2.item);
                return;
            case 6:
                // Acts only while the toggle view is VISIBLE (0) and the container sheet is
                // hidden; it then flips the inner sheet between collapsed and expanded and leaves
                // any other state as it is.
                if (((SheetPresenter) this.target).toggleView.getVisibility() == 0) {
                    SheetPresenter presenter = (SheetPresenter) this.target;
                    // 5 = hidden, 4 = collapsed, 3 = expanded
                    if (presenter.containerBehavior.state == 5) {
                        BottomSheetBehavior behavior = presenter.bottomSheetBehavior;
                        int i = behavior.state;
                        if (i == 4) {
                            behavior.setState(3);
                            return;
                        } else if (i == 3) {
                            behavior.setState(4);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                ((SheetPresenter) this.target).close();
                return;
            case 8:
                ((SheetPresenter) this.target).reset();
                SheetPresenter presenter2 = (SheetPresenter) this.target;
                presenter2.showing = false;
                presenter2.expanded = false;
                presenter2.overlayView.setVisibility(8);
                ((SheetPresenter) this.target).refresh();
                return;
            case 9:
                ((RecorderController) this.target).toggle();
                return;
            case 10:
                GifSearchDialogFragment fragment = (GifSearchDialogFragment) this.target;
                GifSearchDialogFragment.search(fragment, fragment.query);
                return;
            case 11:
                ((GifSearchDialogFragment) this.target).clearSearch();
                ((GifSearchDialogFragment) this.target).A0x(false, false);
                return;
            case 12:
                ((StickerSearchDialogFragment) this.target).A0x(false, false);
                return;
            case 13:
                ItemHolder holder = (ItemHolder) this.target;
                // Opens the holder's jid with both flags set to true.
                holder.opener.open(holder.jid, true, true);
                return;
            case 14:
                Jid jid = ((ItemHolder) this.target).jid;
                // If a transfer is in progress for this jid, the click cancels it instead of
                // starting another; when no task is registered for the jid, nothing happens.
                if (TransferState.isInProgress(jid)) {
                    TaskManager taskManager = ((ItemHolder) this.target).taskManager;
                    Checks.checkNotNull(taskManager);
                    Cancellable cancellable = (TransferTask) taskManager.tasks.get(jid);
                    if (cancellable != null) {
                        cancellable.cancel();
                        return;
                    }
                    return;
                } else if (!JidUtil.isGroupJid(jid)) {
                    ((ItemHolder) this.target).downloader.download(jid, true);
                    return;
                } else {
                    ((ItemHolder) this.target).groupDownloader.downloadAll(jid, false, false);
                    return;
                }
            case 15:
                ((MyStatusesActivity) this.target).addStatus();
                return;
            case 16:
                Context context = (MyStatusesActivity) this.target;
                if (context == null) {
                    throw null;
                } else {
                    // Starts the text status composer and sets the intent's origin extra to 4.
                    Intent statusTextComposerIntent = new Intent(context, TextStatusComposerActivity.class);
                    statusTextComposerIntent.putExtra("origin", 4);
                    context.startActivity(statusTextComposerIntent);
                    return;
                }
            case 17:
                MyStatusesActivity activity = (MyStatusesActivity) this.target;
                // The clicked view's tag must hold the row's Message; any active selection mode is
                // finished before the message opens.
                Message tag = (Message) view.getTag();
                SelectionMode actionMode = activity.selectionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Media messages go to mediaOpener, and all other types to messageOpener.show.
                if (JidUtil.isMediaType(tag.type)) {
                    activity.mediaOpener.open((MediaMessage) tag);
                    return;
                } else {
                    activity.messageOpener.show(tag);
                    return;
                }
            case 18:
                // Sends action 2 to the host returned by A0A; a null host turns the click into a
                // no-op.
                PlaybackHost controller3 = (PlaybackHost) ((StatusPlaybackBaseFragment) this.target).A0A();
                if (controller3 != null) {
                    controller3.onPlaybackAction(2);
                    return;
                }
                return;
            case 19:
                MessageActionController actionController = (MessageActionController) this.target;
                // Opens the controller's message as media, and the cast needs it to be a
                // MediaMessage.
                actionController.opener.open((MediaMessage) actionController.message, true, true);
                return;
            case 20:
                MessageActionController actionController2 = (MessageActionController) this.target;
                actionController2.downloader.download(actionController2.message, true);
                return;
            case 21:
                // Expands the sheet from any state other than expanded, and collapses it when it
                // is already expanded.
                BottomSheetBehavior behavior2 = ((BaseSheetHost) (SheetHost) this.target).bottomSheetBehavior;
                if (behavior2.state != 3) {
                    behavior2.setState(3);
                    return;
                } else {
                    behavior2.setState(4);
                    return;
                }
            case 22:
                StickerStorePackPreviewActivity activity2 = (StickerStorePackPreviewActivity) this.target;
                StickerPack event = activity2.previewModel.pack;
                // Downloads only when a pack is loaded and either no add was requested yet or the
                // pack is updatable; for example, addRequested true with a pack that can't be
                // updated ignores the click. The flag is set and the buttons refreshed before the
                // download starts, so a repeat click is ignored unless the pack is updatable.
                if (event != null && (!event.addRequested || event.isUpdatable())) {
                    event.addRequested = true;
                    activity2.refreshButtons();
                    ((StickerStorePackPreviewActivity) this.target).packManager.download(event, null);
                    return;
                }
                return;
            case 23:
                StickerPack event2 = ((StickerStorePackPreviewActivity) this.target).previewModel.pack;
                // A pack must be loaded; the delete confirmation opens only for a pack that is
                // installed or has installedInfo, and it receives the id and name as pack_id and
                // pack_name.
                Checks.checkNotNull(event2);
                if (event2.isInstalled || event2.installedInfo != null) {
                    ConfirmPackDeleteDialogFragment fragment2 = new ConfirmPackDeleteDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("pack_id", event2.id);
                    args.putString("pack_name", event2.name);
                    fragment2.A0O(args);
                    ((StickerStorePackPreviewActivity) this.target).showDialogFragment(fragment2);
                    return;
                }
                return;
            case 24:
                ((ComposerController) this.target).submit();
                return;
            case 25:
                DownloadRow loader = (DownloadRow) this.target;
                DownloadStore store = loader.store;
                String key = loader.stickerPack.id;
                // Cancels only a download that is pending under this pack's id and has a
                // registered task, passing true to cancel; otherwise the click does nothing.
                if (store.downloads.pending.containsKey(key)) {
                    DownloadTask task = (DownloadTask) store.downloads.tasks.get(key);
                    if (task != null) {
                        task.future.cancel(true);
                        return;
                    }
                }
                return;
            case 26:
                // Passes the fragment to its static submit handler.
                SetCodeFragment.onSubmit((SetCodeFragment) this.target);
                return;
            default:
                // Any code without a case here is left to ClickListenerBase.
                super.handleClick(view);
                return;
        }
    }
}
