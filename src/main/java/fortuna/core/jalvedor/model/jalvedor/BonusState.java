/*
 * Bonus states read and written by Gson under their SerializedName strings, which match the
 * constant names; an unrecognised incoming string yields null from Gson's enum adapter rather than
 * an exception.
 */
package fortuna.core.jalvedor.model.jalvedor;

import com.google.gson.annotations.SerializedName;

public enum BonusState {
    @SerializedName("OFFERED")
    OFFERED,
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("DEPOSITED")
    DEPOSITED,
    @SerializedName("WAGERING")
    WAGERING,
    @SerializedName("CANCELLED")
    CANCELLED,
    @SerializedName("FINISHED")
    FINISHED,
    @SerializedName("REWARD")
    REWARD,
    @SerializedName("EXPIRED")
    EXPIRED,
    @SerializedName("COMPLETED")
    COMPLETED,
    @SerializedName("WAGERING_BE")
    WAGERING_BE,
    @SerializedName("AVAILABLE")
    AVAILABLE
}
