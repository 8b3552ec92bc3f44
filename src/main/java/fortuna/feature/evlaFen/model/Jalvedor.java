/*
 * Models one jalvedor as a flat record of betslip-level figures plus a list of Leg entries, and
 * defines the status and playing-time variants as abstract classes with nested subclasses.
 * Variants that carry no data expose a shared INSTANCE, while NotSettledYet, On and Until carry a
 * value and define their own equality. Jalvedor's equals and hashCode delegate to these nested
 * types, so their equality rules decide whether two jalvedors match. Every field is supplied
 * through the single constructor; there are no setters or copy helpers.
 */
package fortuna.feature.evlaFen.model;

import fortuna.core.currency.domain.Currency;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.prematchbetslip.JalvedorId;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Immutable value object for one jalvedor. Equality and hash cover all fifteen fields, so two
 * betslips that differ only in legs or status are unequal. legCount is stored separately from
 * legs, and nothing here checks that it matches legs.size().
 */
public final class Jalvedor {
    public final JalvedorId id;
    public final JalvedorStatus status;
    public final String username;
    /**
     * This is the nested Jalvedor.Country, not the package-level Country enum with codes like CZ.
     * The nested name shadows that enum throughout this file.
     */
    public final Country userCountry;
    public final int userInspirations;
    public final int ticketInspirations;
    public final int opportunities;
    public final JalvedorType jalvedorType;
    /**
     * stake, odds and potentialWinning are stored as independent inputs. Nothing here derives
     * potentialWinning from stake times odds, so a stake of 10 at odds 2.5 can be stored with a
     * potentialWinning of 0.
     */
    public final double stake;
    /**
     * Currency is compared with != in equals, so two jalvedors match only when they hold the same
     * Currency instance.
     */
    public final Currency currency;
    public final double odds;
    /**
     * One of the PlayingTime subclasses. The data-free variants should be passed as their
     * INSTANCE, because they inherit identity equality.
     */
    public final PlayingTime playingTime;
    public final double potentialWinning;
    public final int legCount;
    public final List<Leg> legs;

    /**
     * Arguments follow field order, which is also the order toString, hashCode and equals use.
     * Adding a field means updating all four.
     */
    public Jalvedor(
        final JalvedorId id,
        final JalvedorStatus status,
        final String username,
        final Country userCountry,
        final int userInspirations,
        final int ticketInspirations,
        final int opportunities,
        final JalvedorType jalvedorType,
        final double stake,
        final Currency currency,
        final double odds,
        final PlayingTime playingTime,
        final double potentialWinning,
        final int legCount,
        final List<Leg> legs
    ) {
        // All eight reference fields are passed to Intrinsics.checkNotNullParameter with their field names before anything is
        // assigned. The primitive fields take any value, including negatives and NaN.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userCountry, "userCountry");
        Intrinsics.checkNotNullParameter(jalvedorType, "jalvedorType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(playingTime, "playingTime");
        Intrinsics.checkNotNullParameter(legs, "legs");
        this.id = id;
        this.status = status;
        this.username = username;
        this.userCountry = userCountry;
        this.userInspirations = userInspirations;
        this.ticketInspirations = ticketInspirations;
        this.opportunities = opportunities;
        this.jalvedorType = jalvedorType;
        this.stake = stake;
        this.currency = currency;
        this.odds = odds;
        this.playingTime = playingTime;
        this.potentialWinning = potentialWinning;
        this.legCount = legCount;
        this.legs = legs;
    }

    public final JalvedorType getJalvedorType() {
        return this.jalvedorType;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final JalvedorId getId() {
        return this.id;
    }

    public final int getLegCount() {
        return this.legCount;
    }

    /**
     * Returns the same list object the constructor received. Changes made through it, or through
     * the caller's original reference, show in this object and alter its hash.
     */
    public final List<Leg> getLegs() {
        return this.legs;
    }

    public final double getOdds() {
        return this.odds;
    }

    public final PlayingTime getPlayingTime() {
        return this.playingTime;
    }

    public final double getPotentialWinning() {
        return this.potentialWinning;
    }

    public final double getStake() {
        return this.stake;
    }

    public final JalvedorStatus getStatus() {
        return this.status;
    }

    public final int getTicketInspirations() {
        return this.ticketInspirations;
    }

    public final Country getUserCountry() {
        return this.userCountry;
    }

    public final int getUserInspirations() {
        return this.userInspirations;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. legs uses List.toString, so each entry appears
        // through Leg.toString.
        return "Jalvedor(id=" + this.id + ", status=" + this.status + ", username=" + this.username + ", userCountry=" + this.userCountry + ", userInspirations=" + this.userInspirations + ", ticketInspirations=" + this.ticketInspirations + ", opportunities=" + this.opportunities + ", jalvedorType=" + this.jalvedorType + ", stake=" + this.stake + ", currency=" + this.currency + ", odds=" + this.odds + ", playingTime=" + this.playingTime + ", potentialWinning=" + this.potentialWinning + ", legCount=" + this.legCount + ", legs=" + this.legs + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with int overflow
        // wrapping silently. Doubles use Double.hashCode, which matches Double.compare in equals:
        // NaN hashes the same as NaN, while 0.0 and -0.0 hash differently. Enum fields such as
        // userCountry and jalvedorType hash by identity, so the result can change between JVM runs
        // and should not be persisted.
        return (((((((((((((((((((((((((((this.id.hashCode() * 31) + this.status.hashCode()) * 31) + this.username.hashCode()) * 31) + this.userCountry.hashCode()) * 31) + this.userInspirations) * 31) + this.ticketInspirations) * 31) + this.opportunities) * 31) + this.jalvedorType.hashCode()) * 31) + Double.hashCode(this.stake)) * 31) + this.currency.hashCode()) * 31) + Double.hashCode(this.odds)) * 31) + this.playingTime.hashCode()) * 31) + Double.hashCode(this.potentialWinning)) * 31) + this.legCount) * 31) + this.legs.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-circuit. After the instanceof check, fields are compared in declaration
        // order and the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jalvedor)) {
            return false;
        }
        final Jalvedor jalvedor = (Jalvedor) obj;
        // status goes through its own equals. For the data-free statuses that is Object.equals, so
        // Lost.INSTANCE and a separately constructed Lost are unequal; NotSettledYet compares its
        // two numbers.
        if (!Intrinsics.areEqual(this.id, jalvedor.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, jalvedor.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, jalvedor.username)) {
            return false;
        }
        // userCountry and jalvedorType are enums, so reference comparison is exact.
        if (this.userCountry != jalvedor.userCountry) {
            return false;
        }
        if (this.userInspirations != jalvedor.userInspirations) {
            return false;
        }
        if (this.ticketInspirations != jalvedor.ticketInspirations) {
            return false;
        }
        if (this.opportunities != jalvedor.opportunities) {
            return false;
        }
        if (this.jalvedorType != jalvedor.jalvedorType) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN stakes count as equal and 0.0 differs
        // from -0.0. This keeps equals consistent with hashCode.
        if (Double.compare(this.stake, jalvedor.stake) != 0) {
            return false;
        }
        if (this.currency != jalvedor.currency) {
            return false;
        }
        if (Double.compare(this.odds, jalvedor.odds) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playingTime, jalvedor.playingTime)) {
            return false;
        }
        if (Double.compare(this.potentialWinning, jalvedor.potentialWinning) != 0) {
            return false;
        }
        if (this.legCount != jalvedor.legCount) {
            return false;
        }
        // Delegates to List.equals, which checks size and then Leg.equals pair by pair in order.
        // The same legs in a different order make two jalvedors unequal.
        if (!Intrinsics.areEqual(this.legs, jalvedor.legs)) {
            return false;
        }
        return true;
    }

    /**
     * Country set used by userCountry. Its constants are full names, and no mapping to the
     * top-level code enum is defined here.
     */
    public static enum Country {
        CROATIA,
        CZECHIA,
        POLAND,
        ROMANIA,
        SLOVAKIA;
    }

    /**
     * Its constants are compared by reference in Jalvedor.equals and printed by name in toString.
     */
    public static enum JalvedorType {
        SOLO,
        AKO,
        SIMPLE,
        EXPERT,
        GROUP_COMBI,
        LEG_COMBI,
        FALC,
        LUCKY_LOSER,
        PROFI,
        GOAL_LINE,
        TOTALIZER,
        MAXI_LOTTERY;
    }

    /**
     * Root of the status variants. The base class defines no equals or hashCode, so only
     * NotSettledYet, which overrides both, compares by value. Lost, Pending, Unplayed, Void and
     * Won compare by identity, which is why each exposes a shared INSTANCE.
     */
    public static abstract class JalvedorStatus {

        /**
         * Status carrying two int figures, losing and winning. Equality, hashing and text for both
         * go through the Percent helpers.
         */
        public static final class NotSettledYet extends JalvedorStatus {
            public final int losing;
            public final int winning;

            public NotSettledYet(final int losing, final int winning) {
                // super(null) selects the marker constructor of JalvedorStatus, which ignores its
                // argument and runs the no-arg one.
                super(null);
                this.losing = losing;
                this.winning = winning;
            }

            public final int getLosing() {
                return this.losing;
            }

            public final int getWinning() {
                return this.winning;
            }

            @Override
            public String toString() {
                // Example: losing 40 and winning 60 print as
                // NotSettledYet(losing=Percent(value=40), winning=Percent(value=60)).
                return "NotSettledYet(losing=" + Percent.describe(this.losing) + ", winning=" + Percent.describe(this.winning) + ')';
            }

            @Override
            public int hashCode() {
                // Example: losing 40 and winning 60 give 40 * 31 + 60 = 1300. Swapping them gives
                // 60 * 31 + 40 = 1900, so the two fields are not interchangeable.
                return (Percent.hashOf(this.losing) * 31) + Percent.hashOf(this.winning);
            }

            @Override
            public boolean equals(final Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NotSettledYet)) {
                    return false;
                }
                final NotSettledYet notSettledYet = (NotSettledYet) obj;
                // Percent.equalTo is plain int equality, so this is a field-by-field == check.
                if (!Percent.equalTo(this.losing, notSettledYet.losing)) {
                    return false;
                }
                if (!Percent.equalTo(this.winning, notSettledYet.winning)) {
                    return false;
                }
                return true;
            }

            /**
             * Marker overload that forwards both values unchanged; the marker itself is ignored.
             */
            public NotSettledYet(final int losing, final int winning, final DefaultConstructorMarker marker) {
                this(losing, winning);
            }
        }

        // Percent values are kept as plain ints; these helpers give them value semantics.
        public static final class Percent {
            /**
             * Returns the int unchanged and applies no range check, so values such as -5 or 250
             * pass through.
             */
            public static int of(final int value) {
                return value;
            }

            public static final boolean equalTo(final int value, final int other) {
                return value == other;
            }

            /**
             * Returns the value itself, so the hash of a percent is its number.
             */
            public static int hashOf(final int value) {
                return value;
            }

            public static String describe(final int value) {
                return "Percent(value=" + value + ')';
            }
        }

        public static final class Lost extends JalvedorStatus {
            /**
             * Shared instance to use for comparisons. The constructor is public, but a newly
             * constructed Lost is not equal to this one.
             */
            public static final Lost INSTANCE = new Lost();

            public Lost() {
                super(null);
            }
        }

        public static final class Pending extends JalvedorStatus {
            /**
             * Same identity-equality rule as Lost.INSTANCE.
             */
            public static final Pending INSTANCE = new Pending();

            public Pending() {
                super(null);
            }
        }

        public static final class Unplayed extends JalvedorStatus {
            public static final Unplayed INSTANCE = new Unplayed();

            public Unplayed() {
                super(null);
            }
        }

        public static final class Void extends JalvedorStatus {
            public static final Void INSTANCE = new Void();

            public Void() {
                super(null);
            }
        }

        public static final class Won extends JalvedorStatus {
            public static final Won INSTANCE = new Won();

            public Won() {
                super(null);
            }
        }

        public JalvedorStatus() {
        }

        public JalvedorStatus(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Root of the playing-time variants. As with JalvedorStatus, Finished, Live, Unlimited and
     * Expired rely on identity equality and expose INSTANCE, while On and Until carry a value and
     * override equals and hashCode.
     */
    public static abstract class PlayingTime {

        public static final class Finished extends PlayingTime {
            public static final Finished INSTANCE = new Finished();

            public Finished() {
                super(null);
            }
        }

        public static final class Live extends PlayingTime {
            public static final Live INSTANCE = new Live();

            public Live() {
                super(null);
            }
        }

        public static final class On extends PlayingTime {
            public final DateTime date;

            /**
             * super(null) runs before the null check. A null dateTime is reported under the name
             * date.
             */
            public On(final DateTime dateTime) {
                super(null);
                Intrinsics.checkNotNullParameter(dateTime, "date");
                this.date = dateTime;
            }

            public final DateTime getDate() {
                return this.date;
            }

            @Override
            public String toString() {
                return "On(date=" + this.date + ')';
            }

            @Override
            public int hashCode() {
                // Uses DateTime.hashCode, consistent with the DateTime.equals used below.
                return this.date.hashCode();
            }

            @Override
            public boolean equals(final Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof On)) {
                    return false;
                }
                // Joda's DateTime.equals compares both the instant and the chronology, including
                // the time zone. The same moment in two time zones therefore gives unequal On
                // values.
                if (!Intrinsics.areEqual(this.date, ((On) obj).date)) {
                    return false;
                }
                return true;
            }
        }

        public static final class Unlimited extends PlayingTime {
            public static final Unlimited INSTANCE = new Unlimited();

            public Unlimited() {
                super(null);
            }
        }

        public static final class Expired extends PlayingTime {
            public static final Expired INSTANCE = new Expired();

            public Expired() {
                super(null);
            }
        }

        public static final class Until extends PlayingTime {
            public final Day day;

            /**
             * Day enum local to Until. No conversion to java.time or Joda day constants is defined
             * here.
             */
            public static enum Day {
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY,
                SUNDAY;
            }

            public Until(final Day day) {
                super(null);
                Intrinsics.checkNotNullParameter(day, "day");
                this.day = day;
            }

            public final Day getDay() {
                return this.day;
            }

            @Override
            public String toString() {
                return "Until(day=" + this.day + ')';
            }

            @Override
            public int hashCode() {
                // Enum identity hash, stable only within one JVM run.
                return this.day.hashCode();
            }

            @Override
            public boolean equals(final Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Until)) {
                    return false;
                }
                // Day is an enum, so reference comparison is exact.
                if (this.day != ((Until) obj).day) {
                    return false;
                }
                return true;
            }
        }

        public PlayingTime() {
        }

        public PlayingTime(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Per-leg result held in Leg.legResult, which may be null. Leg compares it by reference.
     */
    public static enum LegResult {
        WAITING,
        LOSING,
        WINNING,
        OTHER;
    }

    /**
     * One selection on a jalvedor. Unlike Jalvedor, none of these fields are checked on
     * construction, so any of them may be null; equals and hashCode allow for that.
     */
    public static final class Leg {
        /**
         * legId is a primitive long, so it always takes part in equals and hashCode as a value and
         * cannot be null.
         */
        public final long legId;
        public final LegResult legResult;
        public final DateTime startTime;
        public final String sportId;
        public final String tournamentId;
        public final String categoryId;
        public final String categoryName;
        public final String fixtureName;
        public final String fixtureNameEn;

        public Leg(
            final long legId,
            final LegResult legResult,
            final DateTime startTime,
            final String sportId,
            final String tournamentId,
            final String categoryId,
            final String categoryName,
            final String fixtureName,
            final String fixtureNameEn
        ) {
            this.legId = legId;
            this.legResult = legResult;
            this.startTime = startTime;
            this.sportId = sportId;
            this.tournamentId = tournamentId;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.fixtureName = fixtureName;
            this.fixtureNameEn = fixtureNameEn;
        }

        /**
         * Only categoryName and legResult have getters; the other fields are read through their
         * public fields.
         */
        public final String getCategoryName() {
            return this.categoryName;
        }

        public final LegResult getLegResult() {
            return this.legResult;
        }

        @Override
        public boolean equals(final Object obj) {
            // legId and legResult are compared with != first, then the DateTime and string fields
            // through Intrinsics.areEqual. areEqual treats two nulls as equal and null versus
            // non-null as unequal.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Leg)) {
                return false;
            }
            final Leg leg = (Leg) obj;
            if (this.legId != leg.legId) {
                return false;
            }
            if (this.legResult != leg.legResult) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startTime, leg.startTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sportId, leg.sportId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tournamentId, leg.tournamentId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryId, leg.categoryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryName, leg.categoryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fixtureName, leg.fixtureName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fixtureNameEn, leg.fixtureNameEn)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the two halves as (int)(legId ^ (legId >>> 32)). Example: legId
            // 5 gives 5, so the hash starts at 155. Each null field adds 0 before the next
            // multiply, so a Leg with legId 0 and every other field null hashes to 0.
            int hash = Long.hashCode(this.legId) * 31;
            LegResult legResult = this.legResult;
            hash = (hash + (legResult == null ? 0 : legResult.hashCode())) * 31;
            DateTime startTime = this.startTime;
            hash = (hash + (startTime == null ? 0 : startTime.hashCode())) * 31;
            String sportId = this.sportId;
            hash = (hash + (sportId == null ? 0 : sportId.hashCode())) * 31;
            String tournamentId = this.tournamentId;
            hash = (hash + (tournamentId == null ? 0 : tournamentId.hashCode())) * 31;
            String categoryId = this.categoryId;
            hash = (hash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
            String categoryName = this.categoryName;
            hash = (hash + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
            String fixtureName = this.fixtureName;
            hash = (hash + (fixtureName == null ? 0 : fixtureName.hashCode())) * 31;
            String fixtureNameEn = this.fixtureNameEn;
            // The last field is added without a further multiply by 31, matching the fold in
            // Jalvedor.hashCode.
            return hash + (fixtureNameEn != null ? fixtureNameEn.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Null fields print as the text null.
            return "Leg(legId=" + this.legId + ", legResult=" + this.legResult + ", startTime=" + this.startTime + ", sportId=" + this.sportId + ", tournamentId=" + this.tournamentId + ", categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", fixtureName=" + this.fixtureName + ", fixtureNameEn=" + this.fixtureNameEn + ')';
        }
    }
}
