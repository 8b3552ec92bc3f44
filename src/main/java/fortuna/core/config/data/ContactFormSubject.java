/*
 * Subjects a contact form can carry, each mapped by Gson to the JSON string in its SerializedName
 * rather than to the constant name.
 */
package fortuna.core.config.data;

import com.google.gson.annotations.SerializedName;

public enum ContactFormSubject {
    /**
     * Has no SerializedName, so Gson reads and writes it as the constant name NONE.
     */
    NONE,
    @SerializedName("registration")
    REGISTRATION,
    @SerializedName("casino")
    CASINO,
    @SerializedName("onlineSportbook")
    ONLINE_SPORTBOOK,
    @SerializedName("mobileProducts")
    MOBILE_PRODUCTS,
    @SerializedName("retailSportbook")
    RETAIL_SPORTBOOK,
    @SerializedName("depositOrWithdrawal")
    DEPOSIT_WITHDRAWAL,
    @SerializedName("jalvedor")
    JALVEDOR,
    @SerializedName("other")
    OTHER,
    @SerializedName("live")
    LIVE,
    @SerializedName("depositOrWithdrawalOld")
    DEPOSIT_WITHDRAWAL_OLD,
    @SerializedName("mobileApps")
    MOBILE_APPS,
    @SerializedName("withdrawalForTicket")
    WITHDRAWAL_FOR_TICKET
}
