/*
 * Seven bonus flow kinds for Gson; each SerializedName equals its constant name, so the wire value
 * stays fixed by the annotation even if a constant is renamed in Java.
 */
package fortuna.core.jalvedor.model.jalvedor;

import com.google.gson.annotations.SerializedName;

public enum BonusFlowType {
    @SerializedName("DIRECT_CASH")
    DIRECT_CASH,
    @SerializedName("BONUS_MONEY")
    BONUS_MONEY,
    @SerializedName("DEPOSIT_BONUS")
    DEPOSIT_BONUS,
    @SerializedName("RISK_FREE_BET")
    RISK_FREE_BET,
    @SerializedName("ODDS_MULTIPLIER")
    ODDS_MULTIPLIER,
    @SerializedName("RFB_WITH_DEPOSIT")
    RFB_WITH_DEPOSIT,
    @SerializedName("DEPOSIT_WITHOUT_WAGERING")
    DEPOSIT_WITHOUT_WAGERING
}
