/*
 * Shows a contact form that collects a message, personal details and a subject chosen from the
 * remote configuration, checks it by subject, and submits it through SubmitFormViewModel.
 * onViewCreated reads the preselection arguments and the short-code flag. onResume and the
 * user-state observer both run refreshLoginState, which rebuilds the views through setupViews
 * whenever the login state changes. The send button runs validateForm, then send, which either
 * submits straight away or first runs AttachFileTask, and submitRequest reports the outcome in a
 * dialog and to Analytics. The spinner position, the attached ticket's ids and the cancel button's
 * text and visibility are shared state that the selection listener, the ticket results and
 * validation all read.
 */
package cz.pelvalin.fortuna.fragments.contacts

import cz.pelvalin.fortuna.fragments.base.getTranslations
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.google.android.material.textfield.TextInputEditText
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.ContactFormDialog
import cz.pelvalin.fortuna.fragments.dialog.FullScreenLoadingDialog
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import app.cms.chat.ConfigurationHolder
import melnotro.config.getTranslationKey
import app.content.ContactForm
import app.content.MailResponse
import app.network.ZipLogsTask
import app.ticket.LightTicketPreview
import melnotro.viewmodel.RemoteConfigViewModel
import melnotro.viewmodel.SubmitFormViewModel
import melnotro.viewbinding.FragmentContactFormBinding
import melnotro.call.ResponseCallback
import okhttp3.ResponseBody
import fortuna.core.chat.model.ScreenName
import fortuna.core.config.data.ContactFormSubject
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import java.io.File
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import ticket.TicketInfo

/**
 * Fragment for the contact form. Its views are reached through FragmentContactFormBinding, so view
 * access is valid only between view creation and view destruction.
 */
class ContactFormFragment : AccountMenuFragment(R.layout.fragment_contact_form) {
    companion object Companion {
        /**
         * Builds the fragment with an optional preselected subject and ticket id. Arguments are
         * set only when preselected is non-null, so a ticket id given on its own is not stored.
         * preselected must be the exact name of a ContactFormSubject constant, because
         * onViewCreated passes it to valueOf.
         */
        fun newInstance(
            preselected: String? = null,
            preselectedTicketId: String? = null,
        ) = ContactFormFragment().apply {
            if (preselected != null) {
                arguments = bundleOf(
                    "preselected" to preselected,
                    "preselected_ticket_id" to preselectedTicketId,
                )
            }
        }

        /**
         * Plain instance with no arguments, so no subject or ticket is preselected.
         */
        fun create() = ContactFormFragment()
    }

    private val viewModel by viewModel<SubmitFormViewModel>()
    private val ticketViewModel by viewModel<RemoteConfigViewModel>()
    override val titleKey: String = "contactform.title"
    private val placeholder: Void? = null
    override val ticketKind: TicketKind? = null
    private var loadingDialog: FullScreenLoadingDialog? = null
    /**
     * Login state the views were last built for. It is null until the first refresh, so the first
     * refreshLoginState always runs setupViews.
     */
    private var lastLoggedIn: Boolean? = null
    /**
     * Subjects from the loaded configuration, read once on first use. An absent configuration or
     * list gives an empty list, which leaves only the NONE spinner item. The order here is the
     * spinner order after position 0.
     */
    private val subjects by lazy { ConfigurationHolder.configuration?.contactFormSubjects?.toList() ?: emptyList() }
    private val binding by viewBinding(FragmentContactFormBinding::bind)

    /**
     * True while the email error is shown, so repeated failed checks don't set the error again on
     * each keystroke.
     */
    private var emailInvalid = false
    /**
     * Attached ticket, set from the picker, the scanner or the arguments, and cleared by the
     * cancel button.
     */
    private var ticketId: String? = null
    private var shortCode: String? = null
    /**
     * Holds the remote config's isShortCodeEnabled flag. When it is true, updateTicketLabel
     * prefers the short code.
     */
    private var loggedIn: Boolean? = null
    /**
     * Selected spinner position, where 0 is the NONE item. The subject checks map it to subjects
     * by subtracting one.
     */
    private var subjectPosition = 0
    /**
     * Subject taken from the arguments, applied to the spinner when setupViews builds its adapter.
     */
    private var preselectedSubject: ContactFormSubject? = null

    /**
     * Wires listeners, hints and the subject spinner for the current login state. It runs from
     * refreshLoginState each time that state changes, so it may run more than once on the same
     * views.
     */
    private fun setupViews() {
        val (inpBankAccount, tvBankAccountError) = binding.run { inputContactBankAccount to errorContactBankAccount }
        // The bank account passes only when the trimmed text is non-empty and exactly 26 digits.
        // For example, 26 digits pass, while 25 digits or a space inside fail.
        bankAccountValidator = FieldValidator(
            inpBankAccount,
            tvBankAccountError,
            getTranslations().getTranslation("contactform.bankaccount.invalid"),
        ) { !it.isNullOrEmpty() && it.isValidBankAccount() }
        val (inpTicketNumber, tvTicketNumberError) = binding.run { inputContactTicketNumber to errorContactTicketNumber }
        // The ticket number only needs a non-empty trimmed value.
        ticketNumberValidator = FieldValidator(
            inpTicketNumber,
            tvTicketNumberError,
            getTranslations().getTranslation("contactform.ticketnumber.invalid"),
        ) { it.isNullOrEmpty().not() }
        // Any edit hides the field's error, which reappears only on the next validate call from
        // the send button.
        binding.run {
            inputContactBankAccount.addTextChangedListener(bankAccountWatcher)
            inputContactTicketNumber.addTextChangedListener(ticketNumberWatcher)
        }

        // Logged-in users get their profile values and the ticket picker. Anonymous users type
        // their details and get live email validation.
        if (userViewModel.isLoggedIn()) {
            binding.let { binding ->
                binding.etAccountNumber.setText(userViewModel.firstname)
                binding.etSurname.setText(userViewModel.lastname)
                binding.etNick.setText(userViewModel.nickname)
                binding.etEmail.setText(userViewModel.email)
                binding.tvName.text = getTranslations().getTranslation("contactform.namelabel")
                binding.tvSurname.text = getTranslations().getTranslation("contactform.surnamelabel")
                binding.tvNick.text = getTranslations().getTranslation("contactform.loginlabel")
                binding.tvEmail.text = getTranslations().getTranslation("contactform.email.label")
                binding.pickTicketButton.text =
                    getTranslations().getTranslation("fusion.contactform.ticketpicker")
                binding.pickTicketButton.setOnClickListener { onPickTicketClick() }
            }
        } else {
            // The email watcher is added only for anonymous users, because validateForm skips the
            // email check when the user is logged in.
            binding.run {
                inputEmail.addTextChangedListener(emailWatcher)
                etNameContainer.hint = getTranslations().getTranslation("contactform.namelabel")
                etSurnameContainer.hint = getTranslations().getTranslation("contactform.surnamelabel")
                etNickContainer.hint = getTranslations().getTranslation("contactform.loginlabel")
                inputLayoutEmail.hint = getTranslations().getTranslation("contactform.email.hint")
            }
        }
        // Detaches the ticket. Clearing the text matters: onItemSelected treats empty cancel text
        // as no ticket, and validateForm treats a hidden cancel button the same way, so the pick
        // and scan buttons come back.
        binding.cancelButton.setOnClickListener {
            (it as Button).text = ""
            if (userViewModel.isLoggedIn()) {
                binding.pickTicketButton.visibility = View.VISIBLE
            }
            binding.scanTicketButton.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.GONE
            ticketId = null
            shortCode = null
        }
        // Scanning is offered whether or not the user is logged in, while picking needs a login.
        binding.scanTicketButton.run {
            text = getTranslations().getTranslation("fusion.contactform.ticketscanner")
            setOnClickListener { onScanTicketClick() }
        }
        val spinner = binding.contactFormSpinner
        val messageTextField = binding.inputLayoutContactMessage

        messageTextField.hint = getTranslations().getTranslation("contactform.messagehint")
        binding.inputLayoutContactTicketNumber.hint = getTranslations().getTranslation("contactform.ticketnumber.hint")
        binding.inputLayoutContactBankAccount.hint = getTranslations().getTranslation("contactform.bankaccount.hint")
        binding.contactFormSendButton.text = getTranslations().getTranslation("contactform.sendlabel")
        binding.contactFormSendButton.setOnClickListener { onSendClick() }

        // Build the spinner items with the translated subjects
        context?.let {
            // Adapter items are the translated subjects with the NONE translation inserted at
            // index 0. With subjects [A, B], the spinner shows [NONE, A, B].
            val adapter = ArrayAdapter(
                it,
                R.layout.dropdown_item,
                android.R.id.text1,
                subjects.translateSubjects().toMutableList().apply {
                    add(0, getTranslations().getTranslation(ContactFormSubject.NONE.getTranslationKey()))
                },
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            spinner.adapter = adapter

            // Matches by translated text, so the preselected subject is found by its label.
            // preselectedSubject is set in onViewCreated, which runs before onResume triggers this
            // setup.
            preselectedSubject?.let { spinner.setSelection(adapter.getPosition(getTranslations().getTranslation(it.getTranslationKey()))) }
            spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Stored first so the subject checks below see the new position.
                        subjectPosition = position
                        val cancelButton = binding.cancelButton
                        // The cancel button stays visible only for a jalvedor subject that already
                        // has a ticket label, so any other subject hides an attached label.
                        cancelButton.visibility =
                            if (isJalvedorSubject() && !cancelButton.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                        if (userViewModel.isLoggedIn()) {
                            // The pick and scan buttons show only for a jalvedor subject with no
                            // ticket attached, meaning the cancel button text is empty.
                            binding.pickTicketButton.visibility =
                                if (isJalvedorSubject() && cancelButton.text?.isEmpty() == true) View.VISIBLE else View.GONE
                        }
                        binding.scanTicketButton.visibility =
                            if (isJalvedorSubject() && cancelButton.text?.isEmpty() == true) View.VISIBLE else View.GONE
                        // A withdrawal subject swaps the message field for the bank account and
                        // ticket number fields. Selecting WITHDRAWAL_FOR_TICKET shows both inputs
                        // and hides the message.
                        binding.inputLayoutContactBankAccount.visibility =
                            if (isWithdrawalSubject()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        binding.inputLayoutContactTicketNumber.visibility =
                            if (isWithdrawalSubject()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        binding.inputLayoutContactMessage.visibility = if (isWithdrawalSubject()) View.GONE else View.VISIBLE
                    }
                }
        }
    }

    /**
     * Turns the validation result into an action. INVALID comes only from the withdrawal check,
     * whose validators already show inline errors, so no dialog is shown for it.
     */
    private fun onSendClick() {
        when (validateForm()) {
            FormState.VALID -> send()
            FormState.MISSING_FIELDS -> {
                val translations = getTranslations()
                showDialog(
                    translations.getTranslation("contactform.dialog.missing.title"),
                    translations.getTranslation("contactform.dialog.missing.text"),
                )
            }
            // A jalvedor subject sent without a ticket opens the ticket picker dialog instead of
            // sending.
            FormState.NO_TICKET_SELECTED -> {
                context?.let {
                    AlertDialogFactory.ticketPickerDialog(it).show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Opens the ticket picker for a single ticket. The result arrives in onActivityResult under
     * request code 666.
     */
    private fun onPickTicketClick() {
        val bundle = bundleOf(
            "singleTicketBundle" to true,
            "filterRepository" to "contactForm",
        )
        Navigation.startUriForResult(this, 666, Navigation.buildUri("ticketpicker"), bundle)
    }

    /**
     * Opens the scanner. Its result arrives in onActivityResult under request code 42.
     */
    private fun onScanTicketClick() {
        val bundle = Bundle()
        bundle.putBoolean("complaint", true)
        Navigation.startUriForResult(this, 42, Navigation.buildUri("scanner"), bundle)
    }

    /**
     * Shows the attached ticket on the cancel button as a prefix plus an id, then makes the button
     * visible, which validateForm reads as a ticket being attached. With the flag true, shortCode
     * "AB1" and ticketId "55", the id part is "AB1". With the flag false or null it is "55", and a
     * null shortCode also falls back to ticketId.
     */
    private fun updateTicketLabel() {
        binding.cancelButton.run {
            text = StringBuilder()
                .append(getTranslations().getTranslation("ticket.detail.ticketnumber.noparameter"))
                .append(if (loggedIn == true) shortCode ?: ticketId else ticketId)
                .toString()
            visibility = View.VISIBLE
        }
    }

    /**
     * Maps each subject to its translation in the same order, which keeps spinner positions
     * aligned with subjects.
     */
    private fun List<ContactFormSubject>.translateSubjects(): List<String> = buildList {
        this@translateSubjects.forEach { subject ->
            add(getTranslations().getTranslation(subject.getTranslationKey()))
        }
    }

    /**
     * Requires a non-empty string that fully matches the Android email address pattern.
     */
    private fun isValidEmail(target: String): Boolean = !TextUtils.isEmpty(target) &&
        Patterns.EMAIL_ADDRESS
            .matcher(target)
            .matches()

    /**
     * matches needs the whole string to be 26 digits, so longer input or input with other
     * characters fails.
     */
    private fun String.isValidBankAccount(): Boolean = !TextUtils.isEmpty(this) &&
        Pattern
            .compile("\\d{26}")
            .matcher(this)
            .matches()

    /**
     * Selects the subjects for which send runs AttachFileTask before submitting. NONE, at position
     * 0, never does.
     */
    private fun isSportbookSubject(): Boolean = if (subjectPosition == 0) {
        false
    } else {
        // Spinner position 0 is the NONE entry inserted ahead of the configured subjects, so
        // position p maps to subjects[p - 1]. With subjects [A, B], the items are [NONE, A, B] and
        // position 2 resolves to B. The same offset applies in isJalvedorSubject and
        // isWithdrawalSubject.
        subjects[subjectPosition - 1].let { subject ->
            subject == ContactFormSubject.ONLINE_SPORTBOOK || subject == ContactFormSubject.MOBILE_PRODUCTS || subject == ContactFormSubject.DEPOSIT_WITHDRAWAL ||
                subject == ContactFormSubject.JALVEDOR
        }
    }

    /**
     * True only for the JALVEDOR subject, which needs an attached ticket before sending.
     */
    private fun isJalvedorSubject(): Boolean = if (subjectPosition == 0) {
        false
    } else {
        subjects[subjectPosition - 1] == ContactFormSubject.JALVEDOR
    }

    /**
     * True only for WITHDRAWAL_FOR_TICKET, which uses the bank account and ticket number fields
     * instead of the message.
     */
    private fun isWithdrawalSubject(): Boolean = if (subjectPosition == 0) {
        false
    } else {
        subjects[subjectPosition - 1] == ContactFormSubject.WITHDRAWAL_FOR_TICKET
    }

    /**
     * Skipped once state is saved, because show commits a fragment transaction, and a commit after
     * onSaveInstanceState throws.
     */
    private fun showDialog(
        title: String,
        message: String,
    ) {
        if (!childFragmentManager.isStateSaved) {
            ContactFormDialog.newInstance(title, message).show(childFragmentManager, "dialog_base")
        }
    }

    /**
     * Reuses one loading dialog instance and shows it only when no fragment with its tag is
     * present, so a second call while loading adds no second dialog.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = FullScreenLoadingDialog.newInstance(null)
        }
        if (childFragmentManager.findFragmentByTag("dialogLoading") == null) {
            loadingDialog?.run {
                removeFragmentByTag("dialogLoading")
                show(this@ContactFormFragment.childFragmentManager, "dialogLoading")
            }
        }
    }

    /**
     * Runs the ZipLogsTask and, once it hands back its File, stores the file on the form and
     * submits. The request therefore leaves only after the task finishes.
     */
    private class AttachFileTask(
        context: Context,
        private val contactForm: ContactForm,
        private val fragment: ContactFormFragment,
    ) : ZipLogsTask(context) {
        public override fun onPostExecute(file: File) {
            super.onPostExecute(file)
            contactForm.file = file
            fragment.submitRequest(contactForm)
        }
    }

    /**
     * Outcome of validateForm. onSendClick handles each state.
     */
    private enum class FormState {
        VALID,
        INVALID,
        MISSING_FIELDS,
        NO_TICKET_SELECTED,
    }

    /**
     * Created in setupViews. If either is still null, validateForm treats the withdrawal fields as
     * invalid.
     */
    private var bankAccountValidator: FieldValidator? = null
    private var ticketNumberValidator: FieldValidator? = null

    /**
     * Checks the trimmed email, where trimming drops spaces and control characters at both ends.
     * Valid input clears the error, and invalid input enables and sets the error on the first
     * failure only, guarded by emailInvalid.
     */
    private fun validateEmail(): Boolean {
        val emailText = binding.inputEmail.text.toString().trim { it <= ' ' }
        if (emailText.isNotEmpty() && isValidEmail(emailText)) {
            emailInvalid = false
            clearEmailError()
            return true
        }
        if (!emailInvalid) {
            binding.inputLayoutEmail.run {
                isErrorEnabled = true
                // A second child of the layout, when present, is shown as the error area.
                // clearEmailError hides it again.
                if (childCount == 2) {
                    val errorRelativeLayout = getChildAt(1)
                    errorRelativeLayout.visibility = View.VISIBLE
                }
            }
            emailInvalid = true
            binding.inputEmail.error =
                getTranslations().getTranslation("contactform.email.invalid")
        }
        return false
    }

    /**
     * Acts only when the login state differs from lastLoggedIn. It then swaps the containers,
     * rebuilds the views and resets the email error flag.
     */
    private fun refreshLoginState() {
        if (lastLoggedIn != userViewModel.isLoggedIn()) {
            lastLoggedIn =
                userViewModel.isLoggedIn()
            updateLoggedContainers()
            setupViews()
            emailInvalid = false
        }
    }

    /**
     * Exactly one of the two containers is visible at a time.
     */
    private fun updateLoggedContainers() {
        binding.loggedContainer.visibility = if (userViewModel.isLoggedIn()) View.VISIBLE else View.GONE
        binding.notLoggedContainer.visibility = if (userViewModel.isLoggedIn()) View.GONE else View.VISIBLE
    }

    private fun validateForm(): FormState {
        // valid email (if is not logged) + nonempty subject + message + selected ticket if jalvedor subject
        val isValidEmail = userViewModel.isLoggedIn() || validateEmail()
        // Both validators run as separate statements, so both inline errors can appear in one
        // attempt. A failure here yields INVALID rather than MISSING_FIELDS.
        if (isWithdrawalSubject()) {
            val isValidAccount: Boolean = bankAccountValidator?.validate() == true
            val isValidTicketNumber: Boolean = ticketNumberValidator?.validate() == true
            return if (isValidEmail && isValidAccount && isValidTicketNumber) FormState.VALID else FormState.INVALID
        }
        // Spinner position 0 is the NONE item, so having no subject counts as a missing field.
        if (!isValidEmail ||
            binding.inputContactMessage.text?.toString()?.isEmpty() == true ||
            binding.contactFormSpinner.selectedItemPosition == 0
        ) {
            return FormState.MISSING_FIELDS
        }
        // The visible cancel button is what shows a ticket is attached, since updateTicketLabel
        // makes it visible. A jalvedor subject without it yields NO_TICKET_SELECTED; every other
        // subject is VALID at this point.
        if (!(isJalvedorSubject() && binding.cancelButton.visibility != View.VISIBLE)) {
            return FormState.VALID
        }

        return FormState.NO_TICKET_SELECTED
    }

    /**
     * Clears every input, the subject and the ticket label after a successful send, and hides all
     * inline errors.
     */
    private fun resetForm() {
        // clean the form
        binding.run {
            etName.setText("")
            inputSurname.setText("")
            inputEmail.setText("")
            inputNick.setText("")
            inputContactTicketNumber.setText("")
            inputContactBankAccount.setText("")
            inputContactMessage.setText("")
            contactFormSpinner.setSelection(0)
            cancelButton.visibility = View.GONE
            cancelButton.text = ""
        }
        clearEmailError()
        bankAccountValidator?.clearError()
        ticketNumberValidator?.clearError()
    }

    /**
     * Logged-in users send their profile values, and others send the typed fields. The ticket
     * number is ticketId for jalvedor, which may be null, the typed number for withdrawal, and an
     * empty string otherwise. A bank account is sent only for withdrawal, and the topic is the
     * spinner's translated display text.
     */
    private fun buildRequest(): ContactForm {
        val message = binding.inputContactMessage
        val spinner = binding.contactFormSpinner
        val firstName =
            if (userViewModel.isLoggedIn()) userViewModel.firstname else binding.etName.text.toString()
        val surName =
            if (userViewModel.isLoggedIn()) userViewModel.lastname else binding.inputSurname.text.toString()
        val userName =
            if (userViewModel.isLoggedIn()) userViewModel.nickname else binding.inputNick.text.toString()
        val email = if (userViewModel.isLoggedIn()) userViewModel.email else binding.inputEmail.text.toString()
        val ticketNumber =
            if (isJalvedorSubject()) ticketId else if (isWithdrawalSubject()) binding.inputContactTicketNumber.text.toString() else ""
        val bankAccount = if (isWithdrawalSubject()) binding.inputContactBankAccount.text.toString() else null
        return ContactForm(
            firstName,
            surName,
            userName,
            email,
            spinner.selectedItem?.toString().orEmpty(),
            ticketNumber,
            message.text?.toString().orEmpty(),
            bankAccount,
        )
    }

    /**
     * The form is built before any task runs, so edits made while the task runs don't change what
     * is sent.
     */
    private fun send() {
        val contactForm = buildRequest()

        // Sportbook related subjects get zipped logs attached before sending
        if (isSportbookSubject()) {
            context?.let {
                AttachFileTask(it, contactForm, this).execute()
            }
        } else {
            submitRequest(contactForm)
        }
    }

    /**
     * Shows the loading dialog and submits. Each of the three callbacks shows a result dialog,
     * dismisses the loading dialog and reports to Analytics with a success flag.
     */
    private fun submitRequest(contactForm: ContactForm) {
        showLoadingDialog()
        viewModel.submitForm(
            contactForm,
            object : ResponseCallback<MailResponse>() {
                // Success also resets the form, clearing inputs, subject and ticket label.
                override fun onData(data: MailResponse?) {
                    showDialog(
                        getTranslations().getTranslation("contactform.dialog.title"),
                        getTranslations().getTranslation("contactform.dialog.success"),
                    )
                    resetForm()
                    dismissLoadingDialog()
                    Analytics.trackContactForm(
                        Analytics.ContactFormInfo(
                            ticketId = contactForm.ticketNumber,
                            username = contactForm.username,
                            firstName = contactForm.firstName,
                            lastName = contactForm.surname,
                            email = contactForm.email,
                            subject = contactForm.topic,
                            content = contactForm.message,
                            success = true,
                        ),
                    )
                }

                // For server errors, the analytics content is the error message instead of the
                // user's message.
                override fun onError(
                    code: Int,
                    errorBody: ResponseBody?,
                    errorMessage: String,
                ) {
                    showDialog(
                        getTranslations().getTranslation("contactform.dialog.unsuccess.title"),
                        getTranslations().getTranslation("contactform.dialog.unsuccess"),
                    )
                    dismissLoadingDialog()
                    Analytics.trackContactForm(
                        Analytics.ContactFormInfo(
                            ticketId = contactForm.ticketNumber,
                            username = contactForm.username,
                            firstName = contactForm.firstName,
                            lastName = contactForm.surname,
                            email = contactForm.email,
                            subject = contactForm.topic,
                            content = errorMessage,
                            success = false,
                        ),
                    )
                }

                // Exceptions reuse the failure dialog and report the user's message with success
                // set to false.
                override fun onException(
                    call: Call<MailResponse>?,
                    t: Throwable,
                ) {
                    showDialog(
                        getTranslations().getTranslation("contactform.dialog.unsuccess.title"),
                        getTranslations().getTranslation("contactform.dialog.unsuccess"),
                    )
                    dismissLoadingDialog()
                    Analytics.trackContactForm(
                        Analytics.ContactFormInfo(
                            ticketId = contactForm.ticketNumber,
                            username = contactForm.username,
                            firstName = contactForm.firstName,
                            lastName = contactForm.surname,
                            email = contactForm.email,
                            subject = contactForm.topic,
                            content = contactForm.message,
                            success = false,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Dismisses even after state is saved, then drops the instance so the next showLoadingDialog
     * creates a new one.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * Only successful results with data are handled. The request codes match onPickTicketClick and
     * onScanTicketClick.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == RESULT_OK && data != null) {
            // Ticket picked from the ticket list
            if (requestCode == 666) {
                // Only the first ticket is used. An empty or missing list leaves ticketId and
                // shortCode null.
                val tickets = data.getParcelableArrayListExtra<LightTicketPreview>("tickets")
                ticketId = tickets?.getOrNull(0)?.ticketId
                shortCode = tickets?.getOrNull(0)?.shortCode
                updateTicketLabel()
                binding.pickTicketButton.visibility = View.GONE
                binding.scanTicketButton.visibility = View.GONE
            }
            // Ticket scanned with the scanner
            if (requestCode == 42) {
                // The scanner result carries a TicketInfo under "ticketInfo".
                val ticketInfo = data.extras?.get("ticketInfo") as TicketInfo
                ticketId = ticketInfo.ticketID
                shortCode = ticketInfo.shortCode
                updateTicketLabel()
                binding.scanTicketButton.visibility = View.GONE
                // The pick button is wired and shown only for logged-in users, so only they need
                // it hidden here.
                if (userViewModel.isLoggedIn()) {
                    binding.pickTicketButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Refreshing here means a login change made on another screen rebuilds the form on return.
     */
    override fun onResume() {
        super.onResume()
        refreshLoginState()
        setChatScreen(ScreenName.CONTACT_FORM)
    }

    /**
     * Observes the user state for the view's lifetime, so login changes while the screen is
     * visible also refresh the form. refreshLoginState ignores emissions that don't change the
     * login state.
     */
    override fun onStart() {
        super.onStart()
        userViewModel.userState.asLiveData().observe(viewLifecycleOwner) {
            refreshLoginState()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, "contactusform")
        // The flag is stored in loggedIn and read by updateTicketLabel.
        ticketViewModel.getRemoteConfig().observe(viewLifecycleOwner) { featureFlags ->
            loggedIn = featureFlags.isShortCodeEnabled
        }

        // valueOf throws on a name that isn't a ContactFormSubject constant.
        arguments?.getString("preselected")?.let {
            preselectedSubject = ContactFormSubject.valueOf(it)
        }

        arguments?.getString("preselected_ticket_id")?.let {
            ticketId = it
            // A preselected ticket gets its label and visible cancel button straight away, so a
            // jalvedor subject passes the ticket check without picking one.
            updateTicketLabel()
        }
    }

    override val webMessageSource: cz.pelvalin.fortuna.model.WebMessageSource? = null

    /**
     * Shows a fixed error under one text field when its predicate rejects the trimmed text. The
     * predicate receives null when the field has no text.
     */
    class FieldValidator(
        private val valueField: TextInputEditText,
        private val errorField: TextView,
        private val error: String,
        private val isValueValid: (String?) -> Boolean,
    ) {
        /**
         * Keeps the error text from being set again on repeated failures.
         */
        var errorShown = false

        fun validate(): Boolean {
            val value = valueField.text?.toString()?.trim { it <= ' ' }
            if (!isValueValid(value)) {
                if (!errorShown) {
                    errorShown = true
                    errorField.text = error
                    errorField.visibility = View.VISIBLE
                }
                return false
            } else {
                clearError()
                return true
            }
        }

        /**
         * Also called by the field watchers on each edit and by resetForm.
         */
        fun clearError() {
            errorShown = false
            errorField.visibility = View.GONE
        }
    }

    /**
     * Clears the errors on both the layout and the edit text, and hides the error area and icon,
     * undoing validateEmail.
     */
    private fun clearEmailError() {
        binding.let {
            it.inputLayoutEmail.run {
                error = null
                this.errorIconDrawable = null
                if (childCount == 2) {
                    val errorRelativeLayout = getChildAt(1)
                    errorRelativeLayout.visibility = View.GONE
                }
            }
            it.inputEmail.error = null
        }
    }

    /**
     * Revalidates on every edit, so the error appears and clears while the user types.
     */
    private val emailWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                validateEmail()
            }
        }

    /**
     * Edits only clear the error. The check itself waits for the send button.
     */
    private val ticketNumberWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                ticketNumberValidator?.clearError()
            }
        }

    private val bankAccountWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                bankAccountValidator?.clearError()
            }
        }
}
