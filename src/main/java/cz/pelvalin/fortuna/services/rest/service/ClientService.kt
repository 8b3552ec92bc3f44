/*
 * Wraps the client REST endpoints: account changes, contact and verification uploads, consent,
 * overview fetches, keep-alive, login, relogin and logout. Calls come in three styles: Retrofit
 * calls handed to CancellableCall or enqueued with a callback, blocking execute() calls inside
 * coroutines launched on this service's own scope, and suspend functions. Login, relogin and
 * logout all run inside loginMutexService's lock and report their outcome to UserRepository and
 * Analytics; only relogin also returns a value. Logout, relogin and keep-alive choose between
 * loginApi or keepAliveApi and clientApi by isUsingNewApi.isSetEndpoint(). Login and logout raise
 * the shared idling-resource counter before starting and call ensureRegistered when they finish.
 */
package cz.pelvalin.fortuna.services.rest.service

import android.webkit.MimeTypeMap

import cz.pelvalin.fortuna.model.account.DocumentScanType
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.PopupRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.api.ClientApi
import cz.pelvalin.fortuna.services.rest.api.KeepAliveApi
import cz.pelvalin.fortuna.services.rest.api.LoginApi
import cz.pelvalin.fortuna.services.rest.callback.ClientKeepAliveOverviewCallback
import cz.pelvalin.fortuna.services.rest.callback.ClientOverviewCallback
import cz.pelvalin.fortuna.services.rest.callback.ClientResponseCallback
import cz.pelvalin.fortuna.utils.analytics.Analytics

import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException

import melnotro.account.ChangePasswordRequest
import melnotro.account.ChangePasswordResponse
import melnotro.account.ChangeUsernameResponse
import app.client.ClientLoginResponse
import app.client.ClientVerifyResponse
import app.client.GetUrlResponse
import melnotro.client.LoginRequest
import melnotro.call.CancellableCall
import melnotro.call.ResponseCallback
import melnotro.call.UrlCallback
import melnotro.client.ClientIbanResponse
import melnotro.client.ClientOverview
import app.content.ContactForm
import app.content.MailResponse
import melnotro.dispatch.DispatcherProvider
import app.fentalio.SetEndpointChecker
import app.util.IdlingResourceHolder
import melnotro.logging.Logger
import app.network.NetworkLogger
import melnotro.notification.NotificationConfig
import melnotro.notification.PushManager
import app.crypto.keystore.EncryptedMapCodec
import melnotro.settingsstore.SettingsStore

import java.io.File
import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import retrofit2.Call
import retrofit2.Response

/**
 * Constructor parameters carry the APIs and collaborators. Further dependencies are pulled from
 * Koin through KoinComponent. Because the class is its own CoroutineScope, the launch calls in
 * login, logout and acceptTermsAndFinishLogin start children of coroutineContext.
 */
class ClientService(
    private val clientApi: ClientApi,
    private val loginApi: LoginApi,
    private val keepAliveApi: KeepAliveApi,
    private val appDispatchers: DispatcherProvider,
    private val isUsingNewApi: SetEndpointChecker,
    private val loginMutexService: LoginMutexService
) : KoinComponent, CoroutineScope {

    /**
     * Injected lazily by Koin, so each of these is resolved on first access, not at construction.
     */
    private val security: EncryptedMapCodec by inject()
    private val persistentData: PersistentData by inject()
    private val persistedDataProvider: SettingsStore by inject()
    private val commonIdlingResource: IdlingResourceHolder by inject()
    private val userRepository: UserRepository by inject()

    /**
     * In login, AUTO_LOGIN sends android = true to analytics and adds "(autologin)" to the request
     * log. BIOMETRICS sends fingerprint = true. MANUAL_LOGIN sets both flags false.
     */
    enum class LoginType {
        AUTO_LOGIN, MANUAL_LOGIN, BIOMETRICS
    }

    /**
     * Default dispatcher for this scope. Every launch in this class that does blocking network
     * work passes appDispatchers.io explicitly instead.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.default

    /**
     * Resends request to fetch a new overview
     */
    private fun loadOverview(callback: ClientResponseCallback, force: Boolean) {
        // Logs under a tag that carries the callback's request id, together with the force flag
        // and the current cookie header, so the matching response can be found in the log.
        Logger.logToFile(
            "ClientOverviewRequest-${callback.requestId}",
            "overview request $force - ${NetworkLogger.instance.cookieHeader()}"
        )

        // Runs on a new scope built on Dispatchers.Default, not on this service's
        // coroutineContext.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // The force flag goes to the API as the text "true" or "false".
                val clientOverview = clientApi.overview(if (force) "true" else "false", null)
                callback.onSuccess(clientOverview)
            } catch (exception: Exception) {
                callback.onError()
            }
        }
    }

    /**
     * Wraps the Retrofit call and the callback in a CancellableCall and returns it, so the caller
     * can cancel. The last API argument is always an empty string.
     */
    fun changeUsername(
        oldUsername: String,
        newUsername: String,
        password: String,
        callback: ResponseCallback<ChangeUsernameResponse>
    ): CancellableCall<ChangeUsernameResponse, ChangeUsernameResponse> =
        CancellableCall.create(
            clientApi.changeUsername(oldUsername, newUsername, password, ""),
            callback
        )

    /**
     * The new password is wrapped in a ChangePasswordRequest body. The returned handle lets the
     * caller cancel.
     */
    fun changePassword(
        callback: ResponseCallback<ChangePasswordResponse>,
        newPassword: String
    ): CancellableCall<ChangePasswordResponse, ChangePasswordResponse> =
        CancellableCall.create(
            clientApi.changePassword(ChangePasswordRequest(newPassword)),
            callback
        )

    /**
     * Sends the contact form as a multipart request. Each text field becomes its own text/plain
     * part. The optional attachment is always labelled ATTACHMENT_TYPE, whatever its extension.
     */
    fun sendContactForm(form: ContactForm, callback: ResponseCallback<MailResponse>) {
        // When form.file is null, both fileBody and formDataPart are null, and the API receives a
        // null part.
        val fileBody: RequestBody? =
            form.file?.let { it.asRequestBody(ATTACHMENT_TYPE.toMediaTypeOrNull()) }
        val formDataPart = form.file?.let { file ->
            fileBody?.let { MultipartBody.Part.createFormData("file", file.name, fileBody) }
        }

        // Nullable fields go through orEmpty(), so a missing value is still sent as an empty part.
        // topic, message and phoneVersion are converted directly.
        val mediaType = "text/plain".toMediaTypeOrNull()
        // The request is enqueued asynchronously, and the result comes back only through callback.
        clientApi.sendContactForm(
            form.firstName.orEmpty().toRequestBody(mediaType),
            form.surname.orEmpty().toRequestBody(mediaType),
            form.username.orEmpty().toRequestBody(mediaType),
            form.email.orEmpty().toRequestBody(mediaType),
            form.topic.toRequestBody(mediaType),
            form.ticketNumber.orEmpty().toRequestBody(mediaType),
            form.message.toRequestBody(mediaType),
            form.androidVersion.orEmpty().toRequestBody(mediaType),
            form.appVersion.orEmpty().toRequestBody(mediaType),
            form.phoneVersion.toRequestBody(mediaType),
            form.bankAccount.orEmpty().toRequestBody(mediaType),
            formDataPart
        ).enqueue(callback)
    }

    /**
     * id must be non-null: it is unwrapped with !!, which throws before the call is built. The
     * last API argument is always null.
     */
    fun sendConsent(
        id: Int?,
        brand: String?,
        consent: ConsentStatus,
        callback: ResponseCallback<Any>
    ): CancellableCall<Any, Any> =
        CancellableCall.create(
            clientApi.setConsent(id!!, brand, consent, null),
            callback
        )

    /**
     * Logs the user out in the background. The optional onLoggedOut runs only when the request
     * finishes without a caught exception.
     */
    fun logout(onLoggedOut: (() -> Unit)? = null) {
        // The idling counter is raised before the coroutine starts. Both onLogoutSuccess and
        // onLogoutFailure call ensureRegistered afterwards.
        commonIdlingResource.getIdlingResource().increment()
        launch(appDispatchers.io) {
            // Runs inside the same lock that login and relogin use.
            loginMutexService.withLock {
                // A fresh request id per logout keeps its log tag unique.
                val uniId = NetworkLogger.instance.nextRequestId()
                Logger.logToFile(
                    "ClientLogoutRequest-$uniId",
                    "logout request${NetworkLogger.instance.cookieHeader()}"
                )

                try {
                    // PushManager is resolved from Koin at call time. When it has no config, the
                    // shared companion EMPTY_NOTIFICATION_CONFIG is used instead.
                    val notificationConfig: NotificationConfig =
                        get<PushManager>().config ?: EMPTY_NOTIFICATION_CONFIG

                    notificationConfig.adjustLogOutOnlyForThisDevice()

                    // On the new endpoint, the stored remember-me token, if any, is attached to
                    // the config and the request goes through loginApi. Otherwise the request goes
                    // through clientApi.
                    if (isUsingNewApi.isSetEndpoint()) {
                        persistentData.rememberMeToken?.let {
                            notificationConfig.setRememberMeToken(it)
                        }
                        // execute() blocks, which is why this runs on the io dispatcher. The
                        // response status is not inspected: a non-2xx reply still takes the
                        // success path. Only a thrown IOException or RuntimeException leads to
                        // onLogoutFailure.
                        loginApi.logout(notificationConfig).execute()
                    } else {
                        clientApi.logout(notificationConfig).execute()
                    }
                    // Runs before onLogoutSuccess, so the caller's hook fires before the analytics
                    // reset and the repository update.
                    onLoggedOut?.invoke()
                    onLogoutSuccess()
                } catch (exception: IOException) {
                    onLogoutFailure()
                } catch (exception: RuntimeException) {
                    onLogoutFailure()
                } finally {
                    // Persistent data is invalidated on every exit from the try, success or
                    // failure.
                    persistentData.invalidate()
                }
            }
        }
    }

    /**
     * Updates the repository and re-registers the idling resource like onLogoutSuccess, but leaves
     * the analytics state unchanged.
     */
    private fun onLogoutFailure() {
        userRepository.setLogoutResult()
        commonIdlingResource.ensureRegistered()
    }

    /**
     * Clears the analytics login state and user id before reporting the logout result.
     */
    private fun onLogoutSuccess() {
        Analytics.trackEvent("user_logged_out")
        Analytics.setUserLoggedIn(false)
        Analytics.setUserId(null)

        userRepository.setLogoutResult()
        commonIdlingResource.ensureRegistered()
    }

    /**
     * Blocks the calling thread. relogin calls it from inside withLockBlocking. IO and conversion
     * failures propagate to the caller. A non-2xx reply returns null and clears the analytics user
     * id.
     */
    @Throws(Exception::class)
    fun getOverviewNotSuspending(): ClientOverview? {
        return clientApi.overviewNotSuspending("false", null).execute().let { response ->
            if (response.isSuccessful) {
                // A successful reply with an empty body also sets the user id to null and returns
                // null.
                Analytics.setUserId(response.body()?.userId)
                response.body()
            } else {
                Analytics.setUserId(null)
                null
            }
        }
    }

    /**
     * Suspends instead of blocking. The force flag is always "false", and errors are thrown, not
     * mapped.
     */
    @Throws(Exception::class)
    suspend fun getOverview(): ClientOverview = clientApi.overview("false", null)

    /**
     * The created CancellableCall is not returned, so the result arrives only through callback and
     * the caller holds no handle.
     */
    fun verifyIban(
        iban: String,
        callback: ResponseCallback<ClientIbanResponse>
    ) {
        CancellableCall.create(clientApi.verifyIban(iban, ""), callback)
    }

    /**
     * Like verifyIban, but returns the handle. The second API argument is always an empty string.
     */
    fun verifyPhone(
        code: String,
        callback: ResponseCallback<ClientVerifyResponse>
    ): CancellableCall<ClientVerifyResponse, ClientVerifyResponse> =
        CancellableCall.create(clientApi.verify(code, ""), callback)

    /**
     * Uploads a bank-verification scan as the "document" part plus the IBAN as text. The MIME type
     * is taken from the file extension.
     */
    fun sendBankVerifyScan(url: String, attachment: File?, iban: String, callback: UrlCallback<ResponseBody>) {
        // The dot is escaped so the split is on a literal '.', and trailing empty pieces are
        // dropped. For example, "scan.png" gives ["scan","png"], while both "scan" and "scan."
        // give ["scan"].
        val regex = "\\."
        val fileExtension = attachment?.name?.split(regex.toRegex())?.dropLastWhile { it.isEmpty() }

        // With no attachment or fewer than two pieces, the type is image/jpeg. Otherwise the last
        // piece is looked up in Android's MimeTypeMap, which returns null for an unknown
        // extension.
        val mimeType = when {
            fileExtension == null || fileExtension.size < 2 ->
                "image/jpeg"

            else -> {
                val extension = fileExtension.last()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        // A null lookup result falls back to image/jpeg here, so the body always gets a media
        // type.
        val fileBody: RequestBody? = attachment?.let { attachedFile ->
            return@let attachedFile.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
        }

        // A null attachment gives a null part, and the request is then sent without the file.
        val formDataPart =
            attachment?.let { file ->
                fileBody?.let { MultipartBody.Part.createFormData("document", file.name, fileBody) }
            }

        val mediaType = "text/plain".toMediaTypeOrNull()
        // url is passed to clientApi as given. The IBAN travels as a text/plain part.
        clientApi.sendBankVerifyScan(url, iban.toRequestBody(mediaType), formDataPart).enqueue(callback)
    }

    /**
     * Same MIME and part rules as sendBankVerifyScan. The file goes in the "documentScan" part,
     * and paymentMethodType is sent as text.
     */
    fun sendAlternativeVerifyScan(url: String, attachment: File?, paymentMethodType: String, callback: UrlCallback<ResponseBody>) {
        val regex = "\\."
        val fileExtension = attachment?.name?.split(regex.toRegex())?.dropLastWhile { it.isEmpty() }

        val mimeType = when {
            fileExtension == null || fileExtension.size < 2 ->
                "image/jpeg"

            else -> {
                val extension = fileExtension.last()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        val fileBody: RequestBody? = attachment?.let { attachedFile ->
            return@let attachedFile.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
        }

        val formDataPart =
            attachment?.let { file ->
                fileBody?.let { MultipartBody.Part.createFormData("documentScan", file.name, fileBody) }
            }

        val mediaType = "text/plain".toMediaTypeOrNull()
        clientApi.sendScan(url, paymentMethodType.toRequestBody(mediaType), formDataPart)
            .enqueue(callback)
    }

    /**
     * Uploads up to four scans, the front and back of two documents, each under its own part name.
     * Each file is handled on its own, and a null file gives a null part.
     */
    fun sendDocumentVerifyScan(
        url: String,
        type1: DocumentScanType,
        type2: DocumentScanType,
        file1: File?,
        file2: File?,
        file3: File?,
        file4: File?,
        callback: UrlCallback<ResponseBody>
    ) {
        val regex = "\\."

        // Inline form of the extension rule: two or more pieces mean a MimeTypeMap lookup, and
        // anything else means image/jpeg. For example, "id.front.png" gives three pieces and looks
        // up "png".
        val firstFrontFormDataPart = file1?.let { file ->
            val fileExtension = file.name.split(regex.toRegex()).dropLastWhile { it.isEmpty() }
            val mimeType = if (fileExtension.size >= 2) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.last())
            } else {
                "image/jpeg"
            }
            // A null MimeTypeMap result falls back to image/jpeg here.
            val fileBody = file.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
            MultipartBody.Part.createFormData("firstDocumentFrontPage", file.name, fileBody)
        }

        val firstBackFormDataPart = file2?.let { file ->
            val fileExtension = file.name.split(regex.toRegex()).dropLastWhile { it.isEmpty() }
            val mimeType = if (fileExtension.size >= 2) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.last())
            } else {
                "image/jpeg"
            }
            val fileBody = file.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
            MultipartBody.Part.createFormData("firstDocumentBackPage", file.name, fileBody)
        }

        val secondFrontFormDataPart = file3?.let { file ->
            val fileExtension = file.name.split(regex.toRegex()).dropLastWhile { it.isEmpty() }
            val mimeType = if (fileExtension.size >= 2) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.last())
            } else {
                "image/jpeg"
            }
            val fileBody = file.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
            MultipartBody.Part.createFormData("secondDocumentFrontPage", file.name, fileBody)
        }

        val secondBackFormDataPart = file4?.let { file ->
            val fileExtension = file.name.split(regex.toRegex()).dropLastWhile { it.isEmpty() }
            val mimeType = if (fileExtension.size >= 2) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.last())
            } else {
                "image/jpeg"
            }
            val fileBody = file.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
            MultipartBody.Part.createFormData("secondDocumentBackPage", file.name, fileBody)
        }

        // type1 and type2 are sent as the text of their toString(), each as a text/plain part.
        clientApi.sendDocumentVerifyScan(
            url,
            type1.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            type2.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            firstFrontFormDataPart,
            firstBackFormDataPart,
            secondFrontFormDataPart,
            secondBackFormDataPart
        ).enqueue(callback)
    }

    /**
     * Uploads the front and back of one ID. The part names match the first-document names used by
     * sendDocumentVerifyScan. The MIME rule is the same as in the other scan uploads.
     */
    fun uploadIdScans(url: String, file1: File?, file2: File?, callback: UrlCallback<ResponseBody>) {
        val regex = "\\."
        val frontIdFileExtension = file1?.name?.split(regex.toRegex())?.dropLastWhile { it.isEmpty() }

        val frontIdMimeType = when {
            frontIdFileExtension == null || frontIdFileExtension.size < 2 ->
                "image/jpeg"

            else -> {
                val extension = frontIdFileExtension.last()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        val frontIdFileBody: RequestBody? = file1?.let { attachedFile ->
            attachedFile.asRequestBody((frontIdMimeType ?: "image/jpeg").toMediaTypeOrNull())
        }

        val frontIdFormDataPart =
            file1?.let { file ->
                frontIdFileBody?.let { MultipartBody.Part.createFormData("firstDocumentFrontPage", file.name, frontIdFileBody) }
            }


        // The back image gets its own extension lookup, so the two files may end up with different
        // media types.
        val backIdFileExtension = file2?.name?.split(regex.toRegex())?.dropLastWhile { it.isEmpty() }

        val backIdMimeType = when {
            backIdFileExtension == null || backIdFileExtension.size < 2 ->
                "image/jpeg"

            else -> {
                val extension = backIdFileExtension.last()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        val backIdFileBody: RequestBody? = file2?.let { attachedFile ->
            attachedFile.asRequestBody((backIdMimeType ?: "image/jpeg").toMediaTypeOrNull())
        }

        val backIdFormDataPart =
            file2?.let { file ->
                backIdFileBody?.let { MultipartBody.Part.createFormData("firstDocumentBackPage", file.name, backIdFileBody) }
            }

        clientApi.uploadIdScans(url, frontIdFormDataPart, backIdFormDataPart)
            .enqueue(callback)
    }

    /**
     * Fetches the URL response for the fixed key "sportsbook_chat". The next function does the
     * same for the chat-token key.
     */
    suspend fun getChatUrlResponse(): GetUrlResponse = clientApi.getUrlResponse("sportsbook_chat")

    suspend fun getChatTokenResponse(): GetUrlResponse = clientApi.getUrlResponse("sportsbook_chat_token")

    /**
     * General form: any key is passed straight to clientApi.
     */
    suspend fun getUrlResponse(key: String): GetUrlResponse = clientApi.getUrlResponse(key)

    /**
     * Pings the session. languageTag is used only on the new endpoint, and the old clientApi call
     * takes no arguments.
     */
    fun keepAlive(languageTag: Long): CancellableCall<Any, Any> =
        CancellableCall.create(
            if (isUsingNewApi.isSetEndpoint()) {
                keepAliveApi.keepAlive(languageTag)
            } else {
                clientApi.keepAlive()
            },
            object : ResponseCallback<Any>() {
                // A failed keep-alive, whether an error reply or an exception, starts a non-forced
                // overview load with a keep-alive overview callback and a fresh request id.
                override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                    loadOverview(ClientKeepAliveOverviewCallback(NetworkLogger.instance.nextRequestId()), false)
                }

                override fun onException(call: Call<Any>?, t: Throwable) {
                    loadOverview(ClientKeepAliveOverviewCallback(NetworkLogger.instance.nextRequestId()), false)
                }

                // Successful keep-alive data is ignored.
                override fun onData(data: Any?) { }
            }
        )

    /**
     * Returns null when the reply has no body or when the call throws. The exception is logged,
     * not rethrown.
     */
    suspend fun getDepositCount(): Int? {
        return try {
            clientApi.getPlayerStatistics().body()?.depositCount
        } catch (e: Exception) {
            FortunaLogger.logError(e)
            null
        }
    }

    /**
     * Public entry point: builds a ClientOverviewCallback with a fresh request id and the
     * refreshBalance flag, then reuses the private loader.
     */
    fun loadOverview(force: Boolean, refreshBalance: Boolean) {
        loadOverview(
            callback = ClientOverviewCallback(
                NetworkLogger.instance.nextRequestId(),
                refreshBalance
            ),
            force = force
        )
    }

    /**
     * Forwards the login outcome to analytics and marks the user as logged in.
     */
    private fun sendLoginStatusToFir(android: Boolean, fingerprint: Boolean, success: Boolean, username: String?) {
        Analytics.trackLogin(android, fingerprint, success, username)
        Analytics.setUserLoggedIn(true)
    }

    /**
     * Performs an automatic login with the stored credentials
     *
     * @return the new overview, or null if the user is not logged in
     */
    fun relogin(): ClientOverview? {
        // Blocks the calling thread until it holds the login lock and all tries have finished.
        return loginMutexService.withLockBlocking {
            // An attempt is made only when needsBiometricSetup() is true. Otherwise the refresh
            // result is (null, false) and null is returned.
            if (userRepository.needsBiometricSetup()) {
                val encodedUsername = persistentData.getUsername()
                val encodedUsernameIv = persistentData.getUsernameIv()
                val encodedPassword = persistentData.getPassword()
                val encodedPasswordIv = persistentData.getPasswordIv()

                var username: String?
                var password: String?
                try {
                    // If decoding either value throws, both username and password are reset to
                    // null, so the check below fails and no request is sent.
                    username = if (encodedUsername != null) security.decodeValue(encodedUsername, encodedUsernameIv) else null
                    password = if (encodedPassword != null) {
                        security.decodeValue(encodedPassword, encodedPasswordIv)
                    } else null
                } catch (exception: Exception) {
                    username = null
                    password = null
                }

                // On the new endpoint a username alone is enough. Otherwise both decoded values
                // are required. The request itself sends null as the password.
                if ((isUsingNewApi.isSetEndpoint() && username != null) || (username != null && password != null)) {
                    // At most LOGIN_TRIES attempts. Only a non-2xx reply or an IOException moves
                    // on to the next try.
                    for (i in 0 until LOGIN_TRIES) {
                        val uniId = NetworkLogger.instance.nextRequestId()
                        try {
                            Logger.logToFile(
                                "ClientReloginRequest-$uniId",
                                "try ${i + 1} (autologin): $username"
                            )

                            // The remember-me token is re-read on each try, so a token cleared by
                            // an earlier reply is not resent.
                            val rememberMeToken = persistedDataProvider.getRememberMeToken()
                            val rememberMe = rememberMeToken != null
                            val loginResponse: Response<ClientLoginResponse> = loginApi.login(
                                LoginRequest(
                                    username,
                                    null,
                                    rememberMe,
                                    rememberMeToken,
                                    persistentData.loginUrl.substringBefore("?param=")
                                )
                            ).execute()

                            if (loginResponse.isSuccessful) {
                                val loginResponseBody = loginResponse.body()
                                // When logged is true, the notification token and the new
                                // remember-me token are stored, and then the overview is fetched.
                                // The overview can still be null if that second call gets a
                                // non-2xx reply.
                                val clientOverview = if (loginResponseBody != null && loginResponseBody.logged) {
                                    sendLoginStatusToFir(
                                        android = true,
                                        fingerprint = false,
                                        success = true,
                                        username = username
                                    )
                                    persistentData.notificationToken = loginResponseBody.notificationToken
                                    persistedDataProvider.setRememberMeToken(loginResponseBody.rememberMeToken)
                                    Logger.logToFile(
                                        "ClientReloginResponse-$uniId",
                                        "OK logged: getting overview"
                                    )

                                    // An IOException thrown here is caught below and counts as a
                                    // failed try, so the login is repeated.
                                    getOverviewNotSuspending()
                                } else {
                                    // Only a body that explicitly says logged = false clears the
                                    // stored token. A missing body leaves it in place.
                                    if (loginResponseBody != null && !loginResponseBody.logged) {
                                        persistedDataProvider.setRememberMeToken(null)
                                        Logger.logToFile(
                                            "ClientReloginMethod",
                                            "remember me token invalidated"
                                        )
                                    }
                                    sendLoginStatusToFir(
                                        android = true,
                                        fingerprint = false,
                                        success = false,
                                        username = username
                                    )
                                    Logger.logToFile(
                                        "ClientReloginResponse-$uniId",
                                        "OK - not logged: wrong credentials"
                                    )
                                    null
                                }
                                // Any 2xx login reply, logged or not, is reported with the second
                                // argument true, and return leaves the lock at once, ending the
                                // retries.
                                userRepository.setRefreshResult(clientOverview, true)
                                return@withLockBlocking clientOverview
                            } else {
                                // A non-2xx reply is only logged, and the loop goes on to the next
                                // try.
                                Logger.logFailure(
                                    "ClientReloginResponse-$uniId",
                                    "FAILED: login request ${loginResponse.code()}${loginResponse.errorBody()!!}"
                                )
                            }
                        } catch (exception: IOException) {
                            Logger.logException("ClientReloginResponse-$uniId", "FAILED: login request", exception)
                        }
                    }
                    // Reached only after every try has failed: the refresh result is (null, false)
                    // and a failed login goes to analytics.
                    userRepository.setRefreshResult(null, false)
                    sendLoginStatusToFir(
                        android = true,
                        fingerprint = false,
                        success = false,
                        username = username
                    )
                    Logger.logToFile("ClientReloginMethod", "login failed - stop trying")
                }
            } else {
                userRepository.setRefreshResult(null, false)
            }
            return@withLockBlocking null
        }
    }

    /**
     * Performs login, retrying up to [LOGIN_TRIES] times, and passes the result to [UserRepository].
     */
    fun login(
        username: String,
        password: String?,
        rememberMeToken: String?,
        rememberMe: Boolean,
        loginType: LoginType
    ) {
        // Registration and the counter increment happen on the caller's thread before launching.
        // The progress event is emitted before any network work starts.
        commonIdlingResource.ensureRegistered()
        commonIdlingResource.getIdlingResource().increment()
        userRepository.emitLoginProgress()
        launch(appDispatchers.io) {
            // Holds the same lock as relogin and logout for all tries.
            loginMutexService.withLock {
                for (i in 0 until LOGIN_TRIES) {
                    val uniId = NetworkLogger.instance.nextRequestId()
                    try {
                        Logger.logToFile(
                            "ClientLoginRequest-$uniId",
                            "try ${i + 1} ${if (loginType == LoginType.AUTO_LOGIN) "(autologin)" else ""}: $username"
                        )

                        // Blocking execute() on the io dispatcher. The same "?param=" trimming as
                        // in relogin applies to the login URL.
                        val loginResponse: Response<ClientLoginResponse> = loginApi.login(
                            LoginRequest(
                                username,
                                password,
                                rememberMe,
                                rememberMeToken,
                                persistentData.loginUrl.substringBefore("?param=")
                            )
                        ).execute()

                        if (loginResponse.isSuccessful) {
                            val loginResponseBody = loginResponse.body()
                            // Order matters: passwordChangeRequired is checked first, so a body
                            // with both flags true reports the password-change case and skips the
                            // overview fetch.
                            when {
                                loginResponseBody?.passwordChangeRequired == true -> {
                                    Logger.logToFile(
                                        "ClientLoginResponse-$uniId",
                                        "OK logged: needs to change password"
                                    )
                                    userRepository.setLoginResult(loginResponseBody, null)
                                }
                                loginResponseBody?.logged == true -> {
                                    Logger.logToFile(
                                        "ClientLoginResponse-$uniId",
                                        "OK logged: getting overview"
                                    )
                                    // If getOverview throws ApiException, NoInternetException or
                                    // IOException, the catch blocks below treat it as a failed
                                    // try, and the whole login request is repeated.
                                    val overview = getOverview()
                                    Analytics.setUserId(overview.userId)
                                    // The repository update and the success analytics run inside
                                    // the callback given to PopupRepository.loadAllBonuses, not
                                    // directly in this coroutine.
                                    PopupRepository.loadAllBonuses {
                                        userRepository.setLoginResult(loginResponseBody, overview)
                                        sendLoginStatusToFir(
                                            android = loginType == LoginType.AUTO_LOGIN,
                                            fingerprint = loginType == LoginType.BIOMETRICS,
                                            success = true,
                                            username = username
                                        )
                                    }
                                }
                                else -> {
                                    // Also reached when the body is null, because logged == true
                                    // is false then.
                                    Logger.logToFile(
                                        "ClientLoginResponse-$uniId",
                                        "OK - not logged: wrong credentials"
                                    )
                                    userRepository.setLoginResult(loginResponseBody, null)
                                    sendLoginStatusToFir(
                                        android = loginType == LoginType.AUTO_LOGIN,
                                        fingerprint = loginType == LoginType.BIOMETRICS,
                                        success = false,
                                        username = username
                                    )
                                }
                            }
                            // The result has been delivered, so the launched job ends here
                            cancel()
                            // The job is already cancelled, so this throws CancellationException
                            // at once. None of the catch blocks below matches it, so the
                            // after-loop failure reporting is skipped.
                            awaitCancellation()
                        } else {
                            // Non-2xx: logged, then the next try starts.
                            Logger.logFailure(
                                "ClientLoginResponse-$uniId",
                                "FAILED: login request ${loginResponse.code()}${loginResponse.errorBody()!!}"
                            )
                        }
                    } catch (exception: ApiException) {
                        logFailedException(uniId, exception)
                    } catch (exception: NoInternetException) {
                        logFailedException(uniId, exception)
                    } catch (exception: IOException) {
                        logFailedException(uniId, exception)
                    }
                }
                // Reached only when all LOGIN_TRIES attempts failed without delivering a 2xx
                // reply. The result is reported as (null, null).
                userRepository.setLoginResult(null, null)
                sendLoginStatusToFir(
                    android = loginType == LoginType.AUTO_LOGIN,
                    fingerprint = loginType == LoginType.BIOMETRICS,
                    success = false,
                    username = username
                )
                Logger.logToFile("ClientLoginMethod", "login failed - stop trying")
                commonIdlingResource.ensureRegistered()
            }
        }
    }

    /**
     * Shared by the three catch blocks in login, so every caught failure is logged under that
     * try's request tag.
     */
    private fun logFailedException(uniId: Int, exception: Exception) {
        Logger.logException(
            "ClientLoginResponse-$uniId",
            "FAILED: login request",
            exception
        )
    }

    /**
     * Finishes a login that is waiting on terms acceptance. Declining, a non-2xx reply and an IO
     * failure all end in logout().
     */
    fun acceptTermsAndFinishLogin(acceptTerms: Boolean, version: String) {
        userRepository.emitLoginProgress()
        launch(appDispatchers.io) {
            try {
                Logger.logToFile("Accept T&C", "accept: $acceptTerms, version: $version")
                if (acceptTerms) {
                    // Blocking call on the io dispatcher. The acceptance flag is always sent as
                    // true here, and the third argument is null.
                    if (clientApi.acceptTC(true, version, null)
                            .execute()
                            .isSuccessful
                    ) {
                        Logger.logToFile("Accept T&C", "accepted")
                        userRepository.notifyLoginResult()
                        // Cancelling and then awaiting throws CancellationException, which the
                        // IOException catch does not handle, so the "did not accepted" log and the
                        // logout below are skipped.
                        this.cancel()
                        awaitCancellation()
                    }
                    // Reached only when the acceptance call returned a non-2xx status.
                    Logger.logToFile("Accept T&C", "did not accepted")
                }
                Logger.logToFile("Accept T&C", "logout")
                // logout() launches its own coroutine, so this returns before the logout request
                // completes.
                logout()
            } catch (exception: IOException) {
                logout()

                Logger.logToFile("Accept T&C", "IO exception")
            }
        }
    }

    companion object {
        /**
         * Number of attempts for both login and relogin. With 3, the logs show tries 1 to 3.
         */
        private const val LOGIN_TRIES = 3

        /**
         * Media type applied to every contact-form attachment.
         */
        private const val ATTACHMENT_TYPE = "application/zip"
        /**
         * Fallback used by logout when PushManager has no config. It is one shared instance for
         * the whole class.
         */
        private val EMPTY_NOTIFICATION_CONFIG: NotificationConfig =
            NotificationConfig(null, null, null, null, 0, null)
    }
}
