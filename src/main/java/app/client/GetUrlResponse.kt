/*
 * Wraps a nullable map of URLs keyed by type name and looks up one entry by key. The companion
 * holds string keys, some word-like and some numeric.
 */
package app.client

data class GetUrlResponse(

    /** A map with the url type name as key and url value as value */
    val urls: Map<String, String>?

) {

    companion object {

        const val OTP_TYPE = "onetimepayment_native"
        const val MY_ACCOUNT_TYPE = "myaccount"

        /**
         * URL, DEPOSIT and OTP share the value "1", so a lookup with any of them returns the same
         * entry.
         */
        const val URL = "1"
        const val DEPOSIT = "1"
        const val OTP = "1"
        const val WITHDRAWAL = "2"
        const val TRANSACTIONS = "3"
        const val SETTINGS  = "4"
        const val RESPONSIBLE_GAMING_LIMITS = "5"
        const val CLIENT_STATUS = "6"
        const val RESPONSIBLE_GAMING = "7"
        const val REFER_FRIEND = "8"
        const val WAITING_TRANSACTIONS = "9"
        const val CHAT_TYPE = "sportsbook_chat"
        const val CHAT_TOKEN_TYPE = "sportsbook_chat_token"
        const val JUMIO = "11"
    }

    /**
     * Gives null both when urls is null and when the key is absent.
     */
    fun getUrl(type: String): String? {
        return this.urls?.get(type)
    }
}
