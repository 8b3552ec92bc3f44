/*
 * Holds one betslip as Gson reads it: @SerializedName binds each field to its JSON key and each
 * enum constant to its string, so renaming a Java member does not change what is read. Gson
 * creates it through the no-argument constructor and sets the private fields directly, while the
 * full constructor serves code that builds one by hand. The getters hand back the stored
 * references, the legs list included, and toString prints only the number, user, country, type and
 * result.
 */
package fortuna.core.generated.api.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import melnotro.dto.LegDto;

/**
 * One betslip of the top-tickets answer (JalvedorDataDto.results), with the members its mapper
 * (melnotro.search2.JalvedorMapper2) reads. Every field is nullable: Gson leaves a missing key null.
 */
public final class JalvedorDTO {
    @SerializedName("jalvedorNumber")
    private String jalvedorNumber;
    @SerializedName("username")
    private String username;
    @SerializedName("country")
    private Country country;
    @SerializedName("inspirationCount")
    private Integer inspirationCount;
    /**
     * Sent on its own; nothing here checks it against the size of legs.
     */
    @SerializedName("legCount")
    private Integer legCount;
    @SerializedName("jalvedorType")
    private JalvedorType jalvedorType;
    /**
     * BigDecimal keeps the decimal amount as sent, without binary rounding. The currency arrives
     * separately, and nothing here ties the two together.
     */
    @SerializedName("stakeTotal")
    private BigDecimal stakeTotal;
    @SerializedName("currency")
    private String currency;
    @SerializedName("oddsTotal")
    private BigDecimal oddsTotal;
    @SerializedName("winning")
    private BigDecimal winning;
    @SerializedName("jalvedorResult")
    private JalvedorResult jalvedorResult;
    @SerializedName("legs")
    private List<LegDto> legs;

    /**
     * Gson maps a string that matches no constant's serialized name to null rather than failing,
     * so an unknown country also reads as null.
     */
    public enum Country {
        @SerializedName("CZ")
        CZ,
        @SerializedName("SK")
        SK,
        @SerializedName("PL")
        PL,
        @SerializedName("RO")
        RO,
        @SerializedName("HR")
        HR
    }

    /**
     * Each constant's serialized name equals its own name, and the same null rule applies to an
     * unknown type.
     */
    public enum JalvedorType {
        @SerializedName("SOLO")
        SOLO,
        @SerializedName("AKO")
        AKO,
        @SerializedName("EXPERT")
        EXPERT,
        @SerializedName("GROUP_COMBI")
        GROUP_COMBI,
        @SerializedName("LEG_COMBI")
        LEG_COMBI,
        @SerializedName("FALC")
        FALC,
        @SerializedName("LUCKY_LOSER")
        LUCKY_LOSER,
        @SerializedName("PROFI")
        PROFI,
        @SerializedName("GOAL_LINE")
        GOAL_LINE,
        @SerializedName("TOTALIZER")
        TOTALIZER,
        @SerializedName("MAXI_LOTTERY")
        MAXI_LOTTERY
    }

    /**
     * An unknown result string also reads as null.
     */
    public enum JalvedorResult {
        @SerializedName("LOSING")
        LOSING,
        @SerializedName("WINNING")
        WINNING,
        @SerializedName("EARLY_CASHED_OUT")
        EARLY_CASHED_OUT,
        @SerializedName("PAID_OUT")
        PAID_OUT
    }

    public JalvedorDTO() {
    }

    /**
     * Stores every argument as given, with no null checks and no copy of the legs list.
     */
    public JalvedorDTO(String jalvedorNumber, String username, Country country, Integer inspirationCount, Integer legCount, JalvedorType jalvedorType, BigDecimal stakeTotal, String currency, BigDecimal oddsTotal, BigDecimal winning, JalvedorResult jalvedorResult, List<LegDto> legs) {
        this.jalvedorNumber = jalvedorNumber;
        this.username = username;
        this.country = country;
        this.inspirationCount = inspirationCount;
        this.legCount = legCount;
        this.jalvedorType = jalvedorType;
        this.stakeTotal = stakeTotal;
        this.currency = currency;
        this.oddsTotal = oddsTotal;
        this.winning = winning;
        this.jalvedorResult = jalvedorResult;
        this.legs = legs;
    }

    public final String getJalvedorNumber() {
        return this.jalvedorNumber;
    }

    public final String getUsername() {
        return this.username;
    }

    public final Country getCountry() {
        return this.country;
    }

    public final Integer getInspirationCount() {
        return this.inspirationCount;
    }

    public final Integer getLegCount() {
        return this.legCount;
    }

    public final JalvedorType getJalvedorType() {
        return this.jalvedorType;
    }

    public final BigDecimal getStakeTotal() {
        return this.stakeTotal;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final BigDecimal getOddsTotal() {
        return this.oddsTotal;
    }

    public final BigDecimal getWinning() {
        return this.winning;
    }

    public final JalvedorResult getJalvedorResult() {
        return this.jalvedorResult;
    }

    public final List<LegDto> getLegs() {
        return this.legs;
    }

    /**
     * Leaves out the amounts, counts and legs.
     */
    public String toString() {
        return "JalvedorDTO(jalvedorNumber=" + this.jalvedorNumber + ", username=" + this.username + ", country=" + this.country + ", jalvedorType=" + this.jalvedorType + ", jalvedorResult=" + this.jalvedorResult + ')';
    }
}
