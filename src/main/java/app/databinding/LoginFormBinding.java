/*
 * Holds the login form's views so GettingStartedBinding can carry the whole form as its single
 * loginForm field. It has no root field. The constructor stores its twenty arguments unchanged in
 * the final fields of the same names. Four inputs, password, server address, user name and
 * verification code, each come as an EditText, a clear ImageButton and a FrameLayout. All of them
 * except server address also have an info ImageButton.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of the user name / password form of getting_started_layout.
 */
public final class LoginFormBinding {
    /**
     * activateWithCodeTextview and tryAgain are the form's only two TextViews.
     */
    public final TextView activateWithCodeTextview;
    public final ImageButton clearPasswordButton;
    /**
     * Same name as GettingStartedBinding.clearServerAddressButton but a separate field, reached
     * only as loginForm.clearServerAddressButton.
     */
    public final ImageButton clearServerAddressButton;
    public final ImageButton clearUsernameButton;
    public final ImageButton clearVerificationCodeButton;
    public final Button loginButton;
    public final LinearLayout loginLayout;
    public final EditText passwordEdittext;
    public final ImageButton passwordInfoButton;
    public final FrameLayout passwordLayout;
    /**
     * The form's only ProgressBar, next to the password input.
     */
    public final ProgressBar passwordProgress;
    /**
     * The server address input is the only one of the four without an info button.
     */
    public final EditText serverAddressEdittext;
    public final FrameLayout serverAddressLayout;
    /**
     * Shares its name with GettingStartedBinding.tryAgain; the two fields are set independently.
     */
    public final TextView tryAgain;
    public final EditText usernameEdittext;
    public final ImageButton usernameInfoButton;
    public final FrameLayout usernameLayout;
    public final EditText verificationCodeEdittext;
    public final ImageButton verificationCodeInfoButton;
    public final FrameLayout verificationCodeLayout;

    /**
     * The seven ImageButton parameters, like the four EditTexts and four FrameLayouts, can be
     * swapped without a compile error. Callers must pass them in exactly this order.
     */
    public LoginFormBinding(TextView activateWithCodeTextview, ImageButton clearPasswordButton, ImageButton clearServerAddressButton, ImageButton clearUsernameButton, ImageButton clearVerificationCodeButton, Button loginButton, LinearLayout loginLayout, EditText passwordEdittext, ImageButton passwordInfoButton, FrameLayout passwordLayout, ProgressBar passwordProgress, EditText serverAddressEdittext, FrameLayout serverAddressLayout, TextView tryAgain, EditText usernameEdittext, ImageButton usernameInfoButton, FrameLayout usernameLayout, EditText verificationCodeEdittext, ImageButton verificationCodeInfoButton, FrameLayout verificationCodeLayout) {
        this.activateWithCodeTextview = activateWithCodeTextview;
        this.clearPasswordButton = clearPasswordButton;
        this.clearServerAddressButton = clearServerAddressButton;
        this.clearUsernameButton = clearUsernameButton;
        this.clearVerificationCodeButton = clearVerificationCodeButton;
        this.loginButton = loginButton;
        this.loginLayout = loginLayout;
        this.passwordEdittext = passwordEdittext;
        this.passwordInfoButton = passwordInfoButton;
        this.passwordLayout = passwordLayout;
        this.passwordProgress = passwordProgress;
        this.serverAddressEdittext = serverAddressEdittext;
        this.serverAddressLayout = serverAddressLayout;
        this.tryAgain = tryAgain;
        this.usernameEdittext = usernameEdittext;
        this.usernameInfoButton = usernameInfoButton;
        this.usernameLayout = usernameLayout;
        this.verificationCodeEdittext = verificationCodeEdittext;
        this.verificationCodeInfoButton = verificationCodeInfoButton;
        this.verificationCodeLayout = verificationCodeLayout;
    }
}
