package com.application.zomato.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.application.zomato.R;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.application.zomato.data.DietaryPreferenceData;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.loginkit.callbacks.VerificationCallback;
import com.zomato.loginkit.helpers.GoogleLoginHelper;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;
import com.zomato.loginkit.model.LoginPageMetaData;
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.HashMap;

/**
 * The login screen: the sign-in options, then the email page and the one-time code page. Opened by
 * CommonLib.openLogin and after a logout; the source that opened it is the intent extra "source".
 */
public class ZomatoActivity extends AppCompatActivity {

    /** Identifies the language sheet the screen opens, for its tracking. */
    public static Long languageSheetId = 1L;

    public final LoginPageMetaData loginPageMetaData = new LoginPageMetaData();
    public LoginPageViews optionsViews;
    public InputPageViews emailLoginViews;
    /** The page whose text the length check reads: the email page. */
    public InputPageViews textInputViews;
    /** The page where the code is entered. */
    public InputPageViews entryViews;
    public LoginPageViews currentPageViews;
    public LoginBackgroundViewHolder backgroundViews;
    /** The personal-details page a new user fills in before the account is made. */
    public PersonalDetailsViews userDetailsBinding;
    /** The page that offers a new account instead of linking the email to an existing one. */
    public LoginPageViews userSelectionViews;
    /** The code page's views as the resend callbacks read them; otpBinding is the same object. */
    public OtpScreenViews otpScreenViews;
    public OtpScreenViews otpBinding;
    /** The sign-up page: the name (its input field) and the email. */
    public InputPageViews signUpBinding;
    public android.widget.EditText signUpEmailField;
    /** The token that a verified code gave an email with no account; creating the user takes it. */
    public String verificationToken;
    private OauthBaseLoginHelperImpl oauthHelper;
    public TextView disclaimerText;
    public View resendButton;
    public View progressContainer;
    public TextView progressText;

    public int inputLength;
    public String inputText;
    public boolean isKeyboardVisible;
    public ValueAnimator keyboardAnimator;
    public CountDownTimer resendTimer;
    public CountDownTimer countDownTimer;
    public GoogleLoginHelper googleLoginHelper;
    public String loginSource;
    public String trackingId;
    public String trackingInfo;
    /** The sheet of further login options that "continue with more" shows. */
    public androidx.fragment.app.Fragment moreLoginBottomSheet;
    public String trackingPage = "login_page";
    public String postLoginSource;
    public String postLoginTarget;
    public String postLoginParams;
    public Object postLoginData;
    private LoginFlowHelper loginHelper;

    public static Intent newIntent(Context context, String source) {
        return new Intent(context, ZomatoActivity.class).putExtra("source", source);
    }

    public static Intent getLoginIntent(Context context, String source) {
        return newIntent(context, source);
    }

    /** Seconds as the countdown shows them: 7 gives "00:07", 45 gives "00:45". */
    public static String formatCountdown(int seconds) {
        return "00:" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    public static void trackLoginEvent(String event) {
        LoginTracker.INSTANCE.trackEvent(event, "app_login", "", "", "", "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginSource = getIntent().getStringExtra("source");
        postLoginSource = loginSource;
        View root = findViewById(R.id.main_root);
        optionsViews = new LoginPageViews(findViewById(R.id.options_page), R.id.options_header, R.id.options_content);
        emailLoginViews = new InputPageViews(findViewById(R.id.email_page), R.id.email_header, R.id.email_content, R.id.email_input, R.id.email_continue);
        textInputViews = emailLoginViews;
        signUpBinding = new InputPageViews(findViewById(R.id.signup_page), R.id.signup_header, R.id.signup_content, R.id.signup_name, R.id.signup_submit);
        signUpEmailField = findViewById(R.id.signup_email);
        signUpBinding.submitButton.setOnClickListener(new SignUpClickListener(this));
        findViewById(R.id.signup_option).setOnClickListener(v -> showPage(signUpBinding));
        userDetailsBinding = new PersonalDetailsViews(findViewById(R.id.details_page));
        userSelectionViews = new LoginPageViews(findViewById(R.id.user_selection_page), R.id.user_selection_header, R.id.user_selection_content);
        entryViews = new InputPageViews(findViewById(R.id.otp_page), R.id.otp_header, R.id.otp_content, R.id.otp_input, R.id.otp_submit);
        otpScreenViews = new OtpScreenViews(entryViews.root);
        otpBinding = otpScreenViews;
        disclaimerText = findViewById(R.id.disclaimer_text);
        resendButton = findViewById(R.id.resend_link);
        progressContainer = findViewById(R.id.progress_container);
        progressText = findViewById(R.id.progress_text);

        backgroundViews = new LoginBackgroundViewHolder(root);
        backgroundViews.getSkipButton().setOnClickListener(new SkipLoginClickListener(this));
        findViewById(R.id.email_option).setOnClickListener(new DispatchingClickListener2(0, this, new LoginOptionButtonV2("email", true)));
        findViewById(R.id.google_option).setOnClickListener(new DispatchingClickListener2(0, this, new LoginOptionButtonV2("google", true)));
        findViewById(R.id.facebook_option).setOnClickListener(new DispatchingClickListener2(0, this, new LoginOptionButtonV2("facebook", true)));
        findViewById(R.id.change_language).setOnClickListener(new ChangeLanguageClickListener(this));
        findViewById(R.id.email_back).setOnClickListener(new BackNavigationListener(this));
        findViewById(R.id.otp_back).setOnClickListener(new BackNavigationClickListener(this));
        emailLoginViews.inputField.addTextChangedListener(new MinLengthTextWatcher(this));
        emailLoginViews.continueButton.setEnabled(false);
        emailLoginViews.continueButton.setOnClickListener(v -> sendEmailOtp());
        entryViews.inputField.addTextChangedListener(new NonEmptyTextWatcher(this));
        entryViews.submitButton.setEnabled(false);
        entryViews.submitButton.setOnClickListener(v -> verifyOtp());
        resendButton.setOnClickListener(new ResendEmailClickListener(this));
        showPage(optionsViews);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, root));
        LanguageRepository.fetchLanguages();
    }

    public LoginFlowHelper getLoginHelper() {
        if (loginHelper == null) {
            loginHelper = new LoginFlowHelper(this);
        }
        return loginHelper;
    }

    public HashMap<String, String> getTrackingParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", loginSource);
        return params;
    }

    public boolean isInactive() {
        return isFinishing() || isDestroyed();
    }

    /** Shows [page] alone. */
    public void showPage(LoginPageViews page) {
        for (LoginPageViews p : new LoginPageViews[]{optionsViews, emailLoginViews, entryViews, userDetailsBinding, signUpBinding, userSelectionViews}) {
            p.root.setVisibility(p == page ? View.VISIBLE : View.GONE);
        }
        currentPageViews = page;
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Opens the email page and brings up the keyboard on its field. */
    public void openLoginPage(View view) {
        showPage(emailLoginViews);
        emailLoginViews.inputField.post(new ShowKeyboardRunnable(this, (com.google.android.material.textfield.TextInputEditText) emailLoginViews.inputField));
    }

    /** Back from the code page goes to the email page, from the email page to the options; from the options it leaves. */
    public void goBack(View view) {
        if (currentPageViews == entryViews) {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            showPage(emailLoginViews);
        } else if (currentPageViews == emailLoginViews || currentPageViews == userDetailsBinding || currentPageViews == signUpBinding) {
            showPage(optionsViews);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack(null);
    }

    /**
     * Goes on as a guest: asks the server for a guest token for [source]; SkipLoginCallback keeps it
     * and leaves the screen. [userInitiated] is taken as callers pass it and not read.
     */
    public void skipLogin(String source, boolean userInitiated) {
        LoginRepository.fetchGuestToken(source, new SkipLoginCallback(this));
    }

    public void sendEmailOtp() {
        String email = inputText;
        if (TextUtils.isEmpty(email)) {
            return;
        }
        emailLoginViews.continueButton.setEnabled(false);
        LoginRepository.sendEmailOtp(email, false, new EmailLoginCallback(this, email));
    }

    /** The code page: its disclaimer from the server and the resend countdown. */
    public void showOtpVerification() {
        entryViews.inputField.setText("");
        if (loginPageMetaData.getDisclaimerText() != null) {
            disclaimerText.setText(loginPageMetaData.getDisclaimerText());
        }
        showPage(entryViews);
        int retryInterval = loginPageMetaData.getRetryInterval();
        if (retryInterval > 0) {
            resendButton.setEnabled(false);
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            resendTimer = new ResendOtpTimer(this, retryInterval * 1000L, (com.zomato.ui.atomiclib.atom.ZButton) resendButton);
            resendTimer.start();
        }
    }

    /** Asks the server for a fresh code to the same email; the resend countdown starts over when it comes. */
    public static void resendVerificationEmail(ZomatoActivity activity) {
        LoginRepository.sendEmailOtp(activity.inputText, true, new ResendOtpCallback(activity, (com.zomato.ui.atomiclib.atom.ZButton) activity.resendButton));
    }

    public void verifyOtp() {
        String otp = entryViews.inputField.getText().toString().trim();
        if (otp.isEmpty()) {
            return;
        }
        OtpVerificationCallback callback = new OtpVerificationCallback();
        callback.onStart();
        LoginRepository.getService().verifyEmailOtp(inputText, otp, com.zomato.loginkit.common.NetworkUtils.getVersionMap())
                .enqueue(new OtpVerifyCallback(callback));
    }

    /**
     * The personal-details page for a new user: the name, the dietary options (radio ids 1..n in
     * the options' order) and the consent box the server sent.
     */
    public void showPersonalDetails(LoginOTPVerificationUserDetailResponse details) {
        verificationToken = details.getVerificationToken();
        RadioGroup group = userDetailsBinding.dietaryPreferenceGroup;
        group.removeAllViews();
        DietaryPreferenceData dietary = details.getDietaryPreferenceData();
        if (dietary != null) {
            for (int i = 0; i < dietary.getOptions().size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setId(i + 1);
                TextData title = dietary.getOptions().get(i).getTitle();
                button.setText(title == null ? null : title.getText());
                group.addView(button);
            }
            group.setOnCheckedChangeListener(new DietaryOptionCheckListener(dietary.getOptions().size(), dietary));
        }
        userDetailsBinding.whatsappConsentCheckBox.setData(details.getWhatsAppConsentCheckBoxData());
        userDetailsBinding.submitButton.setOnClickListener(new PersonalDetailsSubmitListener(this, details));
        showPage(userDetailsBinding);
    }

    /** A new account instead of linking: the personal-details page that creating the user takes. */
    public void createNewAccount(LoginOTPVerificationUserDetailResponse details) {
        showPersonalDetails(details);
    }

    /** The account is made: its tokens are kept and the screen goes on as after a login. */
    public void onUserCreated(LoginOTPVerificationResponse response, Boolean whatsAppConsent) {
        if (response.getOauthToken() != null) {
            LoginPrefsHelper.saveTokens(response.getOauthToken(), response.getAccessToken(), response.getId());
        }
        getLoginHelper().trackEvent("CreateUserSuccess", "Email");
        getLoginHelper().proceedAfterLogin(postLoginSource, postLoginTarget, postLoginParams, postLoginData, getIntent().getExtras(), Boolean.TRUE);
    }

    /** The name typed on the sign-up page. */
    public String getUserName() {
        return signUpBinding.inputField.getText().toString().trim();
    }

    /** The email typed on the sign-up page. */
    public String getEmail() {
        return signUpEmailField.getText().toString().trim();
    }

    public OauthBaseLoginHelperImpl getOauthHelper() {
        if (oauthHelper == null) {
            oauthHelper = new OauthBaseLoginHelperImpl();
        }
        return oauthHelper;
    }

    public void showLoader(String text) {
        showProgress(text);
    }

    public void hideLoader() {
        hideProgress();
    }

    /** Shows [message], or the generic or no-internet text when there is none. */
    public void showErrorMessage(String message) {
        showError(TextUtils.isEmpty(message) ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(this) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : message);
    }

    /** The server knows no account for this email. */
    public void onUserNotRegistered() {
        showError(ResourceUtils.getString(R.string.user_not_registered));
    }

    public void showProgress(String text) {
        progressText.setText(text);
        progressContainer.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    public void showError(String message) {
        if (!isInactive() && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorToast(String message) {
        showError(message);
    }

    /** A login option was picked: any progress still shown on the options page ends. */
    public void onLoginOptionSelected() {
        hideProgress();
    }

    /** True while a provider's token request runs. */
    public boolean isLoginInProgress() {
        return LoginInProgress.INSTANCE.getInProgress().get();
    }

    /** Facebook sign-in can't be had here (a plain stand-in): the option says it is unavailable and signs nobody in. */
    public void startFacebookLogin() {
        showErrorToast(getString(R.string.the_login_option_you_selected_is_temp_disabled));
    }

    public HashMap<String, String> trackingMetadata() {
        return getTrackingParams();
    }

    public LoginTracker loginTracker() {
        return LoginTracker.INSTANCE;
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Hears how checking the code went: on success the tokens are kept and the screen goes on; on
     * error the message shows and the code may be entered again.
     */
    public class OtpVerificationCallback implements VerificationCallback {
        @Override
        public void onStart() {
            showProgress(ResourceUtils.getString(R.string.verifying_creds));
        }

        @Override
        public void onSuccess(LoginOTPVerificationResponse response) {
            hideProgress();
            if (response.getUserDetails() != null) {
                showPersonalDetails(response.getUserDetails());
                return;
            }
            if (response.getOauthToken() != null) {
                LoginPrefsHelper.saveTokens(response.getOauthToken(), response.getAccessToken(), response.getId());
            }
            getLoginHelper().trackEvent("OtpVerifySuccess", "Email");
            getLoginHelper().proceedAfterLogin(postLoginSource, postLoginTarget, postLoginParams, postLoginData, getIntent().getExtras(), Boolean.FALSE);
        }

        @Override
        public void onError(String errorText, String logString) {
            hideProgress();
            showError(TextUtils.isEmpty(errorText) ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(ZomatoActivity.this) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : errorText);
            getLoginHelper().trackFailure("OtpVerifyFail", "Email", errorText, logString);
        }
    }
}
