/*
 * Models one account menu entry read from JSON with Gson, where items holds child entries of the
 * same type, so sections form a tree. Every property is nullable and defaults to null, so a key
 * left out of the config stays null. The enum fields take their JSON strings through
 * SerializedName keys.
 */
package fortuna.core.config.data

import com.google.gson.annotations.SerializedName

data class AccountSection(
    val id: AccountSectionType? = null,
    val visibility: Boolean? = null,
    val translationKey: String? = null,
    val url: String? = null,
    val urlType: AccountSectionUrlType? = null,
    val getUrlResponseIndex: String? = null,
    val analyticsEventKey: String? = null,
    val items: List<AccountSection>? = null,
    val excludedBusinessPhase: String? = null,
) {
    enum class AccountSectionType(val value: String) {
        /**
         * Each serialized key equals the constant's value string; keep the two identical so Gson
         * parsing and from resolve the same constant.
         */
        @SerializedName("finance")
        FINANCE("finance"),

        @SerializedName("deposit")
        DEPOSIT("deposit"),

        @SerializedName("withdrawal")
        WITHDRAWAL("withdrawal"),

        @SerializedName("transactions")
        TRANSACTIONS("transactions"),

        @SerializedName("fortunaCard")
        FORTUNA_CARD("fortunaCard"),

        @SerializedName("transfer")
        TRANSFER("transfer"),

        @SerializedName("transactionHistory")
        TRANSACTION_HISTORY("transactionHistory"),

        @SerializedName("bonuses")
        BONUSES("bonuses"),

        @SerializedName("referAFriend")
        REFER_A_FRIEND("referAFriend"),

        @SerializedName("barcode")
        BARCODE("barcode"),

        @SerializedName("statusCheck")
        STATUS_CHECK("statusCheck"),

        @SerializedName("settings")
        SETTINGS("settings"),

        @SerializedName("paymentInfo")
        PAYMENT_INFO("paymentInfo");

        companion object {
            /**
             * Case-sensitive linear match on value: from("fortunaCard") gives FORTUNA_CARD, while
             * null, "FortunaCard" or an unknown id gives null.
             */
            fun from(id: String?) = values().firstOrNull { it.value == id }
        }
    }

    enum class AccountSectionUrlType {
        @SerializedName("getUrlResponse")
        GET_URL_RESPONSE,

        @SerializedName("getUrlResponseExternal")
        GET_URL_RESPONSE_EXTERNAL,

        @SerializedName("deeplink")
        DEEPLINK,

        @SerializedName("sdk")
        SDK
    }
}
