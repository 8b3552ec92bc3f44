/*
 * Shows a dialog that asks for a new password twice, checks the first entry against PASSWORD_REGEX
 * and then for equality with the second, and submits it through ChangePasswordViewModel. The
 * result goes to a PasswordChangedListener, taken from newInstance or else from the parent
 * fragment or activity. Button handlers are attached from the show listener, and a failed check
 * does not dismiss the dialog. The submitted flag links the network callbacks to onDismiss, so a
 * dismissal reports cancellation only when no submit is pending or has succeeded.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.call.ResponseCallback
import melnotro.client.ChangePasswordResponse
import melnotro.viewbinding.ChangePasswordBinding
import melnotro.viewmodel.ChangePasswordViewModel
import okhttp3.ResponseBody
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call

class ChangePasswordDialog : DialogFragment() {


    /**
     * Set in onCreateDialog and cleared in onDestroyView. Reading nonNullBinding outside that
     * window throws a NullPointerException.
     */
    private var binding: ChangePasswordBinding? = null

    private val nonNullBinding: ChangePasswordBinding
        get() = binding!!


    /**
     * Assigned by newInstance when it gets a non-null listener, otherwise in onCreateDialog. Any
     * callback that runs before either assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var passListener: PasswordChangedListener

    private val translations: TranslationsRepository by lazy {
        get<TranslationsRepository>()
    }

    private val viewModel by viewModel<ChangePasswordViewModel>()

    /**
     * Set to true before the request and back to false on every failure path. After a success it
     * stays true, so the dismiss() that follows does not also report a cancellation.
     */
    private var submitted = false

    interface PasswordChangedListener {
        fun onPasswordChanged(password: String)
        fun onPasswordChangeCancelled()
    }

    companion object {
        /**
         * A recreated fragment is built through the no-argument constructor, so this field
         * assignment is lost. onCreateDialog then falls back to the parent fragment or the
         * activity.
         */
        fun newInstance(listener: PasswordChangedListener?): ChangePasswordDialog =
            ChangePasswordDialog().apply {
                listener?.run {
                    passListener = listener
                }
            }

        /**
         * The cast holds because onCreateDialog builds an FtnAlertDialog. The buttons are fetched
         * here, after the dialog is shown.
         */
        private fun setupButtons(dialog: ChangePasswordDialog, di: DialogInterface) = with(di as FtnAlertDialog){
            val buttonPos = getButton(DialogInterface.BUTTON_POSITIVE)
            val buttonNeg = getButton(DialogInterface.BUTTON_NEGATIVE)
            buttonPos.setOnClickListener { onConfirmClick(dialog, it) }
            buttonNeg.setOnClickListener { onCancelClick(dialog, it) }
        }

        /**
         * Both errors are cleared first so that only the current failure is shown. The pattern is
         * checked before equality. For example, "abc" and "xyz" show only the pattern error on the
         * first field.
         */
        private fun onConfirmClick(dialog: ChangePasswordDialog, view: View) {
            dialog.nonNullBinding.apply {
                this.newPasswordInput.error = null
                this.repeatPasswordInput.error = null
                if (!dialog.isPasswordValid(dialog.nonNullBinding.newPasswordLayout.editText!!.text.toString())) {
                    this.newPasswordInput.error = dialog.translations["changepassword.error.regex"]
                } else if (!dialog.passwordsMatch(
                        dialog.nonNullBinding.newPasswordLayout.editText!!.text.toString(),
                        dialog.nonNullBinding.repeatPasswordLayout.editText!!.text.toString()
                    )
                ) {
                    this.repeatPasswordInput.error = dialog.translations["changepassword.error.notmatch"]
                } else {
                    dialog.changePassword(dialog.nonNullBinding.newPasswordLayout.editText!!.text.toString())
                }
            }
        }

        private fun onCancelClick(dialog: ChangePasswordDialog, view: View) {
            dialog.dismiss()
        }

        // 8 to 20 non-whitespace characters with at least one upper case letter, one lower case letter and one digit
        private val PASSWORD_REGEX = Regex("^(?=\\S*[A-Z])(?=\\S*[a-z])(?=\\S*[0-9])\\S{8,20}$")
    }

    /**
     * "Passw0rd" passes. "password1" fails because it has no upper-case letter, "Pass w0rd" fails
     * on the space, and "Ab1" fails because it is shorter than 8 characters.
     */
    private fun isPasswordValid(password: String) = password.matches(PASSWORD_REGEX)

    private fun passwordsMatch(password: String, repeatedPassword: String) =
        password == repeatedPassword

    private fun changePassword(password: String) {
        // Set before the request starts, so a dismissal while the request is in flight does not
        // report a cancellation.
        submitted = true
        viewModel.changePassword(object : ResponseCallback<ChangePasswordResponse>() {
            override fun onData(response: ChangePasswordResponse?) {
                // A null response, or a false or null passwordChanged, is treated as a failure.
                // The errorCode is used as a suffix to select the error message.
                if (response?.passwordChanged == true) {
                    passListener.onPasswordChanged(password)
                    dismiss()
                } else {
                    // If the fragment is no longer attached, context is null. The toast, the
                    // submitted reset and the listener call are then all skipped.
                    context?.run {
                        FtnToast.make(
                            this,
                            translations.getSuffixedTranslation(
                                "betsys.invoker.errorcode",
                                response?.errorCode
                            )
                        ).show()
                        submitted = false
                        passListener.onPasswordChangeCancelled()
                    }
                }
            }

            // A server error and a thrown exception both show the same generic failure toast and
            // report a cancellation.
            override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                context?.run {
                    FtnToast.make(this, translations["changepassword.failed"]).show()
                    submitted = false
                    passListener.onPasswordChangeCancelled()
                }
            }

            override fun onException(
                call: Call<ChangePasswordResponse?>?,
                t: Throwable
            ) {
                context?.run {
                    FtnToast.make(this, translations["changepassword.failed"]).show()
                    submitted = false
                    passListener.onPasswordChangeCancelled()
                }
            }
        }, password)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Covers the cancel button and any other dismissal. After a success, submitted is still true,
     * so no cancellation is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!submitted) {
            passListener.onPasswordChangeCancelled()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ChangePasswordBinding.inflate(layoutInflater, null, false)
        // The parent fragment is preferred, then the activity. If neither implements the
        // interface, the cast throws ClassCastException.
        if (!::passListener.isInitialized)
            passListener = (parentFragment as? PasswordChangedListener
                ?: activity) as PasswordChangedListener

        nonNullBinding.newPasswordLayout.hint = translations["changepassword.hint.new"]
        nonNullBinding.repeatPasswordLayout.hint = translations["changepassword.hint.repeat"]


        val alertDialog = FtnAlertDialog.Builder(requireActivity(), R.style.BaseDialog)
            .setCustomView(nonNullBinding.root)
            .setTitle(translations["changepassword.title"])
            .setPositiveButton(translations["changepassword.confirm"], null)
            .setNegativeButton(translations["client.logout"], null)
            .create()


        // Click handlers are set only here, replacing the null listeners passed to the builder.
        alertDialog.setOnShowListener { dialog -> setupButtons(this@ChangePasswordDialog, dialog) }

        return alertDialog
    }
}
