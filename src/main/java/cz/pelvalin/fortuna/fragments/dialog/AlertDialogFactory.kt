/*
 * Builds the app's alert dialogs from translation keys, so callers pass keys and click listeners
 * instead of ready text. Most factories go through buildDialog or infoDialog, which translate each
 * key and return a created FtnAlertDialog that the caller still has to show. A few dialogs differ.
 * registrationFinishInfoDialog shows itself at once. The two web popups show themselves only after
 * their page finishes loading. autoLogoutDialog widens itself when shown. The login and logout
 * messages combine translated pieces, and buildLockoutText turns an hours, minutes and seconds
 * lockout into one sentence.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.fragments.webview.NativeFormWebViewFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import melnotro.adapters.EndpointSpinnerAdapter
import melnotro.adapters.StringListAdapter
import app.fentalio.ApiVersionLoader
import app.fentalio.EndpointListLoader
import melnotro.localisation.LocalisationService
import app.util.appendUtmParams
import app.util.isValidNickname
import melnotro.viewbinding.ChangeUsernameBinding
import melnotro.viewbinding.DialogEndpointBinding
import melnotro.viewbinding.PopupWebviewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Singleton Koin component: the two repositories below are injected lazily, on first access, and
 * then shared by every factory method. The loaders in createEndpointDialog are resolved again on
 * each call.
 */
internal object AlertDialogFactory : KoinComponent {
    private val translations: TranslationsRepository by inject()
    private val localisation: LocalisationService by inject()

    /**
     * Has no negative listener, so the close button carries no callback. Only the positive button
     * runs caller code.
     */
    fun registrationFinishDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "registration.finish.alert.title.general",
            "registration.finish.alert.message.general",
            "registration.finish.alert.button.general",
            "registration.finish.alert.close.general",
            positive,
            null,
        )
    }

    /**
     * Reads errorArgs as hours, minutes and seconds, at indices 0, 1 and 2, so the array needs at
     * least three elements. Hours and minutes become empty strings when zero, so they drop out of
     * the sentence, but seconds is always formatted. For example, [0, 5, 30] gives an empty hours
     * part, a minutes part built from "5", and a seconds part built from "30". The parts are then
     * filled into the text template along with errorCode.
     */
    private fun buildLockoutText(
        errorArgs: IntArray,
        repo: TranslationsRepository,
        errorCode: Int,
    ): String {
        val hh = errorArgs[0].takeIf { it != 0 }?.let { repo.formatEnumTranslation("login.dialog.unsuccess.hours", it.toString(), errorArgs[0].toString()) }.orEmpty()
        val mm = errorArgs[1].takeIf { it != 0 }?.let { repo.formatEnumTranslation("login.dialog.unsuccess.minutes", it.toString(), errorArgs[1].toString()) }.orEmpty()
        val ss = repo.formatEnumTranslation("login.dialog.unsuccess.seconds", errorArgs[2].toString(), errorArgs[2].toString())
        return repo.formatWithParts(
            "login.dialog.unsuccess.text",
            errorCode,
            hh,
            mm,
            ss,
        )
    }

    fun matchEndDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context = context,
            titleKey = "match.end.dialog.title",
            messageKey = "match.end.dialog.message",
            positiveButtonKey = "match.end.dialog.ok",
        )
    }

    /**
     * Both buttons get listeners here, unlike loginRequestGeneralDialog, which shares the title
     * and button keys but uses a general message and has no cancel callback.
     */
    fun loginRequestDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "dialog.request.login.title",
            "dialog.request.login.message",
            "dialog.request.login.open",
            "dialog.request.login.cancel",
            positive,
            negative,
        )
    }

    fun loginRequestGeneralDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "dialog.request.login.title",
            "dialog.request.login.message.general",
            "dialog.request.login.open",
            "dialog.request.login.cancel",
            positive,
            null,
        )
    }

    /**
     * The caller's flagSent listener is attached to the negative button, which uses the "don't
     * display again" key. The confirm button has no listener.
     */
    fun forumFlagDialog(
        context: Context,
        flagSent: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "dialog.forum.flag.title",
            "dialog.forum.flag.text",
            "dialog.forum.flag.confirm",
            "dialog.forum.flag.dontdisplayagain",
            null,
            flagSent,
        )
    }

    /**
     * Unlike the other factories, this one calls show() itself and returns the dialog already
     * visible. The positive button opens the native form web view with the argument "6".
     */
    fun registrationFinishInfoDialog(context: Context): FtnAlertDialog {
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(translations.translate("registration.finish.alert.title"))
            .setMessage(translations.translate("registration.finish.alert.message"))
            .setPositiveButton(
                translations.translate("registration.finish.alert.button"),
            ) { _, _ ->
                Navigation.openWebView(
                    context,
                    NativeFormWebViewFragment.createArguments("6"),
                )
            }
            .setNegativeButton(
                translations.translate("registration.finish.alert.close"),
                null,
            )
            .show()
    }

    /**
     * Each ticket dialog from here on is an infoDialog with one confirm button and no callback.
     * The title key and message key vary.
     */
    fun ticketPickerDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "fusion.contactform.ticketpicker",
            "ticket.verify.notselected",
            "ticket.verify.dialog.confirm",
        )
    }

    fun emptyTicketInputsDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "ticket.verify.dialog.title",
            "ticket.verify.empty.inputs",
            "ticket.verify.dialog.confirm",
        )
    }

    fun invalidBarcodeDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "ticket.verify.dialog.title",
            "ticket.verify.invalid.barcode",
            "ticket.verify.dialog.confirm",
        )
    }

    fun invalidTicketCodeDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "ticket.verify.dialog.title",
            "ticket.verify.invalid.code",
            "ticket.verify.dialog.confirm",
        )
    }

    /**
     * The positive listener may be null. The negative button is labelled with the settings key and
     * runs the caller's negative listener.
     */
    fun ticketPermissionDialog(
        context: Context,
        positiveButtonDialogClickListener: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "ticket.verify.permission.title",
            "ticket.verify.permission.message",
            "ticket.verify.dialog.confirm",
            "ticket.verify.permission.settings",
            positiveButtonDialogClickListener,
            negative,
        )
    }

    fun ticketServerErrorDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "ticket.verify.dialog.title",
            "ticket.verify.server.error",
            "ticket.verify.dialog.confirm",
        )
    }

    fun ticketLottoErrorDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "ticket.verify.dialog.title",
            "ticket.verify.scanned.ssbt.lotto.error",
            "ticket.verify.dialog.confirm",
        )
    }

    /**
     * Returns nothing: the dialog is created here but shown only from onPageFinished, so it
     * appears once the page has loaded. If appendUtmParams returns null, no page is loaded, and so
     * the dialog is never shown. The title is set only for a non-empty key.
     */
    fun showWebPopup(
        context: Context,
        url: String,
        titleKey: String?,
        positiveKey: String,
        negativeKey: String,
        listener: DialogInterface.OnClickListener,
       onShowListener: DialogInterface.OnShowListener?,
    ) {
        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)
        if (!titleKey.isNullOrEmpty()) {
            builder.setTitle(translations.translate(titleKey))
        }
        val binding = PopupWebviewBinding.inflate(LayoutInflater.from(context))
        val webview = binding.popupWebview
        // The layout's own title view is hidden, so only the dialog builder's title, if one was
        // set, is visible.
        binding.popupTitle.isVisible = false
        builder.setCustomView(binding.root)
        // Both buttons share one listener, which tells them apart by the `which` argument.
        // Cancelling by back or an outside touch is passed to the same listener as
        // BUTTON_NEGATIVE, so cancel and the negative button look the same to the caller.
        builder.setNegativeButton(translations.translate(negativeKey), listener)
            .setPositiveButton(translations.translate(positiveKey), listener)
            .setOnCancelListener { dialog -> invokeNegativeListener(listener, dialog) }
        val dialog = builder.create()
        // The show listener is attached to the created dialog, not the builder, so it runs when
        // onPageFinished calls show().
        dialog.setOnShowListener(onShowListener)
        webview.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    super.onPageFinished(view, url)
                    dialog.show()
                }

                // Links inside the popup are not followed
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // Returning true tells the WebView the app has handled the request, so the
                    // popup never navigates away from the loaded page.
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    return true
                }
            }
        // The page is loaded only after the client is installed, so onPageFinished is sure to
        // reach this client.
        url.appendUtmParams()?.let { webview.loadUrl(it) }
        webview.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The terms page in a web popup, with the given (already translated) title and buttons. Both
     * buttons reach listenerYes, which tells them apart by `which`. Like showWebPopup, it shows
     * itself once the page has loaded.
     */
    fun termsDialog(
        context: Context,
        url: String,
        title: String,
        buttonYes: String,
        buttonNo: String,
        listenerYes: DialogInterface.OnClickListener,
        onCancelDialogListener: DialogInterface.OnCancelListener?,
    ) {
        // Unlike showWebPopup, the URL is loaded as given, without UTM parameters, and cancelling
        // goes to a separate cancel listener instead of being mapped to a button.
        val binding = PopupWebviewBinding.inflate(LayoutInflater.from(context))
        binding.popupTitle.isVisible = false
        val dialog = FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(title)
            .setCustomView(binding.root)
            .setPositiveButton(buttonYes, listenerYes)
            .setNegativeButton(buttonNo, listenerYes)
            .setOnCancelListener(onCancelDialogListener)
            .create()
        binding.popupWebview.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    dialog.show()
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
            }
        binding.popupWebview.loadUrl(url)
    }

    /**
     * The message is built line by line. First comes the logout text, from logoutKey or the
     * default key. An error line follows when errorCode is present. The hint line follows unless
     * hideLogoutMessage is set. The lockout wording is used only when errorArgs exists and one of
     * its first three values is nonzero. For example, code 5 with [0, 0, 0] falls back to the
     * count-based error-code text. The dialog cannot be cancelled, so the user must press a
     * button.
     */
    fun autoLogoutDialog(
        context: Context,
        errorCode: Int?,
        errorArgs: IntArray?,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener,
        logoutKey: String?,
        hideLogoutMessage: Boolean,
    ): FtnAlertDialog {
        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)

        StringBuilder().run {
            append(translations.translate(logoutKey ?: "client.autologout"))
            if (errorCode != null) {
                append("\n")
                append(
                    if (errorArgs != null && (errorArgs[0] != 0 || errorArgs[1] != 0 || errorArgs[2] != 0)) {
                        buildLockoutText(errorArgs, translations, errorCode)
                    } else {
                        translations.translateWithCount(
                            "betsys.invoker.errorcode",
                            errorCode,
                        )
                    },
                )
            }
            if (!hideLogoutMessage) {
                append("\n")
                append(localisation.getString(StringKey.CLIENT_AUTO_LOGOUT_HINT))
            }
            builder.setMessage(toString())
        }

        builder.setNegativeButton(translations.translate("about.dialog.close"), negative)
        builder.setPositiveButton(translations.translate("login.confirm"), positive)
        builder.setCancelable(false)

        val dialog = builder.create()
        // The width change runs on show, after the dialog's window exists, and stretches the
        // dialog to the full width of its parent.
        dialog.setOnShowListener {
            dialog.fitDialogWidth()
        }
        return dialog
    }

    /**
     * The caller owns the binding and passes it in already inflated. The format error is set
     * before any typing, so an empty field starts with the error shown. The positive button gets a
     * null listener here, and the dialog cannot be cancelled.
     */
    fun usernameChangeDialog(
        context: Context,
        binding: ChangeUsernameBinding,
        negativeKey: String,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        val builder = FtnAlertDialog.Builder(context, R.style.BaseDialog)
        binding.message.text =
            translations.translate("dialog.change.username.message")
        binding.inputLayoutUsername.hint =
            translations.translate("dialog.change.username.hint")
        binding.inputLayoutUsername.error =
            translations.translate("dialog.change.username.format")
        binding.inputUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // Rechecks the whole text after every edit. A valid nickname clears and disables the
            // error. Any other text restores the translated format message.
            override fun afterTextChanged(s: Editable) {
                with(binding) {
                    if (s.toString().isValidNickname()) {
                        inputLayoutUsername.isErrorEnabled = false
                        inputLayoutUsername.error = null
                    } else {
                        inputLayoutUsername.isErrorEnabled = true
                        inputLayoutUsername.error =
                            translations.translate("dialog.change.username.format")
                    }
                }
            }
        })
        builder.setCancelable(false)
        builder.setCustomView(binding.root)
        builder.setTitle(translations.translate("dialog.change.username.title"))
        builder.setPositiveButton(
            translations.translate("dialog.change.username.submit"),
            null,
        )
        builder.setNegativeButton(
            translations.translate(negativeKey),
            negative,
        )
        return builder.create()
    }

    /**
     * This is the shared one-button dialog: its positive button has no listener, and the only
     * callback is the optional dismiss listener. It is created here but not shown.
     */
    private fun infoDialog(
        context: Context,
        titleKey: String,
        messageKey: String,
        positiveButtonKey: String,
        onDismissListener: OnDismissListener? = null,
    ): FtnAlertDialog {
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(translations.translate(titleKey))
            .setMessage(translations.translate(messageKey))
            .setOnDismissListener(onDismissListener)
            .setPositiveButton(
                translations.translate(positiveButtonKey),
                null,
            )
            .create()
    }

    fun excludedClientDialog(
        context: Context,
        onDismissListener: OnDismissListener?,
    ): FtnAlertDialog {
        return infoDialog(
            context,
            "client.excluded.title",
            "client.excluded.message",
            "about.dialog.close",
            onDismissListener,
        )
    }

    /**
     * Cannot be cancelled, so the dialog closes only through continue-registration or logout, and
     * each runs the caller's listener.
     */
    fun finishRegistrationDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        val message = translations.translate("login.dialog.finish.registration.message")
        val title = translations.translate("login.dialog.finish.registration.title")
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                text = translations.translate("login.dialog.finish.registration"),
                listener = positive,
            )
            .setNegativeButton(
                text = translations.translate("login.dialog.finish.registration.logout"),
                listener = negative,
            )
            .create()
    }

    fun biometricFailedDialog(
        context: Context,
        onDismissListener: OnDismissListener?,
    ): FtnAlertDialog {
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(translations.translate("login.dialog.unsuccess.title"))
            .setMessage(translations.translate("login.dialog.unsuccess.biometric.message"))
            .setPositiveButton(translations.translate("login.dialog.ok"), null)
            .setOnDismissListener(onDismissListener)
            .create()
    }

    /**
     * The message is chosen in order. First, if either errorCode or errorArgs is missing,
     * errorMessageKey is shown as it is, without translation, and the default text is used only
     * when that is null. Next, any nonzero lockout value gives the lockout sentence. Otherwise the
     * count-based text for errorCode is shown. The neutral forgotten-password button may have a
     * null listener.
     */
    fun unsuccessLoginDialog(
        context: Context,
        errorCode: Int?,
        errorArgs: IntArray?,
        errorMessageKey: String?,
        onDismissListener: OnDismissListener?,
        forgottenPasswordDialogClickListener: DialogInterface.OnClickListener? = null,
    ): FtnAlertDialog {
        val message = when {
            errorCode == null || errorArgs == null -> errorMessageKey ?: translations.translate("login.dialog.unsuccess.text")
            errorArgs[0] != 0 || errorArgs[1] != 0 || errorArgs[2] != 0 -> buildLockoutText(errorArgs, translations, errorCode)
            else -> translations.translateWithCount(
                "login.dialog.unsuccess.text",
                errorCode,
            )
        }
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(translations.translate("login.dialog.unsuccess.title"))
            .setMessage(message)
            .setPositiveButton(translations.translate("login.dialog.ok"), null)
            .setNeutralButton(
                translations.translate("login.forgotten.password"),
                forgottenPasswordDialogClickListener,
            )
            .setOnDismissListener(onDismissListener)
            .create()
    }

    fun tcFailedDialog(
        context: Context,
        onDismissListener: OnDismissListener?,
    ): FtnAlertDialog {
        return infoDialog(
            context,
            "login.dialog.unsuccess.title",
            "login.dialog.unsuccess.tc",
            "login.dialog.ok",
            onDismissListener,
        )
    }

    fun verifyFailedDialog(
        context: Context,
        errorCode: Int?,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        val message: String
        val title: String
        // Error code 114 switches both title and message to the account-disabled texts. Any other
        // code, or null, gets the general verification-failed texts. The buttons are the same in
        // both cases.
        if (errorCode == 114) {
            message = translations.translate("login.dialog.account.disabled.message")
            title = translations.translate("login.dialog.account.disabled.title")
        } else {
            message = translations.translate("login.dialog.verify.failed.message")
            title = translations.translate("login.dialog.verify.failed.title")
        }
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                translations.translate("login.dialog.ok"),
                positive,
            )
            .setNegativeButton(translations.translate("login.dialog.contacts"), negative)
            .create()
    }

    /**
     * The message comes from the localisation service, not the translations repository, and the
     * dialog has a single button.
     */
    fun logoutDialog(
        context: Context,
        buttonClickListener: DialogInterface.OnClickListener?,
    ): FtnAlertDialog {
        val message = localisation.getString(StringKey.CLIENT_LOGOUT_DIALOG)
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setMessage(message)
            .setPositiveButton(
                translations.translate("about.dialog.close"),
                buttonClickListener,
            )
            .create()
    }

    fun noMatchesDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "dialog.nomatches.title",
            "dialog.nomatches.message",
            "dialog.nomatches.close",
            null,
        )
    }

    fun unknownForumKindDialog(
        context: Context,
        positive: DialogInterface.OnClickListener,
        negative: DialogInterface.OnClickListener,
    ): FtnAlertDialog {
        return buildDialog(
            context,
            "",
            "dialog.forum.unknown.kind.desc",
            "dialog.forum.unknown.kind.open",
            "dialog.forum.unknown.kind.cancel",
            positive,
            negative,
            cancelable = false,
        )
    }

    /**
     * The dialog uses literal English title and button texts, not translation keys, and cannot be
     * cancelled. The endpoint list is the loaded endpoints followed by the two custom options, in
     * that fixed order.
     */
    fun createEndpointDialog(
        context: Context,
        urlInputBinding: DialogEndpointBinding,
    listener: DialogInterface.OnClickListener,
    ): AlertDialog {
        val apiVersions = get<ApiVersionLoader>().loadApiVersions()
        val endpoints = get<EndpointListLoader>().loadEndpoints()
        val endpointOptions: List<EndpointSpinnerAdapter.EndpointOption> = endpoints.map {
            EndpointSpinnerAdapter.EndpointOption.EndpointItem(
                it,
            )
        } + listOf(
            EndpointSpinnerAdapter.EndpointOption.CustomNewApiOption.INSTANCE,
            EndpointSpinnerAdapter.EndpointOption.CustomOldApiOption.INSTANCE,
        )

        urlInputBinding.spinnerName.adapter = StringListAdapter(apiVersions)
        // The same endpointOptions list feeds the adapter and the selection lookup, so a spinner
        // position always maps to the same option. With three loaded endpoints, positions 3 and 4
        // are the custom options.
        urlInputBinding.spinnerUrl.adapter = EndpointSpinnerAdapter(endpointOptions)

        urlInputBinding.spinnerUrl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                val selectedItem = endpointOptions[position]
                val editTextUrl = urlInputBinding.editTextUrl
                // The URL field is only shown for the custom options
                editTextUrl.visibility = when (selectedItem) {
                    is EndpointSpinnerAdapter.EndpointOption.CustomNewApiOption, is EndpointSpinnerAdapter.EndpointOption.CustomOldApiOption -> View.VISIBLE
                    else -> View.GONE
                }
            }

            // With nothing selected, the URL field keeps whatever visibility it had last.
            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        val builder = AlertDialog.Builder(context, R.style.BaseDialog)

        builder.setCancelable(false)
        builder.setView(urlInputBinding.root)
        builder.setTitle("OpenShift url")

        builder.setPositiveButton("Submit", listener)
        return builder.create()
    }

    /**
     * Each key is passed through translate, including the button keys. A null listener leaves that
     * button without a callback. The dialog can be cancelled unless cancelable is false.
     */
    fun buildDialog(
        context: Context,
        titleKey: String,
        messageKey: String,
        positiveKey: String,
        negativeKey: String,
        positiveDialogClickListener: DialogInterface.OnClickListener?,
        negativeDialogClickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean = true,
    ): FtnAlertDialog {
        return FtnAlertDialog.Builder(context, R.style.BaseDialog)
            .setTitle(translations.translate(titleKey))
            .setMessage(translations.translate(messageKey))
            .setPositiveButton(
                translations.translate(positiveKey),
                positiveDialogClickListener,
            )
            .setNegativeButton(
                translations.translate(negativeKey),
                negativeDialogClickListener,
            )
            .setCancelable(cancelable)
            .create()
    }

    /**
     * Lets a cancel reach the same click listener as the buttons by posing as a negative-button
     * press. The dialog argument may be null.
     */
    private fun invokeNegativeListener(
        listener: DialogInterface.OnClickListener,
        dialog: DialogInterface?,
    ) {
        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * The window is null until the dialog has one, which is why this is only called from a show
     * listener. Setting the changed attributes back on the window is what makes it apply the new
     * width. If there is no window, nothing changes.
     */
    private fun FtnAlertDialog.fitDialogWidth() {
        val attributes = window?.attributes
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = attributes
        }
    }

    /**
     * Uses the confirm key, not "login.dialog.ok", and has no dismiss listener.
     */
    fun biometricsNotEnrolledDialog(context: Context): FtnAlertDialog {
        return infoDialog(
            context,
            "biometrics.dialog.notenrolled.title",
            "biometrics.dialog.notenrolled.message",
            "login.dialog.confirm",
        )
    }
}
