package com.application.zomato.login;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet;

/**
 * When a user chooses to create a new account, it asks for confirmation in a dialog and tracks the
 * choice. onClick logs the selection and shows a yes/cancel dialog. Its inner listener logs "yes"
 * or "no" on the same event. Only the positive path hides the user-selection view and passes the
 * held OTP response to the activity's createNewAccount.
 */
public final class CreateAccountClickListener implements View.OnClickListener {
    /**
     * Verification response captured when the listener is built, then handed unchanged to
     * createNewAccount.
     */
    public final LoginOTPVerificationUserDetailResponse response;
    public final ZomatoActivity activity;

    /**
     * Inner (non-static) class so it can reach the outer listener's activity and response.
     */
    public class CreateAccountDialogListener implements ZomatoDialogSnippet.ButtonClickListener {
        public CreateAccountDialogListener() {
        }

        @Override
        public final void onPositiveClick(ZomatoDialogSnippet zomatoDialogSnippet) {
            LoginTracker.INSTANCE.trackEvent("link_create_account_popup_tapped", "app_login", "", "yes", "", "", "");
            ZomatoActivity zomatoActivity = CreateAccountClickListener.this.activity;
            // The selection view is hidden and the dialog dismissed before account creation
            // starts, so neither stays on screen during the new flow.
            zomatoActivity.hideView(zomatoActivity.userSelectionViews.root);
            // The snippet can be null in the callback; when it is, dismissal is skipped but
            // account creation still goes ahead.
            if (zomatoDialogSnippet != null) {
                zomatoDialogSnippet.dismiss();
            }
            CreateAccountClickListener createAccountClickListener = CreateAccountClickListener.this;
            createAccountClickListener.activity.createNewAccount(createAccountClickListener.response);
        }

        @Override
        public final void onNegativeClick(ZomatoDialogSnippet zomatoDialogSnippet) {
            LoginTracker.INSTANCE.trackEvent("link_create_account_popup_tapped", "app_login", "", "no", "", "", "");
            if (zomatoDialogSnippet != null) {
                zomatoDialogSnippet.dismiss();
            }
        }
    }

    public CreateAccountClickListener(ZomatoActivity zomatoActivity, LoginOTPVerificationUserDetailResponse loginOTPVerificationUserDetailResponse) {
        this.activity = zomatoActivity;
        this.response = loginOTPVerificationUserDetailResponse;
    }

    @Override
    public final void onClick(View view) {
        LoginTracker.INSTANCE.trackEvent("link_account_user_selection", "app_login", "", "create_account", "", "", "");
        ZomatoDialogSnippet.ZomatoDialogSnippetBuilder zomatoDialogSnippetBuilder = new ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(this.activity);
        zomatoDialogSnippetBuilder.title = ResourceUtils.getString(R.string.create_new_account);
        zomatoDialogSnippetBuilder.message = ResourceUtils.getString(R.string.create_new_account_desc);
        zomatoDialogSnippetBuilder.positiveButtonText = ResourceUtils.getString(R.string.yes_continue);
        zomatoDialogSnippetBuilder.negativeButtonText = ResourceUtils.getString(R.string.cancel);
        zomatoDialogSnippetBuilder.buttonClickListener = new CreateAccountDialogListener();
        zomatoDialogSnippetBuilder.show();
    }
}
