/*
 * Declares the Retrofit endpoints for ticket operations: changing bets and stakes, the prepare,
 * confirm, accept, resolve, cancel and sell steps, listing tickets, and jalvedor lookups. Most
 * calls put the ticket kind in the path and name the ticket through a ticketId header. They pass
 * their inputs as headers, plus an optional form field called body. Most of them return
 * TicketOperationResult wrapped in Response, so the caller reads the HTTP status itself. The
 * companion constants supply the header, path and field names used by the later declarations.
 */
package cz.pelvalin.fortuna.services.rest.api

import app.ticket.TicketListResponse
import melnotro.ticket2.Miniscoreboard
import ticket.SsbtJalvedor
import ticket.TicketInfo
import melnotro.ticket.TicketOperationResult
import java.util.Calendar
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    /**
     * Sends the match id list as the request body, serialized by the configured converter. It
     * returns the body directly, so a non-2xx status throws.
     */
    @POST("ticket/miniscoreboards")
    suspend fun getMiniscoreboards(@Body matchIds: List<String>): List<Miniscoreboard>

    @FormUrlEncoded
    @POST("v1/ticket/{kind}/info")
    suspend fun getInfo(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("filterBonuses") filterBonuses: Boolean,
            @Field("body") body: String?
    ): Response<TicketInfo>

    /**
     * Same request as getInfo, but it returns a Call for the caller to execute or enqueue instead
     * of suspending.
     */
    @FormUrlEncoded
    @POST("v1/ticket/{kind}/info")
    fun info(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("filterBonuses") filterBonuses: Boolean,
            @Field("body") body: String?
    ): Call<TicketInfo>

    /**
     * Sets the shape most mutations below follow: kind in the path, a required ticketId header,
     * optional inputs as headers and an optional body field.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/clear")
    suspend fun clear(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * A null value drops the value header. A Double goes out as its toString text, so a stake of
     * 2.0 is sent as 2.0, not 2.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/setbetvalue")
    suspend fun setBetValue(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("value") value: Double?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * Like setBetValue, but it also sends index. Each null header is left out on its own.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/setbetvaluecombination")
    suspend fun setBetValueCombination(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("value") value: Double?,
            @Header("index") index: Int?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * value, tipId and info are each dropped when null. When present, tipId and info are sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/addbet")
    suspend fun addBet(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("value") value: Double?,
            @Header("tipId") tipId: Int?,
            @Header("info") info: Int?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * Names the bet through the required jalvedorUid header instead of the tipId and info pair.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/addBuiltBet")
    suspend fun addBuiltBet(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("jalvedorUid") jalvedorUid: String,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * Picks the bet to remove with the same tipId and info pair that addBet takes.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/removebet")
    suspend fun removeBet(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("tipId") tipId: Int?,
            @Header("info") info: Int?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * resolve and resolveSuspend share a path and inputs. This one returns a Call, while the other
     * suspends and returns a Response.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/resolve")
    fun resolve(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("transactionId") transactionId: String?,
            @Field("body") body: String?
    ): Call<TicketOperationResult>

    @FormUrlEncoded
    @POST("ticket/{kind}/resolve")
    suspend fun resolveSuspend(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("transactionId") transactionId: String?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * Every filter is a header, and each null one is left out. Calendar values are sent as the
     * object's toString text. Each entry of types becomes its own types header line, in array
     * order.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/list")
    fun list(
            @Path("kind") kind: Char,
            @Header("from") from: Calendar?,
            @Header("to") to: Calendar?,
            @Header("limit") limit: String?,
            @Header("offset") offset: String?,
            @Header("status") status: String?,
            @Header("types") types: Array<String>?,
            @Header("stationKind") stationKind: String?,
            @Field("body") body: String?
    ): Call<TicketListResponse>

    @FormUrlEncoded
    @POST("ticket/{kind}/setpaymentkind")
    suspend fun setPaymentKind(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("paymentKind") paymentKind: String?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * confirm, stop and resolveSuspend take the same inputs and differ only in the path segment.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/confirm")
    suspend fun confirm(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("transactionId") transactionId: String?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    @FormUrlEncoded
    @POST("ticket/{kind}/stop")
    suspend fun stop(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("transactionId") transactionId: String?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * auto is always sent as true or false, while transactionId is dropped when null.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/cancel")
    suspend fun cancel(
            @Path("kind") kind: Char,
            @Header("ticketId") id: String,
            @Header("auto") auto: Boolean,
            @Header("transactionId") transactionId: String?,
            @Field("body") body: String?
    ): Response<TicketOperationResult>

    /**
     * keepSelections is always sent. changesHandlingType and transactionId are dropped when null.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/accept")
    suspend fun accept(@Path("kind") kind: Char,
                       @Header("ticketId") id: String,
                       @Header("transactionId") transactionId: String?,
                       @Header("changesHandlingType") changesHandlingType: String?,
                       @Header("keepSelections") keepSelections: Boolean,
                       @Field("body") body: String?): Response<TicketOperationResult>

    /**
     * This method is not form-encoded and has no body field. All input travels in headers, the
     * JSON request included, and Retrofit sends the POST with an empty body. checkBonuses defaults
     * to false, so the header is sent even when the caller omits it.
     */
    @POST("ticket/{kind}/actualize")
    suspend fun actualize(@Path("kind") kind: Char,
                          @Header("ticketId") id: String,
                          @Header("actualizeRequestJSON") actualizeRequestJSON: String?,
                          @Header("checkBonuses") checkBonuses: Boolean = false): Response<TicketOperationResult>

    /**
     * ticketPrintType is dropped when null. Otherwise the call has the same shape as clear.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/refresh")
    suspend fun refresh(@Path("kind") kind: Char,
                   @Header("ticketId") id: String,
                   @Header("ticketPrintType") ticketPrintType: String?,
                   @Field("body") body: String?): Response<TicketOperationResult>

    /**
     * newValue is non-null, so it is always sent.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/setchampionshiptype")
    suspend fun setChampionshipType(@Path("kind") kind: Char,
                               @Header("ticketId") id: String,
                               @Header("newValue") newValue: String,
                               @Field("body") body: String?): Response<TicketOperationResult>

    /**
     * newType is nullable. A null value leaves only ticketId and the optional body.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/changetype")
    suspend fun changeType(@Path("kind") kind: Char,
                      @Header("ticketId") id: String,
                      @Header("newType") newType: String?,
                      @Field("body") body: String?): Response<TicketOperationResult>

    /**
     * Returns a Call instead of suspending. sellingPrice, changesHandling and transactionId are
     * each left out when null.
     */
    @FormUrlEncoded
    @POST("ticket/{kind}/sell")
    fun sellTicket(@Path("kind") kind: Char,
                   @Header("ticketId") id: String,
                   @Header("sellingPrice") sellingPrice: Double?,
                   @Header("changesHandling") changesHandling: String?,
                   @Header("transactionId") transactionId: String?,
                   @Field("body") body: String?): Call<TicketOperationResult>

    /**
     * Resolves to jalvedor/detail. Because id is marked encoded, Retrofit puts it into the URL
     * without percent-encoding, so the caller must pass it already encoded. source comes first and
     * has a default, so relying on that default needs a named id argument.
     */
    @GET("$PATH_JALVEDOR/detail")
    suspend fun getDetail(@Query(HEADER_SOURCE)source:String = "SSBT", @Query(value=HEADER_JALVEDOR_ID, encoded = true)id:String ): Response<SsbtJalvedor>

    /**
     * Resolves to jalvedor/check. Both queries are required, and here Retrofit percent-encodes id
     * as usual.
     */
    @GET("$PATH_JALVEDOR/check")
    suspend fun checkTicket(@Query(HEADER_CODE)code:String, @Query(HEADER_JALVEDOR_ID)id:String): Response<SsbtJalvedor>

    // "{$PATH_KIND}" expands to the "{kind}" path placeholder
    @FormUrlEncoded
    @POST("$PATH_TICKET{$PATH_KIND}/import")
    suspend fun importTicket(@Path(PATH_KIND) kind:Char, @Header(HEADER_TICKET_ID)ticketId:String, @Header(HEADER_SRC_TICKET_ID)srcTicketId:String?, @Header(HEADER_SRC_LEG_ID)srcLegId:String?, @Field(BODY)body:String?): Response<TicketOperationResult>

    /**
     * Posts to ticket/mark, with no kind path segment. The kind Char travels in a header named
     * kind, and index and value are always sent.
     */
    @FormUrlEncoded
    @POST("${PATH_TICKET}mark")
    suspend fun mark(@Header(PATH_KIND)  kind:Char, @Header(HEADER_TICKET_ID)ticketId:String, @Header(
        HEADER_INDEX)index:Int, @Header(HEADER_VALUE)value:Boolean, @Field(BODY)body:String?): Response<TicketOperationResult>
    /**
     * newGroup is required. tipId and info pick the bet, and each is dropped when null.
     */
    @FormUrlEncoded
    @POST("$PATH_TICKET{$PATH_KIND}/changebetgroup")
    suspend fun changeBetGroup(@Path(PATH_KIND)  kind:Char,
                                  @Header(HEADER_TICKET_ID)ticketId:String,
                                  @Header(HEADER_NEW_GROUP)newGroup:String,
                                  @Header(HEADER_TIP_ID)tipId:Int?,
                                  @Header(HEADER_INFO)info:Int?,
                                  @Field(BODY)body:String?): Response<TicketOperationResult>
    /**
     * equally is always sent as true or false. value and index are left out when null.
     */
    @FormUrlEncoded
    @POST("$PATH_TICKET{$PATH_KIND}/changebetsumgroup")
    suspend fun changeBetSumGroup(@Path(PATH_KIND)  kind:Char,
                               @Header(HEADER_TICKET_ID)ticketId:String,
                               @Header(HEADER_VALUE)value:Double?,
                               @Header(HEADER_INDEX)index:Int?,
                               @Header(HEADER_EQUALLY)equally:Boolean,
                               @Field(BODY)body:String?): Response<TicketOperationResult>
    /**
     * Sends only the ticketId header and the optional body field.
     */
    @FormUrlEncoded
    @POST("$PATH_TICKET{$PATH_KIND}/prepare")
    suspend fun prepare(@Path(PATH_KIND)  kind:Char, @Header(HEADER_TICKET_ID)ticketId:String, @Field(BODY)body:String?): Response<TicketOperationResult>

    /**
     * Has no form encoding and no body field, so the POST carries an empty body and every input
     * sits in the path or headers.
     */
    @POST("$PATH_TICKET{$PATH_KIND}/changeSource")
    suspend fun changeJalvedorSource(@Path(PATH_KIND)  kind: Char, @Header(HEADER_TICKET_ID)ticketId: String, @Header(HEADER_SOURCE_TYPE)sourceType: String): Response<TicketOperationResult>


    /**
     * These are compile-time constants so they can be used inside annotations. PATH_TICKET ends
     * with a slash, so ${PATH_TICKET}mark gives ticket/mark, and $PATH_TICKET{$PATH_KIND}/prepare
     * gives ticket/{kind}/prepare.
     */
    companion object {
        const val HEADER_CODE ="code"
        // Despite the HEADER_ prefix, this constant, HEADER_CODE and HEADER_SOURCE name query
        // parameters in the jalvedor calls.
        const val HEADER_JALVEDOR_ID ="id"
        const val HEADER_TICKET_ID ="ticketId"
        // Holds the same text as the checkBonuses literal that actualize uses.
        const val HEADER_CHECK_BONUSES ="checkBonuses"
        const val HEADER_SRC_LEG_ID ="srcLegId"
        const val HEADER_SRC_TICKET_ID ="srcTicketId"
        const val HEADER_INDEX ="index"
        const val HEADER_VALUE ="value"
        const val HEADER_NEW_GROUP ="newGroup"
        const val HEADER_EQUALLY ="equally"
        const val HEADER_TIP_ID ="tipId"
        const val HEADER_INFO ="info"
        const val HEADER_FROM ="from"
        const val HEADER_TO ="to"
        const val HEADER_LIMIT ="limit"
        const val HEADER_OFFSET ="offset"
        const val HEADER_STATUS ="status"
        const val HEADER_SOURCE ="source"
        const val HEADER_TYPES ="types"
        const val HEADER_STATION_KIND ="stationKind"
        const val HEADER_PAYMENT_KIND ="paymentKind"
        const val HEADER_PAYMENT_DELAYED ="waitForDeposit"
        const val HEADER_TRANSACTION_ID ="transactionId"
        const val HEADER_CHANGES_HANDLING_TYPE="changesHandlingType"
        const val HEADER_KEEP_SELECTIONS ="keepSelections"
        const val HEADER_PROTECTION_CODE ="protectionCode"
        const val HEADER_CHANGES_HANDLING="changesHandling"
        const val HEADER_SOURCE_TYPE="sourceType"
        // Holds the same text as the newValue literal that setChampionshipType uses.
        const val HEADER_NEW_HEADER_VALUE="newValue"
        const val HEADER_NEW_TYPE="newType"
        const val HEADER_TICKET_PRINT_TYPE="ticketPrintType"
        const val HEADER_JALVEDOR_UID="jalvedorUid"
        const val HEADER_SELLING_PRICE="sellingPrice"
        // Holds the same text as the actualizeRequestJSON literal that actualize uses.
        const val HEADER_ACTUALIZE_REQUEST="actualizeRequestJSON"
        const val BODY="body"
        // Joined with /detail and /check, it forms the relative paths jalvedor/detail and
        // jalvedor/check.
        const val PATH_JALVEDOR="jalvedor"
        // Used as the path placeholder name in the ticket/{kind} routes and as the header name in
        // mark, so changing it changes both.
        const val PATH_KIND="kind"
        const val PATH_TICKET="ticket/"
    }
}
