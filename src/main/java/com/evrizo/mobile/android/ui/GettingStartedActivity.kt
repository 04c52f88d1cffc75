/*
 * Drives first-run device activation, offering either a phone number and server address that lead
 * to a code entry step, or a server, username and password login that may switch to a verification
 * code. onCreate builds the view binding by hand, prefills the server address from a string
 * resource or a "host" extra, and wires listener objects that call back into this class.
 * Validation methods return a verdict and also toggle clear and info buttons. Mode flags are saved
 * to the "activation" preferences in onPause and reapplied in onResume. A successful result hands
 * the activation data to the engine and opens onboarding.
 */
package com.evrizo.mobile.android.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.GettingStartedBinding
import app.databinding.LoginFormBinding
import logging.Logger2
import androidx.viewbinding.ViewBindings
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationException
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceType
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.GettingStartedViewModel

class GettingStartedActivity : BaseActivity() {
    /**
     * Backing field for getPreferences; stays null until first requested.
     */
    private var preferences: SharedPreferences? = null
    lateinit var viewModel: GettingStartedViewModel
    lateinit var binding: GettingStartedBinding

    /**
     * Server address used to fill both address fields; taken from the activationHostName resource
     * and replaced by the "host" extra when one is given.
     */
    var serverHost: String? = null

    /**
     * Main-thread handler, so restoreViewsRunnable is posted on this instance and resetLayout can
     * remove it from the same instance.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * True when the username and password form is shown instead of the phone number form;
     * persisted under isLoginUsingPasswordMode.
     */
    var loginUsingPasswordMode: Boolean = false
    /**
     * Set once the server has asked for a verification code; it changes how errors and the code
     * field are handled and is persisted under m2FAModeActivated.
     */
    var twoFactorModeActivated = false

    /**
     * Posted 2500 ms after showActivationInProgress and cancelled by resetLayout; it shows the
     * try-again link and hides the switch to password login in the same step.
     */
    val restoreViewsRunnable = Runnable {
        binding.tryAgain.visibility = View.VISIBLE
        binding.loginWithUsernamePasswordTextview.visibility = View.GONE
    }

    /**
     * Opens the private "activation" file on first use and reuses it, so every save, restore and
     * clear below works on one instance.
     */
    fun getPreferences(): SharedPreferences {
        if (preferences == null) {
            preferences = getSharedPreferences("activation", MODE_PRIVATE)
        }
        return preferences!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode and theme are applied before the content view is set, so inflation uses the
        // themed resources.
        AppCompatDelegate.setDefaultNightMode(ThemeHelper.getDarkModeValue())
        setTheme(R.style.MyActionbarTheme)
        // On API 35 and above, bar icon contrast follows the background colour: a light background
        // gets light-appearance bars, so the icons are dark, and a dark background gets the
        // opposite.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val window = window
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            val backgroundColor = getColor(R.color.background_color)
            val darkModeEnabled = ThemeHelper.isDarkColor(backgroundColor)
            if (!darkModeEnabled) {
                controller.isAppearanceLightStatusBars = true
                controller.isAppearanceLightNavigationBars = true
            } else {
                controller.isAppearanceLightStatusBars = false
                controller.isAppearanceLightNavigationBars = false
            }
        }
        // The view model comes from the activity's store, so it outlives configuration changes
        // while the views here are rebuilt.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[GettingStartedViewModel::class.java]

        // Inflated without a parent; the root is later cast to RelativeLayout and passed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.getting_started_layout, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun requireChild(id: Int, parent: View): View =
            ViewBindings.findChildViewById(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // A lookup whose result is not kept still runs, so a layout lacking one of these views
        // fails here instead of at first use.
        requireChild(R.id.ActivateApp, view) as TextView
        val activateButton = requireChild(R.id.ActivateButton, view) as Button
        val activationCodeEditText = requireChild(R.id.ActivationCodeEditText, view) as EditText
        val alternativeLogin = requireChild(R.id.AlternativeLogin, view) as TextView
        val getStartedButton = requireChild(R.id.GetStartedButton, view) as Button
        requireChild(R.id.ImageView01, view) as ImageView
        requireChild(R.id.NotConfiguredStart, view) as LinearLayout
        val phoneNumberEditText = requireChild(R.id.PhoneNumberEditText, view) as EditText
        val serverAddressEditText = requireChild(R.id.ServerAddressEditText, view) as EditText
        val tryAgain = requireChild(R.id.TryAgain, view) as TextView
        val versionNumber = requireChild(R.id.VersionNumber, view) as TextView
        val activateCodeProgress = requireChild(R.id.activate_code_progress, view) as ProgressBar
        val activateWithCodeLayout =
            requireChild(R.id.activate_with_code_layout, view) as LinearLayout
        val activationCodeLayout = requireChild(R.id.activation_code_layout, view) as FrameLayout
        val clearActivationCodeButton =
            requireChild(R.id.clear_activation_code_button, view) as ImageButton
        val clearPhoneNumberButton =
            requireChild(R.id.clear_phone_number_button, view) as ImageButton
        val clearServerAddressButton =
            requireChild(R.id.clear_server_address_button, view) as ImageButton
        val getActivateCodeProgress =
            requireChild(R.id.get_activate_code_progress, view) as ProgressBar
        val infoButton = requireChild(R.id.infoButton, view) as ImageButton
        val rootLayout = view as RelativeLayout
        // The login form holds ids that also exist in the outer layout (clear address button,
        // address layout, valid icon), so its children are looked up under loginFormView to get
        // the form's own copies. The root lookups for those ids return the first match found among
        // the root's children.
        val loginFormView = requireChild(R.id.login_with_username_password_layout, view)
        val activateWithCodeTextview =
            requireChild(R.id.activate_with_code_textview, loginFormView) as TextView
        val clearPasswordButton =
            requireChild(R.id.clear_password_button, loginFormView) as ImageButton
        val loginClearServerAddressButton =
            requireChild(R.id.clear_server_address_button, loginFormView) as ImageButton
        val clearUsernameButton =
            requireChild(R.id.clear_username_button, loginFormView) as ImageButton
        val clearVerificationCodeButton =
            requireChild(R.id.clear_verification_code_button, loginFormView) as ImageButton
        val loginButton = requireChild(R.id.login_button, loginFormView) as Button
        val loginLayout = loginFormView as LinearLayout
        val passwordEdittext = requireChild(R.id.password_edittext, loginFormView) as EditText
        val passwordInfoButton =
            requireChild(R.id.password_info_button, loginFormView) as ImageButton
        val passwordLayout = requireChild(R.id.password_layout, loginFormView) as FrameLayout
        val passwordProgress = requireChild(R.id.password_progress, loginFormView) as ProgressBar
        val serverAddressEdittext =
            requireChild(R.id.server_address_edittext, loginFormView) as EditText
        val loginServerAddressLayout =
            requireChild(R.id.server_address_layout, loginFormView) as FrameLayout
        val loginTryAgain = requireChild(R.id.try_again, loginFormView) as TextView
        val usernameEdittext = requireChild(R.id.username_edittext, loginFormView) as EditText
        val usernameInfoButton =
            requireChild(R.id.username_info_button, loginFormView) as ImageButton
        val usernameLayout = requireChild(R.id.username_layout, loginFormView) as FrameLayout
        requireChild(R.id.valid_server_url_icon, loginFormView) as ImageView
        val verificationCodeEdittext =
            requireChild(R.id.verification_code_edittext, loginFormView) as EditText
        val verificationCodeInfoButton =
            requireChild(R.id.verification_code_info_button, loginFormView) as ImageButton
        val verificationCodeLayout =
            requireChild(R.id.verification_code_layout, loginFormView) as FrameLayout
        requireChild(R.id.verification_code_progress, loginFormView) as ProgressBar
        // Groups the login form's views so the rest of the class reaches them as
        // binding.loginForm.
        val loginForm = LoginFormBinding(
            activateWithCodeTextview, clearPasswordButton,
            loginClearServerAddressButton, clearUsernameButton, clearVerificationCodeButton,
            loginButton, loginLayout, passwordEdittext, passwordInfoButton, passwordLayout,
            passwordProgress, serverAddressEdittext, loginServerAddressLayout, loginTryAgain,
            usernameEdittext, usernameInfoButton, usernameLayout, verificationCodeEdittext,
            verificationCodeInfoButton, verificationCodeLayout
        )
        val loginWithUsernamePasswordTextview =
            requireChild(R.id.login_with_username_password_textview, view) as TextView
        val phonenumberInfoButton = requireChild(R.id.phonenumberInfoButton, view) as ImageButton
        val phonenumberLayout = requireChild(R.id.phonenumber_layout, view) as FrameLayout
        val serverAddressLayout = requireChild(R.id.server_address_layout, view) as FrameLayout
        val serverAddressProgress =
            requireChild(R.id.server_address_progress, view) as ProgressBar
        val validPhoneNumberIcon = requireChild(R.id.valid_phone_number_icon, view) as ImageView
        val validServerUrlIcon = requireChild(R.id.valid_server_url_icon, view) as ImageView
        // rootLayout is passed both as the binding root and as its rootLayout field.
        binding = GettingStartedBinding(
            rootLayout, activateButton, activationCodeEditText,
            alternativeLogin, getStartedButton, phoneNumberEditText, serverAddressEditText,
            tryAgain, versionNumber, activateCodeProgress, activateWithCodeLayout,
            activationCodeLayout, clearActivationCodeButton, clearPhoneNumberButton,
            clearServerAddressButton, getActivateCodeProgress, infoButton, rootLayout,
            loginForm, loginWithUsernamePasswordTextview, phonenumberInfoButton,
            phonenumberLayout, serverAddressLayout, serverAddressProgress,
            validPhoneNumberIcon, validServerUrlIcon
        )
        setContentView(rootLayout)
        // setInsets is given the root after it has been attached as the content view.
        setInsets(binding.rootLayout)

        // Link-style text views get an underline added to the paint flags they already have.
        binding.tryAgain.setPaintFlags(
            binding.tryAgain.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )

        binding.alternativeLogin.setPaintFlags(
            binding.alternativeLogin.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )
        binding.loginForm.tryAgain.setPaintFlags(
            binding.tryAgain.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )
        binding.loginForm.activateWithCodeTextview.setPaintFlags(
            binding.loginForm.activateWithCodeTextview.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )


        binding.loginWithUsernamePasswordTextview.setPaintFlags(
            binding.loginWithUsernamePasswordTextview.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )

        // A non-empty activationHostName resource fixes the server: the address is filled in and,
        // unless an extra changes it, its row is hidden below.
        serverHost = getString(R.string.activationHostName)
        if (!TextUtils.isEmpty(serverHost)) {
            binding.serverAddressEditText.setText(serverHost)
            hostPrefilled = true
        }

        val extras = intent
        val host = extras.getStringExtra("host")
        if (!TextUtils.isEmpty(host)) {
            if (!(host!!.startsWith("http:") || host.startsWith("https:"))) {
                serverHost = "https://${host}"
            } else {
                serverHost = host
            }
            binding.serverAddressEditText.setText(serverHost)
            hostPrefilled = false
        } else {
            // Checked only when no host was passed. The login_using_password key switches to the
            // password form whatever its value, and it also sets tripleTapMode so the hidden
            // options stay open.
            if (extras.extras != null && extras.extras!!
                    .containsKey("login_using_password")
            ) {
                loginUsingPasswordMode = true
                hostPrefilled = false
                tripleTapMode = true
            }
        }

        // hostPrefilled is true only in the resource case, so the address row is hidden only when
        // no extra changed it.
        if (hostPrefilled) {
            binding.serverAddressLayout.visibility = View.GONE
        } else {
            binding.serverAddressLayout.visibility = View.VISIBLE
        }
        binding.versionNumber.text = AppUtils.getVersionWithApiVersion()
        updateVisibility()
        // Called for its effect on the clear and info buttons; its result is ignored here and
        // combined later in updateActivateButton.
        validatePhoneNumber(binding.phoneNumberEditText.editableText)
        binding.phoneNumberEditText.addTextChangedListener(
            NotificationPerson(this)
        )
        binding.clearPhoneNumberButton.setOnClickListener(
            DeleteConfirmListener(this)
        )

        // Sets the starting state of the address clear button; its text watcher keeps it current
        // afterwards.
        if (TextUtils.isEmpty(binding.serverAddressEditText.text.toString())) {
            binding.clearServerAddressButton.visibility = View.GONE
        } else {
            binding.clearServerAddressButton.visibility = View.VISIBLE
        }
        binding.serverAddressEditText.addTextChangedListener(AgentSelectorDialogFragment(this, 0))

        binding.clearServerAddressButton.setOnClickListener(
            ClearServerAddressListener(this)
        )
        binding.activationCodeEditText.addTextChangedListener(AgentSelectorDialogFragment(this, 1))
        // Sets the Activate button and the code field's clear and info buttons for the current
        // code text before any typing.
        updateCodeValidity(binding.activationCodeEditText.editableText)
        binding.clearActivationCodeButton.setOnClickListener(
            GettingStartedClickListenerL(this)
        )
        binding.getStartedButton.setOnClickListener(
            ActivateClickListener(this)
        )
        binding.activateButton.setOnClickListener(
            GetStartedClickListener(this)
        )
        binding.tryAgain.setOnClickListener(
            ServerLinkListener(this)
        )
        binding.alternativeLogin.setOnClickListener(
            HostLinkListener(this)
        )
        binding.infoButton.setOnClickListener(
            NotificationContent(this)
        )
        binding.phonenumberInfoButton.setOnClickListener(
            ShowPasswordListener(this)
        )
        binding.loginWithUsernamePasswordTextview.setOnClickListener(
            TryAgainListener(this)
        )
        // Enables Get started only if the prefilled phone and server values already pass
        // validation.
        updateActivateButton()
        // The login form starts from the same server address as the phone form.
        binding.loginForm.serverAddressEdittext.setText(serverHost)
        binding.loginForm.activateWithCodeTextview.setOnClickListener(
            LoginUsernameListener(this)
        )
        // Any change to address, username or password reruns the full login check; the
        // verification code field has its own watcher.
        binding.loginForm.serverAddressEdittext.addTextChangedListener(loginFieldWatcher)
        binding.loginForm.usernameEdittext.addTextChangedListener(loginFieldWatcher)
        binding.loginForm.passwordEdittext.addTextChangedListener(loginFieldWatcher)
        binding.loginForm.verificationCodeEdittext.addTextChangedListener(twoFactorCodeWatcher)
        binding.loginForm.loginButton.setOnClickListener(
            InputHidingFragment(this)
        )
        binding.loginForm.usernameInfoButton.setOnClickListener(
            ContactsService(this)
        )
        binding.loginForm.passwordInfoButton.setOnClickListener(
            ClearPasswordListener(this)
        )
        binding.loginForm.verificationCodeInfoButton.setOnClickListener(
            ClearUsernameListener(this)
        )
        binding.loginForm.clearServerAddressButton.setOnClickListener(
            NoteTouchListener(this)
        )
        binding.loginForm.clearUsernameButton.setOnClickListener(
            ClearVerificationListener(this)
        )
        binding.loginForm.clearPasswordButton.setOnClickListener(
            DeleteCancelListener(this)
        )
        binding.loginForm.clearVerificationCodeButton.setOnClickListener(
            MenuItemClickListener(this)
        )
        binding.loginForm.tryAgain.setOnClickListener(
            NavigationClickListener(this)
        )
        // Done on the password or verification code keyboard submits the same way the login button
        // does.
        binding.loginForm.passwordEdittext.setOnEditorActionListener(submitEditorActionListener)
        binding.loginForm.verificationCodeEdittext.setOnEditorActionListener(
            submitEditorActionListener
        )
        // The login button starts disabled unless the prefilled fields already meet the length
        // checks.
        updateLoginButtonState(false)
    }

    val loginFieldWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Passes false so the username, password and address checks run, not the code-only
            // check.
            updateLoginButtonState(false)
        }
    }

    val twoFactorCodeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Reacts only once two-factor mode is active, enabling login as soon as the code has
            // six or more characters; before that, edits to the code field change nothing.
            if (twoFactorModeActivated) {
                updateLoginButtonState(true)
            }
        }
    }

    val submitEditorActionListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Done is consumed even while the login button is disabled, so the keyboard's
                // default Done handling never runs; submission happens only when every check
                // already passes.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (binding.loginForm.loginButton.isEnabled) {
                        submitActivation(this@GettingStartedActivity)
                    }
                    return true
                }
                return false
            }
        }

    /**
     * Restored from preferences in onResume; while true, onResume shows the code entry step and
     * updateVisibility keeps the password link hidden.
     */
    var activationOngoing = false

    fun updateLoginMode() {
        // Shows one form and hides the other. When the form being shown has an empty address, it
        // copies the other form's address, so a server typed in either form carries over on a
        // switch. In password mode the login form's address row is hidden only when the host came
        // from the resource.
        if (loginUsingPasswordMode) {
            binding.activateWithCodeLayout.visibility = View.GONE
            if (hostPrefilled) {
                binding.loginForm.serverAddressLayout.visibility = View.GONE
            }
            binding.loginForm.loginLayout.visibility = View.VISIBLE
            if (TextUtils.isEmpty(binding.loginForm.serverAddressEdittext.text)) {
                binding.loginForm.serverAddressEdittext.setText(binding.serverAddressEditText.text)
            }
        } else {
            binding.activateWithCodeLayout.visibility = View.VISIBLE
            binding.loginForm.loginLayout.visibility = View.GONE
            if (TextUtils.isEmpty(binding.serverAddressEditText.text)) {
                binding.serverAddressEditText.setText(binding.loginForm.serverAddressEdittext.text)
            }
        }
        updateVisibility()
    }

    fun handleActivationError(exception: DeviceActivationException) {
        // Maps each error type to a reaction. Bad credentials show a dialog. A first
        // VERIFICATION_CODE_REQUIRED switches the form to code entry; a repeat means the code
        // entered was rejected. UNKNOWN is treated as an unreachable server, and any other type
        // shows the generic error without resetting the phone form.
        when (exception.type) {
            DeviceActivationException.TYPE.INVALID_NUMBER, DeviceActivationException.TYPE.BAD_REQUEST -> {
                val message = getString(R.string.invalid_username_or_password)
                AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton(
                        R.string.button_dismiss,
                        InvalidCredentialsListener(
                            this
                        )
                    ).show()
            }

            DeviceActivationException.TYPE.VERIFICATION_CODE_REQUIRED -> {
                if (twoFactorModeActivated) {
                    val message = getString(R.string.invalid_or_expired_verification_code)
                    AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton(
                            R.string.button_dismiss,
                            VerificationCodeListener(
                                this
                            )
                        ).show()
                } else {
                    enterTwoFactorMode()
                }
            }

            DeviceActivationException.TYPE.UNKNOWN -> {
                showServerNotFound()
            }

            else -> {
                showGenericError(false)
            }
        }
    }

    fun showServerNotFound() {
        // Dismissing returns the phone form to its first step but keeps the phone number, because
        // resetLayout is passed false.
        val message = getString(R.string.server_not_found)
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(
            R.string.button_dismiss
        ) { dialog, id -> resetLayout(this, false) }.show()
    }

    fun applyActivationInfo(info: DeviceActivationInfo) {
        // Converts the app's model into the engine's activation model and stores it in the engine
        // configuration. It then queues the server address and ticket as pending configuration
        // values and sets the engine's API access from the same four values. Last, the saved
        // screen state is cleared, onboarding is started and this activity finishes.
        val engineActivationInfo = com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo(
            info.userId,
            info.domain,
            info.ticket,
            info.baseUrl
        )

        EvrizoApplication.MainThread.getInstance2()
            .engineManager
            .engine
            .configuration
            .deviceActivationInfo = engineActivationInfo
        MobileConfig.getInstance()
            .putPendingString(MobileConfig.Keys.ServerAddress, info.baseUrl)
        MobileConfig.getInstance().putPendingString(MobileConfig.Keys.Ticket, info.ticket)
        EvrizoApplication.MainThread.getInstance2()
            .engineManager
            .engine
            .setApiAccessStrategy(info.baseUrl, info.ticket, info.domain, info.userId)

        getPreferences().edit().clear().apply()
        val intent = Intent(this, OnboardingActivity::class.java)
        // REORDER_TO_FRONT brings an existing onboarding instance in the task forward instead of
        // stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    fun showActivationInProgress() {
        // Moves the phone form to the code entry step. Inputs are locked and dimmed to 0.6, Get
        // started is swapped for Activate, the code field is shown empty and the valid icons
        // appear. The try-again link is scheduled 2500 ms later; each call posts another runnable,
        // and resetLayout removes all of them.
        binding.getActivateCodeProgress.visibility = View.GONE
        binding.serverAddressProgress.visibility = View.GONE
        binding.activateCodeProgress.visibility = View.GONE

        binding.phoneNumberEditText.isEnabled = false
        binding.serverAddressEditText.isEnabled = false
        binding.phonenumberLayout.alpha = 0.6f
        binding.serverAddressLayout.alpha = 0.6f
        binding.clearPhoneNumberButton.visibility = View.GONE
        binding.getStartedButton.isEnabled = true
        handler.postDelayed(restoreViewsRunnable, 2500)
        binding.getStartedButton.visibility = View.GONE
        binding.activateButton.visibility = View.VISIBLE
        binding.activationCodeLayout.visibility = View.VISIBLE
        binding.activationCodeEditText.setText("")
        binding.validPhoneNumberIcon.visibility = View.VISIBLE
        binding.validServerUrlIcon.visibility = View.VISIBLE
        binding.alternativeLogin.visibility = View.GONE
    }

    fun showGenericError(resetOnDismiss: Boolean) {
        // With true, dismissing resets the phone form and clears the number; with false,
        // dismissing returns to the code entry step through showActivationInProgress.
        val message = getString(R.string.something_went_wrong)
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(
            R.string.button_dismiss
        ) { dialog, id ->
            if (resetOnDismiss) {
                resetLayout(this, true)
            } else {
                showActivationInProgress()
            }
        }.show()
    }

    fun updateCodeValidity(s: Editable) {
        // A code of one to five characters shows the clear button but keeps Activate disabled, and
        // six or more enables it: "12345" stays disabled, "123456" enables. An empty field swaps
        // the clear button back for the info button.
        if (s.length > 0) {
            binding.activateButton.isEnabled = s.length >= 6
            binding.clearActivationCodeButton.visibility = View.VISIBLE
            binding.infoButton.visibility = View.GONE
        } else {
            binding.activateButton.isEnabled = false
            binding.clearActivationCodeButton.visibility = View.GONE
            binding.infoButton.visibility = View.VISIBLE
        }
    }

    /**
     * True only when the activationHostName resource was non-empty and neither a host nor a
     * login_using_password extra was given; it decides whether address rows are hidden.
     */
    var hostPrefilled = false

    /**
     * Start time in milliseconds of the current tap run; 0 means no run has started yet.
     */
    var lastTapTime: Long = 0
    var tapCount = 0
    /**
     * Once true, updateVisibility hides the alternative login link and can offer the password
     * login link; persisted under triple_tap_mode.
     */
    var tripleTapMode = false

    // Seven taps within two seconds of each other reveal the hidden login options
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // lastTapTime is set only when a run starts, so all seven taps must fall within 2000 ms of
        // the first one. Taps at 0, 300, 600 and so on up to 1800 ms reach seven, but a tap 2100
        // ms after the first restarts the count at 1.
        if (event.action == MotionEvent.ACTION_UP) {
            val currentTime = System.currentTimeMillis()

            val TRIPLE_TAP_THRESHOLD = 2000
            if (lastTapTime == 0L || (currentTime - lastTapTime > TRIPLE_TAP_THRESHOLD)) {
                lastTapTime = currentTime
                tapCount = 1
            } else {
                tapCount++
            }

            val TAP_THRESHOLD = 7
            // The exact match fires the switch once per run; taps after the seventh only keep
            // counting.
            if (tapCount == TAP_THRESHOLD) {
                tripleTapMode = true
                updateVisibility()
            }
            // Only finger-up events are consumed; every other action is reported as unhandled.
            return true
        }
        return false
    }

    fun updateVisibility() {
        // In the plain phone form, the alternative login link is shown only when the
        // activationHostName resource fixes no server. Once the hidden options are open or
        // password mode is on, that link is hidden, and the password login link is shown unless
        // the try-again link is visible or an activation is ongoing.
        if (!tripleTapMode && !loginUsingPasswordMode) {
            val hiddenServerEntry = getString(R.string.activationHostName)
            if (TextUtils.isEmpty(hiddenServerEntry)) {
                binding.alternativeLogin.visibility = View.VISIBLE
            } else {
                binding.alternativeLogin.visibility = View.GONE
            }
            return
        }
        if (binding.tryAgain.visibility != View.VISIBLE && !activationOngoing) {
            binding.loginWithUsernamePasswordTextview.visibility = View.VISIBLE
        }
        binding.alternativeLogin.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // finish() only requests closing, so the restore below still runs during this call.
        if (MobileConfig.getInstance().isConfigured) {
            getPreferences().edit().clear().apply()
            finish()
        }
        // Each flag falls back to its current value when nothing was saved, so a fresh start keeps
        // what onCreate derived from the intent.
        loginUsingPasswordMode =
            getPreferences().getBoolean("isLoginUsingPasswordMode", loginUsingPasswordMode)
        twoFactorModeActivated =
            getPreferences().getBoolean("m2FAModeActivated", twoFactorModeActivated)
        tripleTapMode = getPreferences().getBoolean("triple_tap_mode", tripleTapMode)
        activationOngoing = getPreferences().getBoolean("activation_ongoing", activationOngoing)
        // The serverAddress key is shared by both forms and goes to the form that the restored
        // mode uses.
        if (loginUsingPasswordMode) {
            binding.loginForm.serverAddressEdittext.setText(getPreferences().getString("serverAddress", ""))
            binding.loginForm.usernameEdittext.setText(getPreferences().getString("userName", ""))
        } else {
            binding.phoneNumberEditText.setText(getPreferences().getString("phoneNumber", ""))
            binding.serverAddressEditText.setText(getPreferences().getString("serverAddress", ""))
        }
        // Must follow the restore, so the right form is shown and an empty address is copied
        // across before the state-specific views are applied.
        updateLoginMode()
        if (activationOngoing) {
            binding.clearServerAddressButton.visibility = View.GONE
            // The address clear button is hidden because the inputs are locked during the code
            // entry step.
            showActivationInProgress()
        } else if (twoFactorModeActivated) {
            enterTwoFactorMode()
        }
    }

    override fun onPause() {
        super.onPause()
        // Flags are always written. Text values are written only when non-empty, so clearing a
        // field does not erase a value saved earlier.
        val editor = getPreferences().edit()
        editor.putBoolean("activation_ongoing", activationOngoing)
        editor.putBoolean("triple_tap_mode", tripleTapMode)
        editor.putBoolean("isLoginUsingPasswordMode", loginUsingPasswordMode)
        editor.putBoolean("m2FAModeActivated", twoFactorModeActivated)
        var serverAddress: String?
        var phoneNumber: String? = ""
        var username: String? = ""
        // The password is not stored: its field keeps it, and restores it when the screen is recreated.
        if (loginUsingPasswordMode) {
            serverAddress = binding.loginForm.serverAddressEdittext.text.toString()
            username = binding.loginForm.usernameEdittext.text.toString()
        } else {
            serverAddress = binding.serverAddressEditText.text.toString()
            phoneNumber = binding.phoneNumberEditText.text.toString()
        }
        if (!TextUtils.isEmpty(serverAddress)) {
            editor.putString("serverAddress", serverAddress)
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            editor.putString("phoneNumber", phoneNumber)
        }
        if (!TextUtils.isEmpty(username)) {
            editor.putString("userName", username)
        }
        editor.apply()
        Logger2.log("RESTORE", "saving")
    }

    override fun onDestroy() {
        // The last error popup is dismissed so it does not outlive the activity.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        // Saved state is wiped unless an activation or code entry is pending; in that case only
        // the tap state is dropped, and the rest stays for the next launch.
        if (!activationOngoing && !twoFactorModeActivated) {
            getPreferences().edit().clear().apply()
        } else {
            getPreferences().edit().remove("triple_tap_mode").apply()
        }
        super.onDestroy()
    }

    fun enterTwoFactorMode() {
        // Locks the address, username and password fields and their clear buttons at 0.6 alpha and
        // opens the verification code field. The login button stays disabled until
        // twoFactorCodeWatcher sees six characters.
        twoFactorModeActivated = true
        binding.loginForm.serverAddressLayout.alpha = 0.6f
        binding.loginForm.usernameLayout.alpha = 0.6f
        binding.loginForm.passwordLayout.alpha = 0.6f
        binding.loginForm.serverAddressEdittext.isEnabled = false
        binding.loginForm.usernameEdittext.isEnabled = false
        binding.loginForm.passwordEdittext.isEnabled = false
        binding.loginForm.loginButton.isEnabled = false
        binding.loginForm.clearServerAddressButton.isEnabled = false
        binding.loginForm.clearUsernameButton.isEnabled = false
        binding.loginForm.clearPasswordButton.isEnabled = false
        binding.loginForm.verificationCodeEdittext.isEnabled = true
        binding.loginForm.verificationCodeLayout.visibility = View.VISIBLE
        // The login form's try-again link appears 5000 ms after code entry begins.
        EvrizoApplication.MainThread.runOnMainThreadDelayed({ binding.loginForm.tryAgain.visibility = View.VISIBLE }, 5000)
    }

    fun updateLoginButtonState(isOnlyOtp: Boolean) {
        // With true, only the code length counts: six or more characters enable login.
        if (isOnlyOtp) {
            val isCodeCorrect = binding.loginForm.verificationCodeEdittext.length() > 5
            binding.loginForm.loginButton.isEnabled = isCodeCorrect

        } else {
            // Login needs at least four username characters, six password characters and a server
            // address of five or more; "abcd", "secret" and a five-character address enable it.
            // Because && stops early, validateServerAddress and its clear-button toggle run only
            // once the username passes. The clear and info buttons for username and password
            // follow whether each field has any text.
            val username = binding.loginForm.usernameEdittext.text.toString()
            val password = binding.loginForm.passwordEdittext.text.toString()
            val isEnable = (username.length > 3) &&
                    (validateServerAddress(binding.loginForm.serverAddressEdittext.text)) &&
                    (password.length > 5)
            binding.loginForm.loginButton.isEnabled = isEnable
            if (!TextUtils.isEmpty(username)) {
                binding.loginForm.usernameInfoButton.visibility = View.GONE
                binding.loginForm.clearUsernameButton.visibility = View.VISIBLE
            } else {
                binding.loginForm.usernameInfoButton.visibility = View.VISIBLE
                binding.loginForm.clearUsernameButton.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(password)) {
                binding.loginForm.passwordInfoButton.visibility = View.GONE
                binding.loginForm.clearPasswordButton.visibility = View.VISIBLE
            } else {
                binding.loginForm.passwordInfoButton.visibility = View.VISIBLE
                binding.loginForm.clearPasswordButton.visibility = View.GONE
            }
        }
    }

    fun updateActivateButton() {
        // Get started needs a phone number of at least eight characters and a server address of at
        // least five. Since && stops early, the address check and its clear button update run only
        // when the phone number passes.
        val validInput = validatePhoneNumber(
            binding.phoneNumberEditText.text
        ) && validateServerAddress(binding.serverAddressEditText.text)
        binding.getStartedButton.isEnabled = validInput
    }

    fun validatePhoneNumber(s: Editable): Boolean {
        // Any text swaps the info button for the clear button, and validity then needs eight or
        // more characters: seven digits give false but still show the clear button.
        if (s.isNotEmpty()) {
            val valid = s.length >= 8

            binding.clearPhoneNumberButton.visibility = View.VISIBLE
            binding.phonenumberInfoButton.visibility = View.GONE
            return valid
        } else {
            binding.clearPhoneNumberButton.visibility = View.GONE
            binding.phonenumberInfoButton.visibility = View.VISIBLE
            return false
        }
    }

    fun validateServerAddress(s: Editable): Boolean {
        // The Editable is compared by identity with the login form's address text to pick the
        // clear button to toggle; any other Editable updates the phone form's button. Five or more
        // characters count as valid.
        val clearButton = if (s === binding.loginForm.serverAddressEdittext.text) {
            binding.loginForm.clearServerAddressButton
        } else {
            binding.clearServerAddressButton
        }
        if (s.isNotEmpty()) {
            val valid: Boolean = s.length >= 5
            clearButton.visibility = View.VISIBLE
            return valid
        } else {
            clearButton.visibility = View.GONE
            return false
        }
    }


    /**
     * Holds the latest popup from showErrorPopup so onDestroy can dismiss it; each new popup
     * replaces the reference.
     */
    var popupWindow: PopupWindow? = null

    companion object {
        @JvmStatic
        fun submitActivation(activity: GettingStartedActivity) {
            // Reads the login fields and the device id and starts a password activation. With
            // two-factor mode active the verification code is sent. Otherwise an empty code is
            // sent after the login button is disabled and the password progress spinner replaces
            // its clear button. Both results are observed with the activity as lifecycle owner,
            // through a ChatArgs built with 0 or 1 for the two paths.
            val serverAddress = activity.binding.loginForm.serverAddressEdittext.text.toString()
            val password = activity.binding.loginForm.passwordEdittext.text.toString()
            val username = activity.binding.loginForm.usernameEdittext.text.toString()
            val deviceId =
                AppUtils.getDeviceId(EvrizoApplication.MainThread.getInstance2())
            if (activity.twoFactorModeActivated) {
                val verificationCode =
                    activity.binding.loginForm.verificationCodeEdittext.text.toString()
                activity.viewModel.activateDeviceWithPassword(
                    serverAddress,
                    username,
                    deviceId,
                    DeviceType.IPAD.type,
                    password,
                    verificationCode
                ).observe(activity, ChatArgs(activity, 0))
            } else {
                activity.binding.loginForm.loginButton.setEnabled(false)
                activity.binding.loginForm.clearPasswordButton.visibility = View.GONE
                activity.binding.loginForm.passwordProgress.visibility = View.VISIBLE
                activity.viewModel.activateDeviceWithPassword(
                    serverAddress,
                    username,
                    deviceId,
                    DeviceType.IPAD.type,
                    password, ""
                )
                    .observe(activity, ChatArgs(activity, 1))
            }
        }

        @JvmStatic
        fun resetLayout(activity: GettingStartedActivity, b: Boolean) {
            // Returns the phone form to its first step: progress bars and the code row are hidden,
            // inputs are enabled again at full opacity, and Get started is shown and checked
            // again.
            activity.binding.getActivateCodeProgress.visibility = View.GONE
            activity.binding.serverAddressProgress.visibility = View.GONE
            activity.binding.phoneNumberEditText.isEnabled = true
            activity.binding.serverAddressEditText.isEnabled = true
            activity.binding.phonenumberLayout.alpha = 1f
            activity.binding.serverAddressLayout.alpha = 1f
            activity.updateActivateButton()
            if (activity.hostPrefilled) {
                activity.binding.serverAddressLayout.visibility = View.GONE
            } else {
                activity.binding.serverAddressLayout.visibility = View.VISIBLE
            }
            activity.binding.activationCodeLayout.visibility = View.GONE
            // Cancels any pending restoreViewsRunnable, so the try-again link does not reappear
            // after the reset.
            activity.handler.removeCallbacks(activity.restoreViewsRunnable)
            activity.binding.tryAgain.visibility = View.GONE
            activity.binding.getStartedButton.visibility = View.VISIBLE
            activity.binding.activateButton.visibility = View.GONE
            activity.binding.validPhoneNumberIcon.visibility = View.GONE
            activity.binding.validServerUrlIcon.visibility = View.GONE
            // With b true the phone number is cleared as well.
            if (b) {
                activity.binding.phoneNumberEditText.setText("")
            }
            activity.updateVisibility()
        }

        @JvmStatic
        fun showErrorPopup(activity: GettingStartedActivity, anchorView: View, s: String?) {
            // A new popup is created on every call and stored on the activity.
            activity.popupWindow = PopupWindow(activity.applicationContext)
            val textView = TextView(activity)
            textView.text = s
            textView.setTextColor(Color.WHITE)
            textView.setPadding(12, 8, 8, 12)
            val maxWidth = 600
            textView.maxWidth = maxWidth
            // measure(0, 0) passes unspecified specs, so the text takes its natural width up to
            // 600 px; the popup adds 24 px of width and 16 px of height around it.
            textView.measure(0, 0)
            activity.popupWindow!!.contentView = textView
            activity.popupWindow!!.height = textView.measuredHeight + 16
            activity.popupWindow!!.width = textView.measuredWidth + 24
            // Touches outside the popup dismiss it, and touch events reach the ContactInfoFlow
            // interceptor before the popup handles them.
            activity.popupWindow!!.isOutsideTouchable = true
            activity.popupWindow!!.setTouchInterceptor(
                ContactInfoFlow(activity))

            // showAsDropDown places the popup below the anchor, so moving it up by both heights
            // puts it just above the anchor; a 100 px anchor and a 60 px popup give an offset of
            // -160.
            activity.popupWindow!!.showAsDropDown(
                anchorView,
                0,
                -(anchorView.height + activity.popupWindow!!.height)
            )
        }
    }
}
