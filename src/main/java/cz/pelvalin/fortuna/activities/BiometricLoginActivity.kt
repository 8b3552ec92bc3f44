/*
 * Runs a biometric login screen. Without a configuration it hands off to the regular user login;
 * otherwise it fills its labels from the translations repository, observes the view model's
 * AccountEvent stream and starts a BiometricPrompt. A successful match records authTime and calls
 * prepareLogin. Later Close, Cancel, FinishPreregistration or optional ChangeUsername events go
 * through completeLogin, which holds finishLogin until LOGIN_FINISH_DELAY_MS after that match.
 * Several failure paths end the activity with RESULT_FAILED, while LoginSuccess ends it with
 * RESULT_LOGOUT. A Job-backed scope lets onDestroy cancel a pending delayed finish.
 */
package cz.pelvalin.fortuna.activities

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.AccountEvent
import cz.pelvalin.fortuna.viewmodel.LoginViewModel
import app.cms.chat.ConfigurationHolder
import melnotro.viewbinding.BiometricLoginBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BiometricLoginActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed to setResult, together with the launching intent, only when a LoginSuccess event
         * arrives.
         */
        private const val RESULT_LOGOUT = 10
        /**
         * Set by finishWithResult, which is reached from the cancel button, the prompt's negative
         * button, the failed-login and T&C dialogs, and dismissal of the cancel dialog.
         */
        private const val RESULT_FAILED = 101

        // Minimum time between a successful authentication and finishing the login
        private const val LOGIN_FINISH_DELAY_MS = 1800L
    }

    private lateinit var binding: BiometricLoginBinding
    /**
     * Wall-clock time of the last successful match. It stays 0 until then, so a completeLogin
     * before any match sees a huge elapsed time and finishes at once.
     */
    private var authTime = 0L

    /**
     * Parent of the delayed-finish coroutine, cancelled in onDestroy so a pending finishLogin does
     * not run after the activity is destroyed.
     */
    private val job = Job()
    /**
     * Uses Dispatchers.Default so the delay does not occupy the main thread; the view model call
     * itself is switched back to Main.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private val viewModel: LoginViewModel by viewModel()
    private val translationsRepository: TranslationsRepository by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = BiometricLoginBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Returns before the layout, labels and observer are set up, so none of the event handling
        // below runs in this case.
        if (!isConfigured()) {
            Navigation.startUserLogin(this)
            return
        }

        // Tapping outside the window does not dismiss the activity; it ends only through the
        // explicit paths below.
        setFinishOnTouchOutside(false)
        setContentView(binding.root)

        binding.titleView.text = translationsRepository.lookup("client.login.title")
        binding.messageView.text = translationsRepository.lookup("biometrics.dialog.message")
        binding.statusView.text = translationsRepository.lookup("biometrics.dialog.status.touch")
        binding.cancelButton.text = translationsRepository.lookup("bettinghistory.dialog.cancel")
        // The cancel button locks the user and finishes with RESULT_FAILED, even after
        // showFingerprintError relabels it.
        binding.cancelButton.setOnClickListener(::onCancelClicked)

        // Registered before the manual onChanged call, so events the view model emits later reach
        // the same observer.
        viewModel.events.observe(this, stateObserver)
        stateObserver.onChanged(AccountEvent.ForgotPassword) // the prompt's start (the view model's showProgress sends Cancel: the log-in went through)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Reacts to login events. The content is hidden while a dialog or another flow
     * takes over and shown again otherwise.
     */
    private val stateObserver = Observer<AccountEvent?> { event ->
        setContentVisible(
            !(
                event == AccountEvent.Register
                    || event is AccountEvent.ForgotPassword
                    || event is AccountEvent.LoginFailed
                    || event == AccountEvent.ShowLimits
                    || event is AccountEvent.Retry
                    || event is AccountEvent.DailyLimitExceeded
                    || event == AccountEvent.LoginSuccess
                ) &&
                (event !is AccountEvent.ChangeUsername || !event.optional)
        )

        // Visibility is set before dispatching. For example, an optional ChangeUsername keeps the
        // content visible and completes the login, a mandatory one hides it and shows the cancel
        // dialog, and a null event shows the content and matches no branch.
        when {
            // The content is hidden for this event, so the system prompt is the only visible UI.
            event is AccountEvent.ForgotPassword -> startBiometricPrompt()
            event == AccountEvent.Close
                || event is AccountEvent.FinishPreregistration -> completeLogin()
            event == AccountEvent.Cancel -> completeLogin()
            // The positive button accepts the terms; any other button passes false, with tcVersion
            // in both cases.
            event is AccountEvent.AcceptTc -> AlertDialogFactory.showWebPopup(
                this@BiometricLoginActivity,
                event.tcUrl,
                translationsRepository.lookup("dialog.tac.title"),
                translationsRepository.lookup("dialog.tac.confirm"),
                translationsRepository.lookup("dialog.tac.decline"),
                { _, i -> viewModel.acceptTerms(i == DialogInterface.BUTTON_POSITIVE, event.tcVersion) },
                null
            )
            // When not optional, dismissing the cancel dialog finishes with RESULT_FAILED.
            event is AccountEvent.ChangeUsername -> if (event.optional) {
                completeLogin()
            } else {
                showCancelDialog()
            }
            // The dialog's callback clears the stored biometric settings first, then finishes with
            // RESULT_FAILED.
            event is AccountEvent.LoginFailed ->
                AlertDialogFactory.biometricFailedDialog(this@BiometricLoginActivity) {
                    viewModel.clearBiometricSettings()
                    finishWithResult()
                }.show()
            event is AccountEvent.Retry -> showCancelDialog()
            event == AccountEvent.ShowLimits ->
                AlertDialogFactory.tcFailedDialog(this@BiometricLoginActivity) {
                    finishWithResult()
                }.show()
            event == AccountEvent.LoginSuccess -> {
                Analytics.trackBiometricsLogin()
                setResult(RESULT_LOGOUT, intent)
                finish()
            }
            // No dismissal callback is passed, so this dialog leaves the activity open.
            event is AccountEvent.DailyLimitExceeded ->
                AlertDialogFactory.unsuccessLoginDialog(
                    this@BiometricLoginActivity,
                    null,
                    null,
                    event.playerMessage,
                    null
                ).show()
            // A null errorString shows nothing. The one known key is translated first; any other
            // string is displayed as it is.
            event is AccountEvent.BiometricLoginError ->
                event.errorString?.let {
                    if (it == "login.dialog.biometrics.sign.again") showFingerprintError(
                        translationsRepository.lookup("login.dialog.biometrics.sign.again")
                    )
                    else showFingerprintError(it)
                }
        }
    }

    private fun startBiometricPrompt() {

        // The callback runs on the main executor, so its view updates happen on the UI thread.
        val executor = ContextCompat.getMainExecutor(this)
        val reactivePrompt = BiometricPrompt(this, executor, BiometricAuthCallback())

        val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(
            translationsRepository.lookup("client.login.title") // title
        )
            .setDescription(
                translationsRepository.lookup("biometrics.dialog.message")
            )
            .setNegativeButtonText(
                translationsRepository.lookup("bettinghistory.dialog.cancel")
            )
            .build()

        // An IllegalArgumentException from authenticate is only logged, which leaves the screen up
        // with no prompt.
        try {
            reactivePrompt.authenticate(promptInfo)
        } catch (iae: IllegalArgumentException) {
            Log.d("BiometricException", iae.message.toString())
        }
    }

    private fun isConfigured(): Boolean = ConfigurationHolder.isConfiguration()

    private fun finishWithResult() {
        setResult(RESULT_FAILED)
        finish()
    }

    /**
     * Hides the fingerprint layout before locking the user and finishing, so the status is not
     * shown while the activity closes.
     */
    private fun cancelFingerprint() {
        binding.layoutFingerprintRoot.visibility = View.INVISIBLE
        viewModel.lockUser()
        finishWithResult()
    }

    /**
     * INVISIBLE keeps the layout's space, so showing the content again causes no relayout jump.
     */
    private fun setContentVisible(visible: Boolean) {
        findViewById<View>(android.R.id.content)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Example: a match at authTime followed by an event 500 ms later gives elapsed 500, so the
     * coroutine waits 1300 ms before calling finishLogin. At exactly 1800 ms the else branch runs
     * with a zero delay.
     */
    private fun completeLogin() {
        val elapsed = System.currentTimeMillis() - authTime
        if (elapsed > LOGIN_FINISH_DELAY_MS) {
            viewModel.finishLogin()
        } else {
            scope.launch {
                delay(LOGIN_FINISH_DELAY_MS - elapsed)
                withContext(Dispatchers.Main) {
                    viewModel.finishLogin()
                }
            }
        }
    }

    /**
     * A null or empty error falls back to the generic failure text. The message is hidden, and the
     * cancel button reads OK but still runs cancelFingerprint.
     */
    private fun showFingerprintError(error: CharSequence?) {
        val binding = binding
        binding.layoutFingerprintRoot.visibility = View.VISIBLE
        binding.messageView.visibility = View.INVISIBLE
        binding.statusView.text = if (error.isNullOrEmpty()) {
            translationsRepository.lookup("biometrics.dialog.status.failed")
        } else {
            error
        }
        binding.cancelButton.text = translationsRepository.lookup("login.dialog.ok")
        binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_fingerprint_error,
            0,
            0,
            0
        )
    }

    /**
     * Only a dismissal callback is given, so any way of closing this dialog ends the activity with
     * RESULT_FAILED.
     */
    private fun showCancelDialog() {
        AlertDialogFactory.unsuccessLoginDialog(
            this@BiometricLoginActivity,
            null,
            null,
            null,
            ::onCancelDialogDismissed
        ).show()
    }

    private fun onCancelClicked(ignored: View?) = cancelFingerprint()

    private fun onCancelDialogDismissed(ignored: DialogInterface?) = finishWithResult()

    inner class BiometricAuthCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Pressing the prompt's negative button ends the activity the same way as the
            // on-screen cancel button. Other errors pass their text to onUsernameTyped.
            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                cancelFingerprint()
            } else {
                viewModel.onUsernameTyped(errString)
            }
        }

        // A non-matching biometric does not close the prompt; it only switches the status to the
        // failure icon and text.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            showFingerprintError(null)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            val binding = binding
            binding.layoutFingerprintRoot.visibility = View.VISIBLE
            binding.statusView.text =
                translationsRepository.lookup("biometrics.dialog.status.authenticated")
            binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_fingerprint_success,
                0,
                0,
                0
            )
            // Stamped before prepareLogin, so completeLogin measures its delay from this moment.
            authTime = System.currentTimeMillis()
            viewModel.prepareLogin()
        }
    }
}
