/*
 * Holds every view of the activation screen as a final field, set once by the constructor and
 * never changed. The screen offers three inputs, phone number, server address and activation code,
 * each with its own EditText, FrameLayout and clear ImageButton. The user name and password form
 * is not flattened in here. It arrives as the nested loginForm binding. That binding has fields of
 * the same names (tryAgain, clearServerAddressButton, serverAddressLayout), so which view a caller
 * gets depends on whether it reads the field here or through loginForm.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of getting_started_layout (device activation).
 */
public final class GettingStartedBinding {
    /**
     * root and rootLayout are both RelativeLayout and are separate parameters. Nothing checks
     * whether they are the same view or which one the screen shows.
     */
    public final RelativeLayout root;
    public final Button activateButton;
    public final EditText activationCodeEditText;
    public final TextView alternativeLogin;
    public final Button getStartedButton;
    public final EditText phoneNumberEditText;
    public final EditText serverAddressEditText;
    public final TextView tryAgain;
    public final TextView versionNumber;
    /**
     * One of three ProgressBars (with getActivateCodeProgress and serverAddressProgress); being
     * the same type, a swapped argument compiles without complaint.
     */
    public final ProgressBar activateCodeProgress;
    public final LinearLayout activateWithCodeLayout;
    public final FrameLayout activationCodeLayout;
    public final ImageButton clearActivationCodeButton;
    public final ImageButton clearPhoneNumberButton;
    public final ImageButton clearServerAddressButton;
    /**
     * A public field despite the get prefix, not an accessor method.
     */
    public final ProgressBar getActivateCodeProgress;
    public final ImageButton infoButton;
    public final RelativeLayout rootLayout;
    /**
     * Nested binding of the login form; its views are read through this field.
     */
    public final LoginFormBinding loginForm;
    public final TextView loginWithUsernamePasswordTextview;
    public final ImageButton phonenumberInfoButton;
    public final FrameLayout phonenumberLayout;
    public final FrameLayout serverAddressLayout;
    public final ProgressBar serverAddressProgress;
    /**
     * validPhoneNumberIcon and validServerUrlIcon are the only ImageViews, one per checked input.
     */
    public final ImageView validPhoneNumberIcon;
    public final ImageView validServerUrlIcon;

    /**
     * Takes 26 arguments and stores each unchanged in the field of the same name. Many share a
     * type: five ImageButtons, four TextViews, three EditTexts, three FrameLayouts and three
     * ProgressBars. The compiler cannot catch a swap within a type, so callers must follow this
     * exact order.
     */
    public GettingStartedBinding(RelativeLayout root, Button activateButton, EditText activationCodeEditText, TextView alternativeLogin, Button getStartedButton, EditText phoneNumberEditText, EditText serverAddressEditText, TextView tryAgain, TextView versionNumber, ProgressBar activateCodeProgress, LinearLayout activateWithCodeLayout, FrameLayout activationCodeLayout, ImageButton clearActivationCodeButton, ImageButton clearPhoneNumberButton, ImageButton clearServerAddressButton, ProgressBar getActivateCodeProgress, ImageButton infoButton, RelativeLayout rootLayout, LoginFormBinding loginForm, TextView loginWithUsernamePasswordTextview, ImageButton phonenumberInfoButton, FrameLayout phonenumberLayout, FrameLayout serverAddressLayout, ProgressBar serverAddressProgress, ImageView validPhoneNumberIcon, ImageView validServerUrlIcon) {
        this.root = root;
        this.activateButton = activateButton;
        this.activationCodeEditText = activationCodeEditText;
        this.alternativeLogin = alternativeLogin;
        this.getStartedButton = getStartedButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.serverAddressEditText = serverAddressEditText;
        this.tryAgain = tryAgain;
        this.versionNumber = versionNumber;
        this.activateCodeProgress = activateCodeProgress;
        this.activateWithCodeLayout = activateWithCodeLayout;
        this.activationCodeLayout = activationCodeLayout;
        this.clearActivationCodeButton = clearActivationCodeButton;
        this.clearPhoneNumberButton = clearPhoneNumberButton;
        this.clearServerAddressButton = clearServerAddressButton;
        this.getActivateCodeProgress = getActivateCodeProgress;
        this.infoButton = infoButton;
        this.rootLayout = rootLayout;
        this.loginForm = loginForm;
        this.loginWithUsernamePasswordTextview = loginWithUsernamePasswordTextview;
        this.phonenumberInfoButton = phonenumberInfoButton;
        this.phonenumberLayout = phonenumberLayout;
        this.serverAddressLayout = serverAddressLayout;
        this.serverAddressProgress = serverAddressProgress;
        this.validPhoneNumberIcon = validPhoneNumberIcon;
        this.validServerUrlIcon = validServerUrlIcon;
    }
}
