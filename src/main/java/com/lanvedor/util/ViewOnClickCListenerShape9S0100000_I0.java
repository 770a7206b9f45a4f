/*
 * Routes a view click to one of seven actions, chosen by the clickType set at construction and run
 * against the stored target object. Conversation targets take codes 0 and 1, and DialogListener
 * targets take 2 and 3, both supplied by the caller; the other constructors fix their own codes.
 * handleClick casts target back to the type its case expects, and any other code goes to the base
 * class.
 */
package com.lanvedor.util;

import shared.BaseActivity;
import shared.ClickListenerBase;
import shared.ContactPicker;
import shared.DialogListener;
import shared.LinkPreview;
import shared.LogUtil;
import shared.SettingsScreen;

import android.view.View;
import android.view.ViewGroup;

import com.zensadex.Conversation;
import com.zensadex.R;
import com.lanvedor.voipcalling.GroupCallParticipantPickerSheet;

public class ViewOnClickCListenerShape9S0100000_I0 extends ClickListenerBase {
    /**
     * Picks the switch branch and never changes after construction.
     */
    public final int clickType;
    /**
     * Its runtime type must match the cast made by the case that clickType selects.
     */
    public Object target;

    public ViewOnClickCListenerShape9S0100000_I0(ContactPicker picker) {
        this.clickType = 5;
        this.target = picker;
    }

    /**
     * Code 2 calls onConfirm and code 3 calls onCancel.
     */
    public ViewOnClickCListenerShape9S0100000_I0(DialogListener listener, int i) {
        this.clickType = i;
        this.target = listener;
    }

    public ViewOnClickCListenerShape9S0100000_I0(SettingsScreen settings) {
        this.clickType = 4;
        this.target = settings;
    }

    public ViewOnClickCListenerShape9S0100000_I0(Conversation conversation, int i) {
        this.clickType = i;
        this.target = conversation;
    }

    public ViewOnClickCListenerShape9S0100000_I0(GroupCallParticipantPickerSheet sheet) {
        this.clickType = 6;
        this.target = sheet;
    }

    // Dispatches the click to the action selected by clickType for the stored target.
    @Override
    public void handleClick(View view) {
        switch (this.clickType) {
            // Clears the preview data, this chat's pending entry and the preview content before
            // deciding whether to animate.
            case 0:
                ((Conversation) this.target).linkPreviewData = null;
                Conversation.pendingLinkPreviews.remove(((Conversation) this.target).chatKey);
                Conversation conversation = (Conversation) this.target;
                LinkPreview linkPreview = conversation.linkPreview;
                if (linkPreview != null) {
                    linkPreview.content = null;
                }
                // Collapses the container with a transition only while it is VISIBLE (0) and
                // linkPreviewHeight is not negative; the input is updated either way.
                if (conversation.linkPreviewContainer.getVisibility() == 0) {
                    int i = ((Conversation) this.target).linkPreviewHeight;
                    if (i >= 0) {
                        LogUtil.appendAndLog(LogUtil.builder("conversation/hidelinkpreview/start "), i);
                        Conversation conversation2 = (Conversation) this.target;
                        ViewGroup group = conversation2.linkPreviewContainer;
                        View view2 = conversation2.inputLayout;
                        conversation2.startTransition(conversation2.createTransition(1));
                        conversation2.collapseView(group, view2, conversation2.isLayoutAnimated());
                    }
                }
                ((Conversation) this.target).updateInput();
                return;
            case 1:
                Conversation conversation3 = (Conversation) this.target;
                // Restores the initial state and drops the quoted message before the quote view is
                // redrawn.
                conversation3.currentState = conversation3.initialState;
                conversation3.quoteHolder.message = null;
                conversation3.updateQuoteView();
                return;
            case 2:
                ((DialogListener) this.target).onConfirm();
                return;
            case 3:
                ((DialogListener) this.target).onCancel();
                return;
            case 4:
                SettingsScreen settings = (SettingsScreen) this.target;
                // Applies whichever option the screen currently has selected.
                settings.applyOption(settings.selectedOption, null);
                return;
            case 5:
                // Finishes only when the selection meets the minimum; for example, 1 selected with
                // a minimum of 2 shows the plural message built with 2 instead. The toaster and
                // localizer are reached by casting the picker to BaseActivity.
                int size = ((ContactPicker) this.target).selectedContacts.size();
                ContactPicker picker = (ContactPicker) this.target;
                int i2 = picker.getMinimumSelection();
                if (size >= i2) {
                    picker.finishSelection();
                    return;
                }
                ((BaseActivity) picker).toaster.show(((BaseActivity) picker).localizer.getPluralString(R.plurals.n_contacts_must_be_selected, i2, i2), 0);
                return;
            case 6:
                ((GroupCallParticipantPickerSheet) this.target).confirmSelection();
                return;
            default:
                // Codes without a case here are left to ClickListenerBase.
                super.handleClick(view);
                return;
        }
    }
}
