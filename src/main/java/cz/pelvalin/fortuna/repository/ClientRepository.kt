/*
 * Resolves configured URLs for the client account and forwards each account operation (password
 * change, verification scan uploads, contact form, IBAN check, logout) unchanged to ClientService
 * together with the caller's callback. resolveUrl turns a lookup into one of three UrlResult
 * outcomes: success, missing with a fallback web view URL, or error. The only state held is the
 * service reference, so calls need no particular order.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.model.account.DocumentScanType
import cz.pelvalin.fortuna.services.rest.service.ClientService
import melnotro.account.PasswordChangeResponse
import melnotro.call.CancellableCall
import melnotro.call.ResponseCallback
import melnotro.call.UrlCallback
import app.cms.chat.ConfigurationHolder
import app.cms.chat.ConfigUrlsKt.getWebViewUrl
import melnotro.client.ClientIbanResponse
import app.content.ContactForm
import app.content.MailResponse
import okhttp3.ResponseBody
import melnotro.prematchbetslip.UrlResolver
import melnotro.prematchbetslip.UrlResult
import app.util.appendUtmParams
import java.io.File

/**
 * Repository used for the data obtained from the Client service.
 */
class ClientRepository(
    val clientService: ClientService,
) : UrlResolver {
    override suspend fun resolveUrl(
        type: String,
        key: String,
    ): UrlResult {
        // Any Throwable from the lookup, including one thrown by getUrlResponse itself, becomes
        // ErrorResult for the key rather than propagating.
        return try {
            // A null from getUrl(key) falls through to MissingResult. Type "onetimepayment_native"
            // keeps the URL exactly as returned, while every other type gets appendUtmParams
            // applied.
            clientService.getUrlResponse(type).getUrl(key)?.let { response ->
                when (type) {
                    "onetimepayment_native" -> UrlResult.SuccessResult(key, response)
                    else -> UrlResult.SuccessResult(key, response.appendUtmParams())
                }
            } ?: run {
                // The fallback URL is null when ConfigurationHolder.configuration has not been
                // set; otherwise it is getWebViewUrl for the same key.
                UrlResult.MissingResult(
                    key,
                    ConfigurationHolder.configuration?.let { getWebViewUrl(it, key) },
                )
            }
        } catch (e: Throwable) {
            UrlResult.ErrorResult(key)
        }
    }

    fun changePassword(
        callback: ResponseCallback<PasswordChangeResponse>,
        newPassword: String,
    ): CancellableCall<PasswordChangeResponse, PasswordChangeResponse> {
        // The service's CancellableCall is handed back unchanged, so results reach the caller only
        // through the supplied callback.
        return clientService.changePassword(callback, newPassword)
    }

    fun sendAlternativeVerifyScan(
        url: String,
        file: File?,
        paymentMethodType: String,
        callback: UrlCallback<ResponseBody>,
    ) {
        clientService.sendAlternativeVerifyScan(url, file, paymentMethodType, callback)
    }

    fun sendBankVerifyScan(
        url: String,
        file: File?,
        iban: String,
        callback: UrlCallback<ResponseBody>,
    ) {
        clientService.sendBankVerifyScan(url, file, iban, callback)
    }

    fun sendContactForm(
        form: ContactForm,
        callback: ResponseCallback<MailResponse>,
    ) {
        clientService.sendContactForm(form, callback)
    }

    fun sendDocumentVerifyScan(
        url: String,
        type1: DocumentScanType,
        type2: DocumentScanType,
        file: File?,
        file1: File?,
        file2: File?,
        file3: File?,
        callback: UrlCallback<ResponseBody>,
    ) {
        // Both scan types and all four nullable files are passed in the order received; the two
        // types are not checked against the files here.
        clientService.sendDocumentVerifyScan(
            url,
            type1,
            type2,
            file,
            file1,
            file2,
            file3,
            callback,
        )
    }

    fun uploadIdScans(
        url: String,
        file: File?,
        file1: File?,
        callback: UrlCallback<ResponseBody>,
    ) {
        clientService.uploadIdScans(url, file, file1, callback)
    }

    fun verifyIban(
        iban: String,
        callback: ResponseCallback<ClientIbanResponse>,
    ) {
        clientService.verifyIban(iban, callback)
    }

    fun logout() {
        clientService.logout()
    }

    /** resolveUrl under the name the cashier calls. */
    suspend fun fetchUrl(type: String, key: String): UrlResult = resolveUrl(type, key)
}
