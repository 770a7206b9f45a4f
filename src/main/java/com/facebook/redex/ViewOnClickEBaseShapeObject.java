/*
 * Routes a single View.OnClickListener to one of many screens, dialogs and view holders, picked by
 * an integer action code. Each constructor stores a target object together with either a fixed
 * code or a code given by the caller. onClick switches on that code, casts the target to the type
 * that case expects, and then either calls a method on it or runs the click logic inline. The
 * pairing of code and target type is kept only by the constructors and the switch cases: a code
 * that belongs to a different type fails with ClassCastException at click time, and a code with no
 * case does nothing.
 */
package com.facebook.redex;

import common.Assertions;
import common.AbPropKeys;
import common.CommonUtils;
import common.ExecutionContext;
import common.BaseActivity;
import common.UiUtils;
import common.ActionBarWrapper;
import common.ArgumentList;
import common.AudioItem;
import common.AudioListAdapter;
import common.AudioRowHolder;
import common.BaseItemViewHolder;
import common.BannerClickListener;
import common.BannerView;
import common.BaseDialog;
import common.ActionHandler;
import common.ActionClickBinding;
import common.ItemViewHolder;
import common.ChoiceButtonsHolder;
import common.ClosableActivity;
import common.TextInputDialog;
import common.KeyboardPopupWindow;
import common.ActionData;
import common.PopupOverlay;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.zensadex.AppAuthSettingsActivity;
import com.zensadex.AudioPickerActivity;
import com.zensadex.BaseSharedPreviewDialogFragment;
import com.zensadex.CallRatingActivity;
import com.zensadex.ContactInfoActivity;
import com.zensadex.CorruptInstallationActivity;
import com.zensadex.CountryAndPhoneNumberFragment;
import com.zensadex.CountryPicker;
import com.zensadex.DeleteAccountActivity;
import com.zensadex.DeleteAccountConfirmation;
import com.zensadex.DeleteAccountFeedback;
import com.zensadex.EmojiEditTextBottomSheetDialogFragment;
import com.zensadex.FingerprintBottomSheet;
import com.zensadex.GdprReportActivity;
import com.zensadex.GroupAdminPickerActivity;
import com.zensadex.GroupChatInfo;
import com.zensadex.GroupSettingsActivity$AdminSettingsDialogFragment;
import com.zensadex.R;
import com.zensadex.SelectionCheckView;
import com.zensadex.components.WaSwitchView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * One listener class serves every target type, so the same instance shape can be attached to any
 * clickable view; the behaviour is fixed entirely by the pair of actionType and target.
 */
public class ViewOnClickEBaseShapeObject extends ViewOnClickEmptyBase implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Constructors without an int parameter fix it (0, 1, 8,
     * 9, 25 to 28, 31, 38, 39, 42, 49); the others take it from the caller.
     */
    public final int actionType;
    /**
     * Holds the object that the chosen case casts to. It is public and not final, so assigning an
     * object of another type makes the next click throw on the cast.
     */
    public Object target;

    /**
     * The switch handles codes 32 and 33 for this fragment type.
     */
    public ViewOnClickEBaseShapeObject(EmojiEditTextBottomSheetDialogFragment emojiEditTextBottomSheetDialogFragment, int i) {
        super();
        this.actionType = i;
        this.target = emojiEditTextBottomSheetDialogFragment;
    }

    /**
     * Code 1 builds an argument list from the binding's action data and runs its handler.
     */
    public ViewOnClickEBaseShapeObject(ActionClickBinding actionClickBinding) {
        super();
        this.actionType = 1;
        this.target = actionClickBinding;
    }

    /**
     * The switch handles codes 2 and 3 for this activity.
     */
    public ViewOnClickEBaseShapeObject(AppAuthSettingsActivity appAuthSettingsActivity, int i) {
        super();
        this.actionType = i;
        this.target = appAuthSettingsActivity;
    }

    /**
     * Codes 12 through 20 cast the target to ContactInfoActivity, and each calls a different
     * handler on it.
     */
    public ViewOnClickEBaseShapeObject(ContactInfoActivity contactInfoActivity, int i) {
        super();
        this.actionType = i;
        this.target = contactInfoActivity;
    }

    /**
     * Code 26 calls handleActionClick on the picker.
     */
    public ViewOnClickEBaseShapeObject(CountryPicker countryPicker) {
        super();
        this.actionType = 26;
        this.target = countryPicker;
    }

    /**
     * Code 9 forwards the click to the holder's clickListener.
     */
    public ViewOnClickEBaseShapeObject(ItemViewHolder itemViewHolder) {
        super();
        this.actionType = 9;
        this.target = itemViewHolder;
    }

    /**
     * Code 31 finishes the activity.
     */
    public ViewOnClickEBaseShapeObject(ClosableActivity closableActivity) {
        super();
        this.actionType = 31;
        this.target = closableActivity;
    }

    /**
     * Code 34 validates and submits the entered text; code 35 only hides the keyboard.
     */
    public ViewOnClickEBaseShapeObject(TextInputDialog textInputDialog, int i) {
        super();
        this.actionType = i;
        this.target = textInputDialog;
    }

    /**
     * Code 21 sets the owner's choice to true and code 22 sets it to false.
     */
    public ViewOnClickEBaseShapeObject(ChoiceButtonsHolder choiceButtonsHolder, int i) {
        super();
        this.actionType = i;
        this.target = choiceButtonsHolder;
    }

    /**
     * Fixed to code 8.
     */
    public ViewOnClickEBaseShapeObject(BaseSharedPreviewDialogFragment baseSharedPreviewDialogFragment) {
        super();
        this.actionType = 8;
        this.target = baseSharedPreviewDialogFragment;
    }

    /**
     * Fixed to code 49, which clears the first checked flag.
     */
    public ViewOnClickEBaseShapeObject(GroupSettingsActivity$AdminSettingsDialogFragment groupSettingsActivity$AdminSettingsDialogFragment) {
        super();
        this.actionType = 49;
        this.target = groupSettingsActivity$AdminSettingsDialogFragment;
    }

    /**
     * The switch handles codes 43 and 44 for this activity.
     */
    public ViewOnClickEBaseShapeObject(GroupAdminPickerActivity groupAdminPickerActivity, int i) {
        super();
        this.actionType = i;
        this.target = groupAdminPickerActivity;
    }

    /**
     * Fixed to code 42.
     */
    public ViewOnClickEBaseShapeObject(GdprReportActivity gdprReportActivity) {
        super();
        this.actionType = 42;
        this.target = gdprReportActivity;
    }

    /**
     * Code 38 toggles the popup or its overlay.
     */
    public ViewOnClickEBaseShapeObject(KeyboardPopupWindow keyboardPopupWindow) {
        super();
        this.actionType = 38;
        this.target = keyboardPopupWindow;
    }

    /**
     * Code 39 toggles selection of the audio row, subject to count and size limits.
     */
    public ViewOnClickEBaseShapeObject(AudioRowHolder audioRowHolder) {
        super();
        this.actionType = 39;
        this.target = audioRowHolder;
    }

    /**
     * Fixed to code 0.
     */
    public ViewOnClickEBaseShapeObject(TextInputLayout textInputLayout) {
        super();
        this.actionType = 0;
        this.target = textInputLayout;
    }

    /**
     * Code 36 hides the content view; code 37 notifies the banner listener.
     */
    public ViewOnClickEBaseShapeObject(BannerView bannerView, int i) {
        super();
        this.actionType = i;
        this.target = bannerView;
    }

    /**
     * Code 40 is the negative button and code 41 the positive one.
     */
    public ViewOnClickEBaseShapeObject(FingerprintBottomSheet fingerprintBottomSheet, int i) {
        super();
        this.actionType = i;
        this.target = fingerprintBottomSheet;
    }

    /**
     * The switch handles codes 45 through 48 for this screen.
     */
    public ViewOnClickEBaseShapeObject(GroupChatInfo groupChatInfo, int i) {
        super();
        this.actionType = i;
        this.target = groupChatInfo;
    }

    /**
     * The switch handles codes 29 and 30.
     */
    public ViewOnClickEBaseShapeObject(DeleteAccountFeedback deleteAccountFeedback, int i) {
        super();
        this.actionType = i;
        this.target = deleteAccountFeedback;
    }

    /**
     * The switch handles codes 10 and 11.
     */
    public ViewOnClickEBaseShapeObject(CallRatingActivity callRatingActivity, int i) {
        super();
        this.actionType = i;
        this.target = callRatingActivity;
    }

    /**
     * The switch handles codes 23 and 24.
     */
    public ViewOnClickEBaseShapeObject(CorruptInstallationActivity corruptInstallationActivity, int i) {
        super();
        this.actionType = i;
        this.target = corruptInstallationActivity;
    }

    /**
     * Fixed to code 28.
     */
    public ViewOnClickEBaseShapeObject(DeleteAccountConfirmation deleteAccountConfirmation) {
        super();
        this.actionType = 28;
        this.target = deleteAccountConfirmation;
    }

    /**
     * Codes 4 and 5 both toggle the inner switch, so either code gives the same behaviour.
     */
    public ViewOnClickEBaseShapeObject(WaSwitchView waSwitchView, int i) {
        super();
        this.actionType = i;
        this.target = waSwitchView;
    }

    /**
     * Fixed to code 27.
     */
    public ViewOnClickEBaseShapeObject(DeleteAccountActivity deleteAccountActivity) {
        super();
        this.actionType = 27;
        this.target = deleteAccountActivity;
    }

    /**
     * Code 6 runs the search-requested handler and code 7 the onCreate handler.
     */
    public ViewOnClickEBaseShapeObject(AudioPickerActivity audioPickerActivity, int i) {
        super();
        this.actionType = i;
        this.target = audioPickerActivity;
    }

    /**
     * Code 25 opens the country picker.
     */
    public ViewOnClickEBaseShapeObject(CountryAndPhoneNumberFragment countryAndPhoneNumberFragment) {
        super();
        this.actionType = 25;
        this.target = countryAndPhoneNumberFragment;
    }

    @Override
    public void onClick(View view) {
        // These locals are declared ahead of the switch because several cases assign them, some
        // inside conditions.
        ArrayList arrayList;
        String subtitle;
        int dialogEmptyErrorResId;
        int fragmentEmptyErrorResId;
        // Every case returns right after its work, so there is no fall-through between cases.
        switch (this.actionType) {
            case 0:
                ((TextInputLayout) this.target).A0E(false);
                return;
            case 1:
                ActionClickBinding binding = (ActionClickBinding) this.target;
                ActionHandler handler = binding.handler;
                ActionData actionData = binding.actionData;
                ExecutionContext executionContext = actionData.context;
                arrayList = new ArrayList();
                if (arrayList.size() != 0) {
                    throw new IllegalArgumentException("arguments have to be continuous");
                }
                // The action data is the only argument, and its own context is passed to the
                // handler as the execution context.
                arrayList.add(UiUtils.wrapArgument(actionData));
                handler.execute(executionContext, new ArgumentList(arrayList));
                return;
            case 2:
                ((AppAuthSettingsActivity) this.target)._lambda$onCreate$0$AppAuthSettingsActivity(view);
                return;
            case 3:
                ((AppAuthSettingsActivity) this.target)._lambda$onCreate$1$AppAuthSettingsActivity(view);
                return;
            case 4:
                ((WaSwitchView) this.target).switchView.toggle();
                return;
            case 5:
                ((WaSwitchView) this.target).switchView.toggle();
                return;
            case 6:
                ((AudioPickerActivity) this.target)._lambda$onSearchRequested$2$AudioPickerActivity(view);
                return;
            case 7:
                ((AudioPickerActivity) this.target)._lambda$onCreate$1$AudioPickerActivity(view);
                return;
            case 8:
                ((BaseSharedPreviewDialogFragment) this.target).A0x(false, false);
                return;
            case 9:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                // The item is read through the BaseItemViewHolder view of the holder, and the
                // holder itself is passed along with it.
                itemViewHolder.clickListener.onItemClick(((BaseItemViewHolder) itemViewHolder).item, itemViewHolder);
                return;
            case 10:
                ((CallRatingActivity) this.target)._lambda$onCreate$2$CallRatingActivity(view);
                return;
            case 11:
                ((CallRatingActivity) this.target)._lambda$onCreate$1$CallRatingActivity(view);
                return;
            case 12:
                ((ContactInfoActivity) this.target)._lambda$updateContact$15$ContactInfoActivity(view);
                return;
            case 13:
                ((ContactInfoActivity) this.target)._lambda$updatePhones$18$ContactInfoActivity(view);
                return;
            case 14:
                ((ContactInfoActivity) this.target)._lambda$onCreate$5$ContactInfoActivity(view);
                return;
            case 15:
                ((ContactInfoActivity) this.target)._lambda$updateContact$12$ContactInfoActivity(view);
                return;
            case 16:
                ((ContactInfoActivity) this.target)._lambda$onCreate$7$ContactInfoActivity(view);
                return;
            case 17:
                ((ContactInfoActivity) this.target)._lambda$onCreate$6$ContactInfoActivity(view);
                return;
            case 18:
                ((ContactInfoActivity) this.target)._lambda$onCreate$3$ContactInfoActivity(view);
                return;
            case 19:
                ((ContactInfoActivity) this.target)._lambda$onCreate$4$ContactInfoActivity(view);
                return;
            case 20:
                ((ContactInfoActivity) this.target)._lambda$updateContact$14$ContactInfoActivity(view);
                return;
            case 21:
                ((ChoiceButtonsHolder) this.target).owner.setChoice(true);
                return;
            case 22:
                ((ChoiceButtonsHolder) this.target).owner.setChoice(false);
                return;
            case 23:
                ((CorruptInstallationActivity) this.target)._lambda$onCreate$1$CorruptInstallationActivity(view);
                return;
            case 24:
                ((CorruptInstallationActivity) this.target)._lambda$onCreate$0$CorruptInstallationActivity(view);
                return;
            case 25:
                CountryAndPhoneNumberFragment countryAndPhoneNumberFragment = (CountryAndPhoneNumberFragment) this.target;
                // The intent carries the current text of the country-code field under
                // CountryPicker.EXTRA_COUNTRY_CODE and is then handed to the fragment's A0M with 0
                // and null.
                Intent intent3 = new Intent(countryAndPhoneNumberFragment.activity, CountryPicker.class);
                intent3.putExtra(CountryPicker.EXTRA_COUNTRY_CODE, countryAndPhoneNumberFragment.countryCodeField.getText().toString());
                countryAndPhoneNumberFragment.A0M(intent3, 0, null);
                return;
            case 26:
                ((CountryPicker) this.target).handleActionClick();
                return;
            case 27:
                ((DeleteAccountActivity) this.target)._lambda$onCreate$0$DeleteAccountActivity(view);
                return;
            case 28:
                ((DeleteAccountConfirmation) this.target)._lambda$onCreate$0$DeleteAccountConfirmation(view);
                return;
            case 29:
                ((DeleteAccountFeedback) this.target)._lambda$onCreate$3$DeleteAccountFeedback(view);
                return;
            case 30:
                ((DeleteAccountFeedback) this.target)._lambda$onCreate$2$DeleteAccountFeedback(view);
                return;
            case 31:
                ((ClosableActivity) this.target).finish();
                return;
            case 32:
                ((EmojiEditTextBottomSheetDialogFragment) this.target).A0x(false, false);
                return;
            case 33:
                EmojiEditTextBottomSheetDialogFragment emojiEditTextBottomSheetDialogFragment = (EmojiEditTextBottomSheetDialogFragment) this.target;
                // The disallowed-text check runs on the normalized but untrimmed text, while the
                // value finally submitted is trimmed.
                String text = CommonUtils.normalizeText(emojiEditTextBottomSheetDialogFragment.editText.getText().toString());
                String[] disallowedTexts = emojiEditTextBottomSheetDialogFragment.disallowedTexts;
                boolean valid = true;
                // A match against any disallowed entry reports the text through onInvalidText and
                // blocks submission. A null list skips this check entirely.
                if (disallowedTexts != null && CommonUtils.containsAny(text, disallowedTexts)) {
                    emojiEditTextBottomSheetDialogFragment.listener.onInvalidText(text);
                    valid = false;
                }
                // The empty check applies only when emptyErrorResId is non-zero. With 0, text such
                // as "   " passes and is submitted as "".
                if (valid && text.trim().length() <= 0 && (fragmentEmptyErrorResId = emojiEditTextBottomSheetDialogFragment.emptyErrorResId) != 0) {
                    emojiEditTextBottomSheetDialogFragment.toastManager.showToastResource(fragmentEmptyErrorResId, 0);
                    valid = false;
                }
                // The fragment is dismissed only after a successful submission; after a rejection
                // it stays open for editing.
                if (valid) {
                    emojiEditTextBottomSheetDialogFragment.listener.onTextSubmitted(emojiEditTextBottomSheetDialogFragment.requestCode, text.trim());
                    emojiEditTextBottomSheetDialogFragment.A0x(false, false);
                    return;
                }
                return;
            case 34:
                TextInputDialog textInputDialog = (TextInputDialog) this.target;
                // Here the text is trimmed before the empty check. For example, "  " with a
                // non-zero error id shows the toast and leaves the dialog open.
                String enteredText = CommonUtils.normalizeText(textInputDialog.editText.getText().toString()).trim();
                boolean accepted = true;
                if (enteredText.length() <= 0 && (dialogEmptyErrorResId = textInputDialog.emptyErrorResId) != 0) {
                    ((BaseDialog) textInputDialog).toastManager.showToastResource(dialogEmptyErrorResId, 0);
                    accepted = false;
                }
                // The listener gets the trimmed text, and the dialog is dismissed only when the
                // text is accepted.
                if (accepted) {
                    textInputDialog.listener.onTextEntered(enteredText);
                    textInputDialog.dismiss();
                }
                // The keyboard is hidden on every path, whether or not the text was accepted.
                CommonUtils.hideKeyboard(textInputDialog.keyboardManager, textInputDialog.inputView);
                return;
            case 35:
                TextInputDialog cancelledDialog = (TextInputDialog) this.target;
                // Cancelling only hides the keyboard; this case does not dismiss the dialog.
                CommonUtils.hideKeyboard(cancelledDialog.keyboardManager, cancelledDialog.inputView);
                return;
            case 36:
                ((BannerView) this.target).contentView.setVisibility(8);
                return;
            case 37:
                BannerClickListener bannerClickListener = ((BannerView) this.target).listener;
                // The listener is optional; without one the click has no effect.
                if (bannerClickListener != null) {
                    bannerClickListener.onBannerClick();
                    return;
                }
                return;
            case 38:
                KeyboardPopupWindow keyboardPopupWindow = (KeyboardPopupWindow) this.target;
                // There are three outcomes: a showing popup is hidden using hideTarget; otherwise
                // a visible overlay is dismissed; otherwise the popup is shown.
                if (keyboardPopupWindow.isShowing()) {
                    keyboardPopupWindow.hide(keyboardPopupWindow.hideTarget);
                    return;
                }
                PopupOverlay popupOverlay = keyboardPopupWindow.overlay;
                if (popupOverlay == null || !popupOverlay.isShown()) {
                    // The optional onShowRunnable runs before show(), never after it.
                    Runnable runnable = keyboardPopupWindow.onShowRunnable;
                    if (runnable != null) {
                        runnable.run();
                    }
                    keyboardPopupWindow.show();
                    return;
                }
                keyboardPopupWindow.overlay.dismiss();
                return;
            case 39:
                AudioRowHolder audioRowHolder = (AudioRowHolder) this.target;
                AudioListAdapter audioListAdapter = audioRowHolder.activity.adapter;
                // The row position indexes the adapter's cursor, and a row that yields no item
                // ignores the click.
                AudioItem audioItem = audioListAdapter.itemFromCursor((Cursor) audioListAdapter.getItem(audioRowHolder.position));
                if (audioItem == null) {
                    return;
                }
                // At most 30 items may be selected. An item that is already selected always passes
                // this check, so at 30 selected a tap on a new row shows the count toast, while a
                // tap on a selected row moves on to the size check.
                if (audioRowHolder.activity.selectedItems.size() < 30 || audioRowHolder.activity.selectedItems.containsKey(audioItem.id)) {
                    long fileSize = audioItem.size;
                    // The server value in megabytes is multiplied by the long 1000000L, so the
                    // product is computed in long arithmetic. For example, 16 gives 16,000,000
                    // bytes, and a file must be strictly smaller than that.
                    long maxSize = ((BaseActivity) audioRowHolder.activity).serverProps.getInt(AbPropKeys.MAX_FILE_SIZE_MB) * 1000000L;
                    if (fileSize < maxSize) {
                        int itemId = audioItem.id;
                        // Membership is read before the map changes, so containsKey means the tap
                        // deselects, and setItemSelected receives the new state.
                        boolean containsKey = audioRowHolder.activity.selectedItems.containsKey(itemId);
                        audioRowHolder.setItemSelected(audioItem, !containsKey);
                        if (containsKey) {
                            // The item is removed by key, and the row loses its selected state and
                            // background before the check view is cleared.
                            audioRowHolder.activity.selectedItems.remove(Integer.valueOf(itemId));
                            view.setSelected(false);
                            view.setBackgroundResource(0);
                            ((SelectionCheckView) view.findViewById(R.id.selection_check)).A04(false, true);
                        } else {
                            // The item is stored under its id, and the row gets the selection
                            // colour before the check view is set.
                            audioRowHolder.activity.selectedItems.put(itemId, audioItem);
                            view.setSelected(true);
                            view.setBackgroundResource(R.color.audio_picker_row_selection);
                            ((SelectionCheckView) view.findViewById(R.id.selection_check)).A04(true, true);
                        }
                        // The count is taken after the change. With 0 the action view is hidden
                        // and the tap_to_select hint is shown; with 3 the n_selected plural is
                        // formatted for 3.
                        int size = audioRowHolder.activity.selectedItems.size();
                        if (size == 0) {
                            UiUtils.setViewVisibility(audioRowHolder.activity.selectionActionView, false, true);
                            subtitle = ((BaseActivity) audioRowHolder.activity).localizer.getString(R.string.tap_to_select);
                        } else {
                            UiUtils.setViewVisibility(audioRowHolder.activity.selectionActionView, true, true);
                            subtitle = ((BaseActivity) audioRowHolder.activity).localizer.getPluralString(R.plurals.n_selected, size, size);
                        }
                        ActionBarWrapper actionBar = audioRowHolder.activity.getActionBarWrapper();
                        // The action bar must exist here; a null value fails the assertion instead
                        // of being skipped.
                        Assertions.checkNotNull(actionBar, "supportActionBar is null");
                        actionBar.setSubtitle(subtitle);
                        return;
                    }
                    BaseActivity sizeLimitActivity = audioRowHolder.activity;
                    // The toast reports the same megabyte value that was used for the limit, and
                    // the selection is left unchanged.
                    sizeLimitActivity.toastManager.showToastText(sizeLimitActivity.localizer.getFormattedString(R.string.max_file_size_to_send_error_message, sizeLimitActivity.serverProps.getInt(AbPropKeys.MAX_FILE_SIZE_MB)), 0);
                    return;
                }
                BaseActivity countLimitActivity = audioRowHolder.activity;
                // The count passed to the plural matches the 30-item limit checked above.
                countLimitActivity.toastManager.showToastText(countLimitActivity.localizer.getPluralString(R.plurals.max_files_to_send_error_message, 30L, 30), 0);
                return;
            case 40:
                ((FingerprintBottomSheet) this.target).onNegativeButtonClick();
                return;
            case 41:
                ((FingerprintBottomSheet) this.target).onPositiveButtonClick();
                return;
            case 42:
                ((GdprReportActivity) this.target)._lambda$onCreate$0$GdprReportActivity(view);
                return;
            case 43:
                ((GroupAdminPickerActivity) this.target)._lambda$new$1$GroupAdminPickerActivity(view);
                return;
            case 44:
                ((GroupAdminPickerActivity) this.target).handleActionClick();
                return;
            case 45:
                ((GroupChatInfo) this.target)._lambda$updateEphemeralMessagesSetting$12$GroupChatInfo(view);
                return;
            case 46:
                ((GroupChatInfo) this.target)._lambda$onCreate$5$GroupChatInfo(view);
                return;
            case 47:
                ((GroupChatInfo) this.target)._lambda$onCreate$3$GroupChatInfo(view);
                return;
            case 48:
                ((GroupChatInfo) this.target)._lambda$onCreate$6$GroupChatInfo(view);
                return;
            case 49:
                ((GroupSettingsActivity$AdminSettingsDialogFragment) this.target).checkedItems[0] = false;
                return;
            // Codes outside 0 through 49 ignore the click.
            default:
                return;
        }
    }
}
