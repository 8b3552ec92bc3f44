/*
 * Declares the Retrofit calls for client account actions: overview, verification, logout, password
 * and username changes, IBAN checks, terms and consent, scan uploads, the contact form and player
 * statistics. Most return a Call that does nothing until it is executed or enqueued. overview,
 * getUrlResponse and getPlayerStatistics are suspend methods that take a Continuation instead.
 * Many POSTs carry their real arguments in headers and send only a form field named body or a
 * serialized body object. Scan uploads take their target address through @Url rather than a fixed
 * path.
 */
package cz.pelvalin.fortuna.services.rest.api;

import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus;

import app.client.ClientVerifyResponse;
import app.client.GetUrlResponse;
import melnotro.account.PasswordChangeResponse;
import melnotro.account.UsernameChangeResponse;
import melnotro.client.ClientIbanResponse;
import melnotro.client.ClientOverview;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import melnotro.notification.NotificationConfig;
import app.content.MailResponse;
import app.home.model.PlayerStatisticsResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ClientApi {

    String HEADER_APP_VERSION = "appVersion";
    String HEADER_MESSAGE = "message";
    String HEADER_USER_NAME = "userName";
    String HEADER_FILE = "file";
    String HEADER_EMAIL = "email";
    String HEADER_SURNAME = "surName";
    String HEADER_FIRST_NAME = "firstName";
    String HEADER_TICKET_NUMBER = "ticketNumber";
    String HEADER_TOPIC = "topic";
    String HEADER_PHONE_VERSION = "phoneVersion";
    String HEADER_OS_VERSION = "osVersion";
    String HEADER_BANK_ACCOUNT = "bankAccount";
    Constants Companion = Constants.$$INSTANCE;

    /**
     * Both overview variants hit the same endpoint with the same refresh header and body field.
     * Use this one inside a coroutine, and overviewNotSuspending where a blocking or callback Call
     * is needed.
     */
    @FormUrlEncoded @POST("v1/client/overview")
    Object overview(@Header("refresh") String refresh, @Field("body") String body, Continuation<? super ClientOverview> continuation);

    @FormUrlEncoded @POST("v1/client/overview")
    Call<ClientOverview> overviewNotSuspending(@Header("refresh") String refresh, @Field("body") String body);

    /**
     * The code travels as a header, and body is an untyped Object serialized by the configured
     * converter.
     */
    @POST("client/verify")
    Call<ClientVerifyResponse> verify(@Header("code") String code, @Body Object body);

    /**
     * The NotificationConfig is serialized as the request body.
     */
    @POST("client/logout")
    Call<Object> logout(@Body NotificationConfig body);

    @POST("client/changepassword")
    Call<PasswordChangeResponse> changePassword(@Body Object body);

    /**
     * The old name, the new name and the password are all sent as request headers, while body is
     * serialized separately.
     */
    @POST("client/changeusername")
    Call<UsernameChangeResponse> changeUsername(@Header("oldUsername") String oldUsername, @Header("newUsername") String newUsername, @Header("password") String password, @Body Object body);

    @POST("client/bankaccountvalid")
    Call<ClientIbanResponse> verifyIban(@Header("bankAccount") String id, @Body Object body);

    /**
     * A Retrofit Call can be executed only once, so a repeated keep-alive needs a new call from
     * this method or a clone.
     */
    @GET("client/keepalive")
    Call<Object> keepAlive();

    /**
     * accepted is a boxed Boolean sent as true or false, and a null value leaves the accepts
     * header out.
     */
    @FormUrlEncoded @POST("client/acceptTC")
    Call<Object> acceptTC(@Header("accepts") Boolean accepted, @Header("version") String version, @Field("body") String body);

    /**
     * clientId is a primitive int, so it is always sent. status becomes header text through the
     * string converter, which by default is the enum's toString.
     */
    @FormUrlEncoded @POST("client/setconsent")
    Call<Object> setConsent(
        @Header("clientId") int clientId,
        @Header("username") String username,
        @Header("status") ConsentStatus status,
        @Field("body") String body);

    @Multipart @POST
    Call<ResponseBody> sendBankVerifyScan(
        @Url String url,
        @Part("iban") RequestBody id,
        @Part MultipartBody.Part file);

    /**
     * The two document types are named parts and the four images are unnamed parts. Retrofit skips
     * a null part, so a missing image is simply left out of the upload.
     */
    @Multipart @POST
    Call<ResponseBody> sendDocumentVerifyScan(
        @Url String url,
        @Part("firstDocumentType") RequestBody first,
        @Part("secondDocumentType") RequestBody second,
        @Part MultipartBody.Part frontDocumentFirst,
        @Part MultipartBody.Part backDocumentFirst,
        @Part MultipartBody.Part frontDocumentSecond,
        @Part MultipartBody.Part backDocumentSecond);

    @Multipart @POST
    Call<ResponseBody> sendScan(
        @Url String url,
        @Part("paymentMethodType") RequestBody type,
        @Part MultipartBody.Part file);

    /**
     * Part names reuse the HEADER_ constants, but here they are multipart field names; for
     * example, firstName goes out as the form-data part firstName. A null RequestBody or file part
     * is skipped.
     */
    @Multipart @POST("mail/send")
    Call<MailResponse> sendContactForm(
        @Part(HEADER_FIRST_NAME) RequestBody firstName,
        @Part(HEADER_SURNAME) RequestBody surname,
        @Part(HEADER_USER_NAME) RequestBody username,
        @Part(HEADER_EMAIL) RequestBody email,
        @Part(HEADER_TOPIC) RequestBody topic,
        @Part(HEADER_TICKET_NUMBER) RequestBody ticketNumber,
        @Part(HEADER_MESSAGE) RequestBody message,
        @Part(HEADER_OS_VERSION) RequestBody osVersion,
        @Part(HEADER_APP_VERSION) RequestBody appVersion,
        @Part(HEADER_PHONE_VERSION) RequestBody phoneVersion,
        @Part(HEADER_BANK_ACCOUNT) RequestBody bankAccount,
        @Part MultipartBody.Part file);

    /**
     * The front and back scans go as two unnamed parts to the address the caller passes in.
     */
    @Multipart @POST
    Call<ResponseBody> uploadIdScans(
        @Url String url,
        @Part MultipartBody.Part frontDocument,
        @Part MultipartBody.Part backDocument);

    /**
     * type is sent in the urlType header, and the reply is decoded as a GetUrlResponse.
     */
    @GET("client/getUrlResponse")
    Object getUrlResponse(@Header("urlType") String type, Continuation<? super GetUrlResponse> continuation);

    /**
     * Because the result is wrapped in Response, a non-2xx reply does not throw, so check
     * isSuccessful before reading the body.
     */
    @GET("playerStatistics")
    Object getPlayerStatistics(Continuation<? super Response<PlayerStatisticsResponse>> continuation);

    /**
     * Holds the same values as the interface fields for callers that use Companion. The
     * annotations read the interface fields, so a change made only here reaches no request.
     */
    final class Constants {
        public static final String HEADER_APP_VERSION = "appVersion";
        public static final String HEADER_MESSAGE = "message";
        public static final String HEADER_USER_NAME = "userName";
        public static final String HEADER_FILE = "file";
        public static final String HEADER_EMAIL = "email";
        public static final String HEADER_SURNAME = "surName";
        public static final String HEADER_FIRST_NAME = "firstName";
        public static final String HEADER_TICKET_NUMBER = "ticketNumber";
        public static final String HEADER_TOPIC = "topic";
        public static final String HEADER_PHONE_VERSION = "phoneVersion";
        public static final String HEADER_OS_VERSION = "osVersion";
        public static final String HEADER_BANK_ACCOUNT = "bankAccount";
        static final Constants $$INSTANCE = new Constants();

        private Constants() {}
    }
}
