/*
 * Runs the login screen. Typed credentials, a verification code or a biometric opt-in go to
 * LoginViewModel, and the AccountEvent values it emits are turned into dialogs, re-login attempts
 * or closing the screen. A full-screen loading dialog is shown before each request and dismissed
 * when the next event arrives, except for Register, which shows it instead. The same screen shows
 * a chat banner driven by ChatViewModel and a shortcut to BiometricLoginActivity. When
 * ConfigurationHolder reports no configuration, onCreate restarts the app instead of building the
 * screen, and onStart styles the toolbar on every start.
 */
package cz.pelvalin.fortuna.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import cz.pelvalin.fortuna.collectWithLifecycleOwner
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.ChangePasswordDialog
import cz.pelvalin.fortuna.fragments.dialog.FullScreenLoadingDialog
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.startActivitySafely
import cz.pelvalin.fortuna.viewmodel.AccountEvent
import cz.pelvalin.fortuna.viewmodel.LoginViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.presentation.ChatViewModel
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import app.chat.ChatAction
import app.cms.chat.ConfigurationHolder
import melnotro.ui.ThrottledClickListener
import melnotro.ui.ThrottledDialogClickListener
import app.logging.FileLogger
import app.util.IdlingResourceHolder
import app.util.isValidNickname
import melnotro.viewbinding.ActivityLoginBinding
import melnotro.viewbinding.ChangeUsernameBinding
import melnotro.viewbinding.FingerprintBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : AppCompatActivity() {

    companion object

    private val loginViewModel by viewModel<LoginViewModel>()
    private val biometricsHelper: IdlingResourceHolder by inject()
    private lateinit var binding: ActivityLoginBinding
    /**
     * Read from the "biometrics-switch" extra in onCreate and passed on only when a Cancel event
     * asks for loginAfterCheck.
     */
    private var biometricsSwitch: Boolean = false
    /**
     * Kept so handleAccountEvent can dismiss it. It is set back to null after each dismissal, so
     * the next showLoadingDialog creates a fresh instance.
     */
    private var loadingDialog: FullScreenLoadingDialog? = null
    /**
     * Both hold the open username-change dialog. UsernameChangeError shows its inline error only
     * while both are non-null, and UsernameChanged dismisses the dialog and clears this field.
     */
    private var alertDialog: FtnAlertDialog? = null
    private var changeUsernameBinding: ChangeUsernameBinding? = null
    private val translationsRepository: TranslationsRepository by inject()
    private val chatViewModel: ChatViewModel by viewModel()

    /**
     * Also fires when the rememberMe flow sets isChecked to a different value, so a value from the
     * view model is tracked and written back once; setting the same value does not fire it.
     */
    private val keepLoggedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        Analytics.trackKeepLogin(isChecked)
        loginViewModel.setRememberMe(isChecked)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before the configuration check, so onStart can still use
        // binding.toolbarPlain when the early return below skips the rest of the setup.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        if (!isConfigurationValid()) {
            Navigation.restartApp(this)
            return
        }
        Analytics.trackScreen(this, "login")
        val view = binding.root
        setContentView(view)

        biometricsSwitch = intent.getBooleanExtra("biometrics-switch", false)

        binding.username.hint = translationsRepository.get("login.username.hint")
        binding.password.hint = translationsRepository.get("login.password.hint")
        binding.forgottenPassword.text = translationsRepository.get("login.forgotten.password")
        binding.register.text = translationsRepository.get("login.register")
        binding.confirm.text = translationsRepository.get("login.confirm")

        binding.code.hint = translationsRepository.get("login.code.hint")
        binding.codeInfo.text = translationsRepository.get("login.code.info")
        binding.codeConfirm.text = translationsRepository.get("login.code.confirm")

        binding.biometricTitle.text = translationsRepository.get("login.biometric.title")
        binding.biometricDescription.text = translationsRepository.get("login.biometric.description")

        binding.keepLogged.apply {
            text = translationsRepository.get("login.keep.logged")
            setOnCheckedChangeListener(keepLoggedListener)
        }

        binding.contacts.apply {
            text = translationsRepository.get("login.contacts")
            setOnClickListener { Navigation.openContactUs(this@LoginActivity) }
        }

        // The extra holds a translation key, not display text. A missing or empty value leaves
        // loginMessage hidden.
        val message = intent.getStringExtra("login-message")
        if (!message.isNullOrEmpty()) {
            binding.loginMessage.apply {
                text = translationsRepository.get(message)
                visibility = View.VISIBLE
            }
        }

        // Both UsernameChanged and PasswordChanged call performClick on this button, so a re-login
        // after those events also passes through submitLogin.
        binding.confirm.setOnClickListener(object : ThrottledClickListener() {
            override fun onSingleClick(v: View) {
                submitLogin()
            }
        })

        binding.forgottenPassword.setOnClickListener {
            showForgottenPasswordPage()
        }

        binding.register.setOnClickListener {
            Navigation.openRegistration(this)
        }

        binding.codeConfirm.setOnClickListener(object : ThrottledClickListener() {
            override fun onSingleClick(v: View) {
                val code = binding.codeInput.text!!.toString()
                // An empty code shows an inline error and sends nothing. Otherwise the trimmed
                // username and the untrimmed password travel with the code.
                if (code.isNotEmpty()) {
                    showLoadingDialog()
                    loginViewModel.verifyCode(code, getUsername(), binding.passwordInput.text.toString())
                } else {
                    binding.codeInput.error = translationsRepository.get("login.code.empty")
                }
            }
        })

        // Each emitted value is treated as a failure id. The loading dialog is dropped and the
        // verify-failed dialog is shown with that id.
        loginViewModel.betsysIds.collectWithLifecycleOwner(this) {
            dismissLoadingDialog()
            showErrorDialog(this, it)
        }
        loginViewModel.username.collectWithLifecycleOwner(this) {
            // Null means there is no username to pre-fill. Otherwise the field is filled and focus
            // moves on to the password.
            if (it != null) {
                binding.usernameInput.setText(it)
                binding.passwordInput.requestFocus()
            }
        }
        loginViewModel.events.observe(this) { event ->
            handleAccountEvent(event)
        }
        // Registers the view model for this activity's lifecycle callbacks, so it needs no
        // separate start or stop calls from here.
        lifecycle.addObserver(loginViewModel)

        // Chat implementation
        chatViewModel.trackScreen(ScreenName.LOGIN)

        chatViewModel.chatState.collectWithLifecycleOwner(this) { chatAction ->
            when (chatAction) {
                is ChatAction.OpenYmChat -> {
                    // The legacy chat actions are ignored while the new chat is enabled. The same
                    // check hides the banner further down.
                    if (!chatViewModel.isNewChatEnabled()) {
                        try {
                            chatAction.ymChat.startChatbot(this@LoginActivity)
                            chatViewModel.onRefresh()
                        } catch (e: ActivityNotFoundException) {
                            // A missing activity for the chatbot is logged only, so the screen
                            // stays as it is and onRefresh is not called.
                            FileLogger.error(
                                "YmChatBot",
                                "Could not start bot due to ${e.message}.",
                            )
                        }
                    }
                }

                is ChatAction.OpenOldChat -> {
                    if (!chatViewModel.isNewChatEnabled()) {
                        val uri = chatAction.url
                        // A null url cannot be opened, so a translated error toast is shown
                        // instead of a web view.
                        if (uri != null) {
                            Navigation.openWebView(
                                this@LoginActivity,
                                WebViewFragment.fromUrl(uri.toString(), 1),
                            )
                        } else {
                            FtnToast
                                .make(
                                    this@LoginActivity,
                                    translationsRepository.get("chat.banner.error.url"),
                                )
                                .show()
                        }
                    }
                }

                else -> Unit
            }
        }

        // Every emission re-renders the banner and replaces its click listener. With the new chat
        // enabled, the banner stays hidden whatever mode is emitted.
        chatViewModel.bannerMode.collectWithLifecycleOwner(this) {
            if (chatViewModel.isNewChatEnabled()) {
                binding.chatView.visibility = View.GONE
            } else {
                binding.chatView.apply {
                    visibility = View.VISIBLE
                    showBanner(
                        it,
                        translationsRepository,
                    )
                    setOnClickListener {
                        if (chatViewModel.isChatEnabled()) {
                            chatViewModel.startNewChat()
                        } else {
                            chatViewModel.showOldChats()
                        }
                    }
                }
            }
        }
        // Chat implementation end

        loginViewModel.biometricLoginAvailableFlow().collectWithLifecycleOwner(this) {
            // The switch to biometric login is offered only while biometric login is available.
            binding.biometricsSwitch.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Opens the biometric login screen with the same extra this activity reads into
        // biometricsSwitch, set to true.
        binding.biometricsSwitch.setOnClickListener {
            startActivitySafely(
                Intent(this, BiometricLoginActivity::class.java).apply {
                    putExtra("biometrics-switch", true)
                },
            )
        }

        loginViewModel.rememberMe.collectWithLifecycleOwner(this) {
            binding.keepLogged.isChecked = it
        }
    }

    /**
     * Every event except Register, including a null one, first dismisses the loading dialog.
     * Register shows it instead, so a pending request keeps the spinner until the next event.
     */
    private fun handleAccountEvent(event: AccountEvent?) {
        if (event != AccountEvent.Register) {
            dismissLoadingDialog()
        }
        when (event) {
            AccountEvent.Register -> {
                showLoadingDialog()
            }

            is AccountEvent.FinishPreregistration -> {
                // Both buttons clear the password field. Only the confirming one opens the
                // external url and calls finishLogin; the other cancels the preregistration.
                AlertDialogFactory
                    .finishRegistrationDialog(
                        this,
                        { _, _ ->
                            Navigation.openExternalUri(this@LoginActivity, Uri.parse(event.webViewUrl))
                            loginViewModel.finishLogin()
                            binding.passwordInput.setText("")
                        },
                        { _, _ ->
                            loginViewModel.cancelPreregistration()
                            binding.passwordInput.setText("")
                        },
                    )
                    .show()
            }

            is AccountEvent.ChangeUsername -> showChangeUsernameDialog(event.optional)
            is AccountEvent.UsernameChanged -> {
                // The new username goes into the field and the change dialog is closed. The click
                // then logs in again with the new username and the password already typed.
                binding.usernameInput.setText(event.newUsername)
                alertDialog?.dismiss()
                alertDialog = null
                binding.confirm.performClick() // Login in
            }

            is AccountEvent.UsernameChangeError -> if (event.usernameExists &&
                changeUsernameBinding != null &&
                alertDialog != null
            ) {
                // An occupied username is marked on the dialog's input, and the dialog stays open
                // for another try. Other change errors only drop the loading dialog at the top of
                // this method.
                changeUsernameBinding
                    ?.usernameInput
                    ?.error = translationsRepository.get("dialog.change.username.occupied")
            }

            // The dialog is given loginViewModel directly and is tagged with its class name in the
            // fragment manager.
            AccountEvent.ChangePassword -> ChangePasswordDialog.newInstance(loginViewModel).show(
                supportFragmentManager,
                ChangePasswordDialog::class.java.name,
            )

            is AccountEvent.AcceptTc ->
                AlertDialogFactory
                    .termsDialog(
                        context = this,
                        url = event.tcUrl,
                        title = translationsRepository.get("dialog.tac.title"),
                        buttonYes = translationsRepository.get("dialog.tac.confirm"),
                        buttonNo = translationsRepository.get("dialog.tac.decline"),
                        listenerYes =
                        { _, which ->
                            loginViewModel.acceptTerms(
                                which == DialogInterface.BUTTON_POSITIVE,
                                event.tcVersion,
                            )
                        },
                        onCancelDialogListener = { dismissLoadingDialog() },
                    )

            is AccountEvent.PasswordChanged -> {
                // The changed password replaces the typed one, and the click submits the login
                // again through the confirm button's listener.
                binding.passwordInput.setText(event.newPassword)
                binding.confirm.performClick() // Login in
            }

            is AccountEvent.LoginSuccess -> {
                // Hides the progress and shows the success indicator, and locks the inputs against
                // edits. The activity stays open until a CloseWithResult event.
                binding.progress.visibility = View.GONE
                binding.loginSuccess.visibility = View.VISIBLE
                binding.usernameInput.isEnabled = false
                binding.passwordInput.isEnabled = false
                binding.keepLogged.isEnabled = false
            }

            is AccountEvent.VerificationFailed -> showErrorDialog(this, event.betsysErrorId)
            is AccountEvent.LoginFailed -> AlertDialogFactory.unsuccessLoginDialog(
                this,
                event.betsysErrorId,
                event.remainingTime,
                null,
                null,
            ) { _, _ -> showForgottenPasswordPage() }.show()

            is AccountEvent.DailyLimitExceeded -> AlertDialogFactory
                .unsuccessLoginDialog(
                    this,
                    null,
                    null,
                    event.playerMessage,
                    null,
                ).show()

            // Close, Logout and OfferBiometricLogin only open a dialog. Back resubmits whatever
            // the fields currently hold.
            AccountEvent.Close -> AlertDialogFactory.tcFailedDialog(this, null).show()
            is AccountEvent.Back -> submitLogin()
            AccountEvent.Logout -> AlertDialogFactory.logoutDialog(this, null).show()
            AccountEvent.OfferBiometricLogin -> createBiometricsDialog().show()
            // The log-in is retried through loginAfterCheck, which also gets the flag read from
            // the launch intent.
            AccountEvent.Cancel ->
                loginViewModel.loginAfterCheck(
                    isBiometricsSwitch = biometricsSwitch,
                    username = getUsername(),
                    password = binding.passwordInput.text.toString(),
                )

            AccountEvent.CloseWithResult -> {
                // Returns result code 10 with the launching intent as data before closing.
                setResult(10, intent)
                finish()
            }

            else -> Unit
        }
    }

    /**
     * The biometric helper is made sure to be registered before the dialog is built. Both buttons
     * share one throttled listener, so only the which value tells consent from refusal. The "don't
     * display again" checkbox state and the current credentials go to confirmBiometrics along with
     * that choice.
     */
    private fun createBiometricsDialog(): FtnAlertDialog {
        biometricsHelper.ensureRegistered()
        val fingerprintView = FingerprintBinding.inflate(layoutInflater)
        fingerprintView.message.text = translationsRepository.get("biometrics.enable.dialog.message")
        fingerprintView.checkbox.text = translationsRepository.get("dialog.dontdisplayagain")

        val onClickListener = object : ThrottledDialogClickListener() {
            override fun onSingleClick(dialog: DialogInterface, which: Int) {
                Analytics.setBiometricsEnabled(which == DialogInterface.BUTTON_POSITIVE)
                loginViewModel.confirmBiometrics(
                    which == DialogInterface.BUTTON_POSITIVE,
                    fingerprintView.checkbox.isChecked,
                    getUsername(),
                    binding.passwordInput.text.toString(),
                )
            }
        }
        return FtnAlertDialog.Builder(
            this,
            cz.pelvalin.fortuna.ro.R.style.BaseDialog,
        )
            .setTitle(translationsRepository.get("biometrics.enable.dialog.title"))
            .setCustomView(fingerprintView.root)
            .setPositiveButton(translationsRepository.get("biometrics.dialog.positive"), onClickListener)
            .setNegativeButton(translationsRepository.get("biometrics.dialog.negative"), onClickListener)
            .setIcon(
                ResourcesCompat.getDrawable(
                    resources,
                    cz.pelvalin.fortuna.ro.R.drawable.ic_fingerprint,
                    theme,
                ),
            )
            .create()
    }

    /**
     * The toolbar's up button, shown with a close icon, just finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onStart() {
        super.onStart()

        // Runs on every start. The back button gets a stable id and content description, and the
        // close icon is tinted.
        setSupportActionBar(binding.toolbarPlain)
        supportActionBar?.apply {
            setIcon(android.R.color.transparent)
            setHomeAsUpIndicator(cz.pelvalin.fortuna.ro.R.drawable.ic_close_inverse)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            // The toolbar's first ImageButton child gets this id, so the lookup runs after
            // setDisplayHomeAsUpEnabled.
            findBackButton()?.id = cz.pelvalin.fortuna.ro.R.id.toolbar_back_or_close
            findBackButton()?.contentDescription = "ic_close"
        }

        // The title is set only when the configuration is present, the same check that makes
        // onCreate restart the app.
        if (isConfigurationValid()) {
            supportActionBar?.setTitle(translationsRepository.get("client.login.title"))

            // The title view is found by matching its text, so this must follow setTitle with the
            // same string. The first child with that text gets the id.
            findToolbarTitle(translationsRepository.get("client.login.title"))?.id =
                cz.pelvalin.fortuna.ro.R.id.toolbar_title
        }

        // colorControlNormal is resolved from the toolbar's own theme, following references, and
        // applied to the navigation icon with SRC_ATOP, so the icon takes that colour over its
        // drawn pixels.
        val typedValue = TypedValue()
        binding.toolbarPlain.context?.theme?.resolveAttribute(
            android.R.attr.colorControlNormal,
            typedValue,
            true,
        )
        binding.toolbarPlain.navigationIcon?.setColorFilter(
            typedValue.data,
            PorterDuff.Mode.SRC_ATOP,
        )
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * Returns the first ImageButton among the toolbar's direct children, or null when there is
     * none; the callers then skip the assignment.
     */
    private fun findBackButton(): ImageButton? {
        for (i in 0 until binding.toolbarPlain.childCount) {
            val child = binding.toolbarPlain.getChildAt(i)
            if (child is ImageButton) return child
        }
        return null
    }

    /**
     * Matches a direct TextView child whose text equals the given text. Null means no child
     * carries that exact text.
     */
    private fun findToolbarTitle(text: CharSequence): TextView? {
        for (i in 0 until binding.toolbarPlain.childCount) {
            val child = binding.toolbarPlain.getChildAt(i)
            if (child is TextView && child.text == text) return child
        }
        return null
    }

    /**
     * Records the start of password recovery, then opens the web view for the "forgottenPassword"
     * key. Used by the link and by the failed-login dialog's button.
     */
    private fun showForgottenPasswordPage() {
        Analytics.trackRestorePasswordStart()
        Navigation.openWebView(this, WebViewFragment.buildUrlKeyArgs("forgottenPassword"))
    }

    /**
     * One instance is reused until dismissLoadingDialog clears it. The tag lookup stops a second
     * show while a "dialogLoading" fragment is still attached, for example when Register arrives
     * twice.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = FullScreenLoadingDialog.newInstance(null)
        }
        if (supportFragmentManager.findFragmentByTag("dialogLoading") == null) {
            loadingDialog?.removeFragmentByTag("dialogLoading")
            loadingDialog?.show(supportFragmentManager, "dialogLoading")
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismissNow() // at once: a log-in sent right after (new username or password) shows its own
        // Cleared so the next showLoadingDialog builds a new dialog instead of reusing a dismissed
        // one.
        loadingDialog = null
    }

    /**
     * Used for betsysIds emissions and VerificationFailed. The dialog's two buttons route the same
     * id to closeIfNeeded and retryOrBack.
     */
    private fun showErrorDialog(
        context: Context,
        errorMessage: Int?,
    ) {
        AlertDialogFactory
            .verifyFailedDialog(
                context,
                errorMessage,
                { _, _ -> closeIfNeeded(errorMessage) },
                { _, _ -> retryOrBack(errorMessage) },
            )
            .show()
    }

    /**
     * The contact page opens for every id. With 114 the screen also finishes first; with null or
     * another id, only the contact page opens.
     */
    private fun retryOrBack(errorMessage: Int?) {
        // Error codes after which the login screen is closed
        if (errorMessage == 114 || errorMessage == 557) {
            finish()
        }
        Navigation.openContactUs(this)
    }

    private fun closeIfNeeded(errorMessage: Int?) {
        // Error codes after which the login screen is closed
        if (errorMessage == 114 || errorMessage == 557) {
            finish()
        }
    }

    /**
     * A fresh binding is inflated for each dialog. When optional, the negative button goes back to
     * login; otherwise it finishes the screen.
     */
    private fun showChangeUsernameDialog(optional: Boolean) {
        changeUsernameBinding = ChangeUsernameBinding.inflate(layoutInflater)
        changeUsernameBinding?.let { usernameBinding ->
            alertDialog =
                AlertDialogFactory
                    .usernameChangeDialog(
                        this,
                        usernameBinding,
                        if (optional) {
                            "dialog.change.username.cancel"
                        } else {
                            "dialog.change.username.logout"
                        },
                    ) { _, _ ->
                        if (optional) {
                            loginViewModel.returnToLogin()
                        } else {
                            finish()
                        }
                    }
            alertDialog?.setOnShowListener { dialog ->
                (dialog as FtnAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    // An invalid nickname is ignored without feedback. A valid one shows the
                    // loading dialog and sends the change with the old trimmed username and the
                    // current password.
                    if (usernameBinding.usernameInput.text
                            ?.toString()
                            .isValidNickname()
                    ) {
                        showLoadingDialog()
                        val oldUsername = getUsername()
                        val newUsername = usernameBinding.usernameInput.text?.toString()
                        val password = binding.passwordInput.text?.toString()
                        if (newUsername != null && password != null) {
                            loginViewModel.changeUsername(
                                oldUsername = oldUsername,
                                newUsername = newUsername,
                                password = password,
                            )
                        }
                    }
                }
            }
            alertDialog?.show()
        }
    }

    /**
     * A null text gives "", and surrounding spaces are dropped, so "  jan " becomes "jan".
     */
    private fun getUsername(): String = binding.usernameInput.text?.toString()?.trim() ?: ""

    private fun submitLogin() {
        // The username is checked after trimming but the password by raw length. A username of
        // only spaces is rejected, while a password of one space is accepted.
        if (getUsername().isNotEmpty() && (binding.passwordInput.text?.length ?: 0) > 0) {
            loginViewModel.loginManually(getUsername(), binding.passwordInput.text.toString())
        } else {
            // Missing credentials show the unsuccessful-login dialog with no error id, time or
            // message.
            AlertDialogFactory.unsuccessLoginDialog(this, null, null, null, null).show()
        }
    }

    private fun isConfigurationValid(): Boolean = ConfigurationHolder.isConfiguration()
}
