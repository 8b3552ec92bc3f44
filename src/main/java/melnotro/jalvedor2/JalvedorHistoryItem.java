/*
 * Holds one history entry as a value object. The constructor checks the required references and
 * then stores all twenty arguments in final fields. equals, hashCode and toString then read those
 * fields in the order of the constructor parameters. Only these may be null: the two early cash
 * out values, lotteryInfo and placementTime. Only some fields have getters. The others, such as
 * payin, numberHashed and lotteryInfo, are read as public fields.
 */
package melnotro.jalvedor2;

import fortuna.core.jalvedorHistory.model.JalvedorResult;
import fortuna.core.jalvedorHistory.model.JalvedorType;
import fortuna.core.currency.domain.Currency;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

/**
 * Immutable record of one jalvedor in the history. equals, hashCode and toString cover all twenty
 * fields, so items that differ in any field, even numberHashed or payin, are unequal.
 */
public final class JalvedorHistoryItem {
    public final Currency currency;
    public final Leg firstLeg;
    public final String id;
    public final boolean isChampionship;
    public final int legsCount;
    public final double losingLegPercentage;
    public final String number;
    public final double oddsTotal;
    public final DateTime placementTime;
    public final double potentialWinning;
    public final JalvedorResult result;
    public final double stake;
    public final JalvedorType type;
    public final double winningLegPercentage;
    public final double unknownLegPercentage;
    public final LotteryInfo lotteryInfo;
    public final String numberHashed;
    public final double payin;
    /**
     * May be null, like earlyCashOutSellingStatus. In equals two nulls match, and in hashCode a
     * null adds 0.
     */
    public final Double earlyCashOutSellingPrice;
    public final Integer earlyCashOutSellingStatus;

    /**
     * Parameter order differs from the field order. Several neighbours share a type, so swapping
     * them still compiles but stores the wrong values: losingLegPercentage, winningLegPercentage
     * and unknownLegPercentage; number and numberHashed; oddsTotal and payin. Check the position
     * of each argument at every call site.
     */
    public JalvedorHistoryItem(boolean isChampionship, Currency currency, Double earlyCashOutSellingPrice, Integer earlyCashOutSellingStatus, Leg firstLeg, String id, int legsCount, double losingLegPercentage, double winningLegPercentage, double unknownLegPercentage, LotteryInfo lotteryInfo, String number, String numberHashed, double oddsTotal, double payin, DateTime placementTime, double potentialWinning, JalvedorResult result, double stake, JalvedorType type) {
        // These checks run before any field is assigned, so a null required argument throws and no
        // partly built item ever exists.
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(firstLeg, "firstLeg");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(numberHashed, "numberHashed");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(type, "type");
        this.isChampionship = isChampionship;
        this.currency = currency;
        this.earlyCashOutSellingPrice = earlyCashOutSellingPrice;
        this.earlyCashOutSellingStatus = earlyCashOutSellingStatus;
        this.firstLeg = firstLeg;
        this.id = id;
        this.legsCount = legsCount;
        this.losingLegPercentage = losingLegPercentage;
        this.winningLegPercentage = winningLegPercentage;
        this.unknownLegPercentage = unknownLegPercentage;
        this.lotteryInfo = lotteryInfo;
        this.number = number;
        this.numberHashed = numberHashed;
        this.oddsTotal = oddsTotal;
        this.payin = payin;
        this.placementTime = placementTime;
        this.potentialWinning = potentialWinning;
        this.result = result;
        this.stake = stake;
        this.type = type;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final Leg getFirstLeg() {
        return this.firstLeg;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLegsCount() {
        return this.legsCount;
    }

    public final double getLosingLegPercentage() {
        return this.losingLegPercentage;
    }

    public final String getNumber() {
        return this.number;
    }

    public final double getOddsTotal() {
        return this.oddsTotal;
    }

    public final DateTime getPlacementTime() {
        return this.placementTime;
    }

    public final double getPotentialWinning() {
        return this.potentialWinning;
    }

    public final JalvedorResult getResult() {
        return this.result;
    }

    public final double getStake() {
        return this.stake;
    }

    public final JalvedorType getType() {
        return this.type;
    }

    public final double getWinningLegPercentage() {
        return this.winningLegPercentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalvedorHistoryItem)) {
            return false;
        }
        JalvedorHistoryItem jalvedorHistoryItem = (JalvedorHistoryItem) obj;
        // Doubles are compared with Double.compare, which matches Double.hashCode: NaN equals NaN,
        // but 0.0 differs from -0.0. currency, result and type are compared with ==, so equal
        // items must hold the same instances of these. Nullable fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.isChampionship != jalvedorHistoryItem.isChampionship || this.currency != jalvedorHistoryItem.currency || !Intrinsics.areEqual(this.earlyCashOutSellingPrice, jalvedorHistoryItem.earlyCashOutSellingPrice) || !Intrinsics.areEqual(this.earlyCashOutSellingStatus, jalvedorHistoryItem.earlyCashOutSellingStatus) || !Intrinsics.areEqual(this.firstLeg, jalvedorHistoryItem.firstLeg) || !Intrinsics.areEqual(this.id, jalvedorHistoryItem.id) || this.legsCount != jalvedorHistoryItem.legsCount || Double.compare(this.losingLegPercentage, jalvedorHistoryItem.losingLegPercentage) != 0 || Double.compare(this.winningLegPercentage, jalvedorHistoryItem.winningLegPercentage) != 0 || Double.compare(this.unknownLegPercentage, jalvedorHistoryItem.unknownLegPercentage) != 0 || !Intrinsics.areEqual(this.lotteryInfo, jalvedorHistoryItem.lotteryInfo) || !Intrinsics.areEqual(this.number, jalvedorHistoryItem.number) || !Intrinsics.areEqual(this.numberHashed, jalvedorHistoryItem.numberHashed) || Double.compare(this.oddsTotal, jalvedorHistoryItem.oddsTotal) != 0 || Double.compare(this.payin, jalvedorHistoryItem.payin) != 0 || !Intrinsics.areEqual(this.placementTime, jalvedorHistoryItem.placementTime) || Double.compare(this.potentialWinning, jalvedorHistoryItem.potentialWinning) != 0 || this.result != jalvedorHistoryItem.result || Double.compare(this.stake, jalvedorHistoryItem.stake) != 0 || this.type != jalvedorHistoryItem.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 before each new field, and int
        // overflow simply wraps. For example, isChampionship true with a currency hash of 5 gives
        // (1*31+5)*31 = 1116 before the selling price is added.
        int hash = ((this.isChampionship ? 1 : 0) * 31 + this.currency.hashCode()) * 31;
        Double sellingPrice = this.earlyCashOutSellingPrice;
        hash = (hash + (sellingPrice == null ? 0 : sellingPrice.hashCode())) * 31;
        Integer sellingStatus = this.earlyCashOutSellingStatus;
        hash = (((((((hash + (sellingStatus == null ? 0 : sellingStatus.hashCode())) * 31 + this.firstLeg.hashCode()) * 31 + this.id.hashCode()) * 31 + this.legsCount) * 31
                + Double.hashCode(this.losingLegPercentage)) * 31 + Double.hashCode(this.winningLegPercentage)) * 31 + Double.hashCode(this.unknownLegPercentage)) * 31;
        LotteryInfo lotteryInfo = this.lotteryInfo;
        hash = (((((hash + (lotteryInfo == null ? 0 : lotteryInfo.hashCode())) * 31 + this.number.hashCode()) * 31 + this.numberHashed.hashCode()) * 31
                + Double.hashCode(this.oddsTotal)) * 31 + Double.hashCode(this.payin)) * 31;
        DateTime dateTime = this.placementTime;
        // placementTime is the only nullable field here that is not copied to a local first. The
        // guard still maps null to 0 so the hash never throws on it.
        return ((((hash + (dateTime != null ? dateTime.hashCode() : 0)) * 31 + Double.hashCode(this.potentialWinning)) * 31 + this.result.hashCode()) * 31
                + Double.hashCode(this.stake)) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, not declaration order. Null values appear as the
        // text null.
        return "JalvedorHistoryItem(isChampionship=" + this.isChampionship + ", currency=" + this.currency + ", earlyCashOutSellingPrice=" + this.earlyCashOutSellingPrice + ", earlyCashOutSellingStatus=" + this.earlyCashOutSellingStatus + ", firstLeg=" + this.firstLeg + ", id=" + this.id + ", legsCount=" + this.legsCount + ", losingLegPercentage=" + this.losingLegPercentage + ", winningLegPercentage=" + this.winningLegPercentage + ", unknownLegPercentage=" + this.unknownLegPercentage + ", lotteryInfo=" + this.lotteryInfo + ", number=" + this.number + ", numberHashed=" + this.numberHashed + ", oddsTotal=" + this.oddsTotal + ", payin=" + this.payin + ", placementTime=" + this.placementTime + ", potentialWinning=" + this.potentialWinning + ", result=" + this.result + ", stake=" + this.stake + ", type=" + this.type + ")";
    }
}
