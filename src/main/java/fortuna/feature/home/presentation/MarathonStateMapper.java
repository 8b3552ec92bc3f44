/*
 * Turns domain Marathon objects into MarathonState cards and a MarathonListState section for the
 * home screen. mapSection sends each marathon through mapToState, which combines status text,
 * player and day counters, the icon and detail rows; those helpers derive their values from the
 * marathon's state, its start and end dates and the current time from the injected time provider.
 * Labels come from the localisation service, dates from the date formatter and money from the
 * currency formatter. The current time is read anew in each helper, so one card's values can rest
 * on slightly different instants.
 */
package fortuna.feature.home.presentation;

import fortuna.core.currency.domain.Currency;
import fortuna.core.localisation.domain.StringKey;
import fortuna.core.numberFormat.presentation.FractionDigits;
import fortuna.feature.home.model.Marathon;

import melnotro.time.CurrentTimeProvider;
import app.currency.CurrencyFormatter;
import melnotro.datetime.DateFormatter;
import melnotro.localisation.LocalisationService;
import melnotro.state.DetailItem;
import melnotro.state.MarathonListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class MarathonStateMapper {
    public final CurrencyFormatter currencyFormat;
    public final CurrentTimeProvider clientTimestamp;
    public final DateFormatter dateTimeFormat;
    public final LocalisationService strings;

    /**
     * All four collaborators are required; a null argument throws before any field is assigned.
     */
    public MarathonStateMapper(LocalisationService localisationService, DateFormatter dateFormatter, CurrentTimeProvider currentTimeProvider, CurrencyFormatter currencyFormatter) {
        Intrinsics.checkNotNullParameter(localisationService, "string");
        Intrinsics.checkNotNullParameter(dateFormatter, "dateTimeFormat");
        Intrinsics.checkNotNullParameter(currentTimeProvider, "clientTimestamp");
        Intrinsics.checkNotNullParameter(currencyFormatter, "currencyFormat");
        this.strings = localisationService;
        this.dateTimeFormat = dateFormatter;
        this.clientTimestamp = currentTimeProvider;
        this.currencyFormat = currencyFormatter;
    }

    /**
     * Builds the detail rows in a fixed order: prize total, minimum guaranteed pool, start date,
     * end date, then the rows that need a started marathon, then jokers. Each row is added only
     * when its data is present, so the list can be empty.
     */
    public final List<DetailItem> buildDetails(Marathon marathon, Currency currency) {
        List<DetailItem> details = new ArrayList<>();
        if (marathon.getPrizeTotal() != null) {
            String label = this.strings.getString(StringKey.MARATHON_DETAIL_PRIZE_TOTAL);
            // The amount goes through intValue and FractionDigits.ZERO, so the row shows a whole
            // amount in the given currency; the minimum pool and prize share rows are formatted
            // the same way.
            int amount = marathon.getPrizeTotal().intValue();
            FractionDigits fractionDigits = FractionDigits.ZERO;
            details.add(new DetailItem(label, this.currencyFormat.formatAmount(amount, currency, fractionDigits, false)));
        }
        if (marathon.minGuaranteedPrizePool() != null) {
            String label = this.strings.getString(StringKey.MARATHON_DETAIL_PRIZE_MIN);
            int amount = marathon.minGuaranteedPrizePool().intValue();
            FractionDigits fractionDigits = FractionDigits.ZERO;
            details.add(new DetailItem(label, this.currencyFormat.formatAmount(amount, currency, fractionDigits, false)));
        }
        // The date row needs the flag to be exactly TRUE and a non-null date; a null flag counts
        // as false.
        if (Intrinsics.areEqual(marathon.getShowStartDate(), Boolean.TRUE) && marathon.getStartDate() != null) {
            details.add(new DetailItem(this.strings.getString(StringKey.MARATHON_DETAIL_START), this.dateTimeFormat.formatDate(marathon.getStartDate())));
        }
        if (Intrinsics.areEqual(marathon.getShowEndDate(), Boolean.TRUE) && marathon.getEndDate() != null) {
            details.add(new DetailItem(this.strings.getString(StringKey.MARATHON_DETAIL_END), this.dateTimeFormat.formatDate(marathon.getEndDate())));
        }
        // Remaining days, players and prize share need a start date before the current time. A
        // null start date skips all three.
        if (marathon.getStartDate() != null && marathon.getStartDate().isBefore(this.clientTimestamp.getCurrentTime())) {
            // The remaining-days row also needs an end date after now, plus an explicit TRUE
            // end-date flag.
            if (marathon.getEndDate() != null && marathon.getEndDate().isAfter(this.clientTimestamp.getCurrentTime()) && Intrinsics.areEqual(marathon.getShowEndDate(), Boolean.TRUE)) {
                // The value comes from getDaysRemaining, which counts the current day, so an end
                // 30 hours away shows 2.
                details.add(new DetailItem(this.strings.getString(StringKey.MARATHON_DETAIL_REMAIN_DAY), String.valueOf(getDaysRemaining(marathon))));
            }
            // Players are listed only when the flag is explicitly TRUE; a null flag hides them.
            if (marathon.getPlayers() != null && Intrinsics.areEqual(marathon.getShowPlayers(), Boolean.TRUE)) {
                details.add(new DetailItem(this.strings.getString(StringKey.MARATHON_DETAIL_REMAIN_PLAYER), marathon.getPlayers().toString()));
            }
            // The prize share needs no flag, only a started marathon and a non-null value.
            if (marathon.getPrizeShare() != null) {
                String label = this.strings.getString(StringKey.MARATHON_DETAIL_PRIZE_SHARE);
                int amount = marathon.getPrizeShare().intValue();
                FractionDigits fractionDigits = FractionDigits.ZERO;
                details.add(new DetailItem(label, this.currencyFormat.formatAmount(amount, currency, fractionDigits, false)));
            }
        }
        if (marathon.getJokers() != null) {
            DateTime startDate = marathon.getStartDate();
            // The label depends on whether the start date is after now. A null start date selects
            // the remaining-jokers label.
            StringKey stringKey = (startDate != null && startDate.isAfter(this.clientTimestamp.getCurrentTime())) ? StringKey.MARATHON_DETAIL_JOKERS : StringKey.MARATHON_DETAIL_REMAINING_JOKERS;
            // The jokers count appears whether or not the marathon has started; only the label
            // changes.
            details.add(new DetailItem(this.strings.getString(stringKey), marathon.getJokers().toString()));
        }
        return details;
    }

    /**
     * Returns the formatted start date only for an UPCOMING marathon that has a start date,
     * otherwise null.
     */
    public final String formatStartDate(Marathon marathon) {
        DateTime startDate;
        if (marathon.getState() != Marathon.State.UPCOMING || (startDate = marathon.getStartDate()) == null) {
            return null;
        }
        return this.dateTimeFormat.formatDate(startDate);
    }

    /**
     * Yields 0 without an end date; isJoinable, and through it hasPlayerSpots, needs this to be
     * above zero.
     */
    public final int getDaysRemaining(Marathon marathon) {
        DateTime endDate = marathon.getEndDate();
        if (endDate == null) {
            return 0;
        }
        // Days.daysBetween counts whole days between now and the end, dropping any partial day.
        int days = Days.daysBetween(this.clientTimestamp.getCurrentTime(), endDate).getDays();
        if (days < 0) {
            return 0;
        }
        // The +1 counts the current day: an end 50 hours ahead gives 2 whole days and returns 3,
        // while any negative count returns 0.
        return days + 1;
    }

    public final int getTotalDays(Marathon marathon) {
        DateTime startDate = marathon.getStartDate();
        if (startDate == null) {
            return 0;
        }
        DateTime endDate = marathon.getEndDate();
        if (endDate == null) {
            return 0;
        }
        // Inclusive span: start and end at the same instant give 1, and nine days plus some hours
        // apart give 10; an end before the start by a full day or more gives 0.
        int days = Days.daysBetween(startDate, endDate).getDays();
        if (days < 0) {
            return 0;
        }
        return days + 1;
    }

    public final String getStatusText(Marathon marathon) {
        // Picks one localized line per state; only QUALIFIED with a value and UPCOMING insert a
        // value into the string.
        switch (marathon.getState()) {
            case QUALIFIED:
                if (marathon.getQualifiedValue() != null) {
                    return this.strings.getStringWithValue(StringKey.MARATHON_QUALIFIED, marathon.getQualifiedValue().toString());
                }
                return this.strings.getString(StringKey.MARATHON_QUALIFIED_NO_VALUE);
            case UNQUALIFIED:
                return this.strings.getString(StringKey.MARATHON_UNQUALIFIED);
            case UPCOMING: {
                String startDate = formatStartDate(marathon);
                // formatStartDate returns null here when the start date is missing, and the
                // message then gets an empty string instead.
                if (startDate == null) {
                    startDate = "";
                }
                return this.strings.getStringWithValue(StringKey.MARATHON_STARTS, startDate);
            }
            case ENDED:
                return this.strings.getString(StringKey.MARATHON_ENDED);
            default:
                // Reached for any state value outside the four handled cases.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean hasPlayerSpots(Marathon marathon) {
        Integer players = marathon.getPlayers();
        // A null player count is treated as zero, so it never shows spots.
        return (players != null ? players.intValue() : 0) > 0 && isJoinable(marathon);
    }

    public final boolean isJoinable(Marathon marathon) {
        // Needs at least one remaining day and a QUALIFIED or UNQUALIFIED state, so UPCOMING and
        // ENDED marathons are never joinable.
        return getDaysRemaining(marathon) > 0 && (marathon.getState() == Marathon.State.QUALIFIED || marathon.getState() == Marathon.State.UNQUALIFIED);
    }

    public final MarathonState mapToState(Marathon marathon, Currency currency) {
        MarathonState.StateIcon stateIcon;
        Intrinsics.checkNotNullParameter(marathon, "marathon");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Fails fast on a null id; otherwise the string is kept unchanged.
        String id = MarathonState.Id.validate(marathon.getId());
        String title = marathon.getTitle();
        String statusText = getStatusText(marathon);
        boolean playerSpots = hasPlayerSpots(marathon);
        Integer players = marathon.getPlayers();
        int playerCount = players != null ? players.intValue() : 0;
        boolean joinable = isJoinable(marathon);
        int totalDays = getTotalDays(marathon);
        int daysRemaining = getDaysRemaining(marathon);
        // UPCOMING and ENDED both fall to the default INFO icon.
        switch (marathon.getState()) {
            case QUALIFIED:
                stateIcon = MarathonState.StateIcon.RUNNING;
                break;
            case UNQUALIFIED:
                stateIcon = MarathonState.StateIcon.UNQUALIFIED;
                break;
            default:
                stateIcon = MarathonState.StateIcon.INFO;
                break;
        }
        // Arguments follow the constructor order: hasPlayerSpots becomes showPlayers and
        // isJoinable becomes showDays; a null title becomes an empty string while rules stays
        // nullable, and the trailing null fills the marker parameter.
        return new MarathonState(id, title == null ? "" : title, statusText, playerSpots, playerCount, joinable, totalDays, daysRemaining, stateIcon, this.strings.getString(StringKey.MARATHON_DAY), this.strings.getString(StringKey.MARATHON_PLAYER), this.strings.getString(StringKey.MARATHON_DETAIL_SUMMARY), buildDetails(marathon, currency), this.strings.getString(StringKey.MARATHON_DETAIL_RULES), marathon.getRules(), null);
    }

    public final MarathonListState mapSection(boolean enabled, Currency currency, List<Marathon> marathons) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(marathons, "marathons");
        // Visibility needs the section enabled and at least one marathon, yet the states are still
        // built when it is hidden.
        boolean visible = enabled && !marathons.isEmpty();
        String sectionTitle = this.strings.getString(StringKey.MARATHON_SECTION);
        // Presizes to the list's size; the default of 10 applies only to iterables that are not
        // collections.
        ArrayList<MarathonState> states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(marathons, 10));
        Iterator<Marathon> iterator = marathons.iterator();
        while (iterator.hasNext()) {
            states.add(mapToState(iterator.next(), currency));
        }
        return new MarathonListState(visible, sectionTitle, states);
    }
}
