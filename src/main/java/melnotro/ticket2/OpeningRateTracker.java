/*
 * Remembers each ticket selection's opening odd and marks how its current odd has moved since. A
 * selection's key is its odd id, item name and sub-name joined by underscores. acceptChanges
 * rebuilds the whole map from a ticket. update adds keys for new selections, drops keys no longer
 * on the ticket, then sets an odd state on every selected odd, grouped ones included.
 * getAcceptedRate multiplies the stored odds.
 */
package melnotro.ticket2;

import fortuna.core.ticket.data.TicketItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.ticket.BetOption;
import melnotro.ticket.GroupInfo;
import melnotro.ticket.Ticket;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OpeningRateTracker {
    public static final OddStateCalculator Companion = new OddStateCalculator(null);
    public static final int $stable = 8;
    /**
     * Stored when a selection has no odd value; an opening odd equal to this marker always gives
     * state 0.
     */
    public static final String DISABLED_STATE_VALUE = "-1.00";
    /**
     * Insertion-ordered map from selection key to opening odd string; update relies on its keySet
     * being a live view.
     */
    private final Map<String, String> openingRates = new LinkedHashMap();

    public static final class OddStateCalculator {
        private OddStateCalculator() {
        }

        public OddStateCalculator(DefaultConstructorMarker marker) {
            this();
        }

        public final int getOddState(String openOdd, String oddValue) {
            // Gives state 0 when the odd string is unchanged or the opening odd is the disabled
            // marker; otherwise the two values are compared as numbers.
            if (Intrinsics.areEqual(openOdd, oddValue) || Intrinsics.areEqual(openOdd, DISABLED_STATE_VALUE)) {
                return 0;
            }
            return getOddNumberState(openOdd, oddValue);
        }

        // 2: below the opening odd, 1: above it, 0: unchanged or not a number
        private final int getOddNumberState(String openOdd, String oddValue) {
            int state;
            Double dOpenOdd = openOdd != null ? StringsKt.toDoubleOrNull(openOdd) : null;
            Double dOddValue = oddValue != null ? StringsKt.toDoubleOrNull(oddValue) : null;
            // Boxed Doubles are compared with equals, so "2.0" and "2.00" parse to the same value
            // and give 0; a null or unparsable side also gives 0.
            if (dOpenOdd == null || dOddValue == null || Intrinsics.areEqual(dOpenOdd, dOddValue)) {
                state = 0;
            } else {
                // For example, an opening odd of 2.10 against a current 1.85 gives 2, and against
                // a current 2.40 gives 1.
                state = dOpenOdd.doubleValue() > dOddValue.doubleValue() ? 2 : dOpenOdd.doubleValue() < dOddValue.doubleValue() ? 1 : 4;
            }
            return state;
        }
    }

    public final void acceptChanges(Ticket ticket) {
        // Clearing first means selections missing from this ticket lose their opening odds; a null
        // ticket just empties the map.
        this.openingRates.clear();
        List items = ticket != null ? ticket.getItems() : null;
        if (items != null) {
            for (Object object : items) {
                TicketItem item = (TicketItem) object;
                BetOption selectedOdd = item.getSelectedOdd();
                if (selectedOdd != null) {
                    String key = selectedOdd.getId() + "_" + item.getName() + "_" + item.getSubName();
                    // A selection that lacks an id or a value gets no opening odd here.
                    if (!(selectedOdd.getId() == null || selectedOdd.getValue() == null)) {
                        String value = selectedOdd.getValue();
                        this.openingRates.put(key, value != null ? value : DISABLED_STATE_VALUE);
                    }
                }
            }
        }
    }

    /**
     * Multiplies every stored odd that parses as a number; an unparsable entry counts as 1 and an
     * empty map gives 1.0. For example, 1.50 and 2.00 give 3.0, and a -1.00 marker flips the sign,
     * which Math.abs undoes.
     */
    public final double getAcceptedRate() {
        double acceptingRate = 1.0d;
        Iterator<String> iterator = this.openingRates.values().iterator();
        while (iterator.hasNext()) {
            String oddValue = iterator.next();
            Double dOddValue = StringsKt.toDoubleOrNull(oddValue);
            acceptingRate *= dOddValue != null ? dOddValue.doubleValue() : 1.0d;
        }
        return Math.abs(acceptingRate);
    }

    public final Ticket update(Ticket ticket) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        // Collects the keys seen on this ticket; only items with a selected odd and a non-null id
        // count.
        List activeKeys = new ArrayList();
        Set keys = this.openingRates.keySet();
        List items = ticket.getItems();
        if (items != null) {
            for (Object object : items) {
                TicketItem item = (TicketItem) object;
                BetOption selectedOdd = item.getSelectedOdd();
                if (selectedOdd != null) {
                    Number id = selectedOdd.getId();
                    if (id != null) {
                        // For example, odd id 7, name A and sub-name B give the key 7_A_B.
                        String key = id.intValue() + "_" + item.getName() + "_" + item.getSubName();
                        activeKeys.add(key);
                        // An existing key keeps its first recorded odd, so later changes are
                        // measured against the opening value.
                        if (!this.openingRates.containsKey(key)) {
                            String value = selectedOdd.getValue();
                            this.openingRates.put(key, value != null ? value : DISABLED_STATE_VALUE);
                        }
                    }
                }
            }
        }
        // Removing through the key-set view deletes those entries from the map, dropping
        // selections no longer on the ticket.
        keys.retainAll(activeKeys);
        Iterable ticketItems = ticket.getItems();
        if (ticketItems != null) {
            for (Object element : ticketItems) {
                TicketItem ticketItem = (TicketItem) element;
                BetOption betOption = ticketItem.getSelectedOdd();
                if (betOption != null) {
                    updateState(betOption, ticketItem);
                }
            }
        }
        // Grouped items are checked against the same map, but their keys are not added above, so a
        // grouped selection with no stored key gets state 0.
        Iterable groupedItems = ticket.getGroupedItems();
        if (groupedItems != null) {
            for (Object groupElement : groupedItems) {
                GroupInfo group = (GroupInfo) groupElement;
                List groupItems = group.getItems();
                if (groupItems != null) {
                    for (Object itemElement : groupItems) {
                        TicketItem groupItem = (TicketItem) itemElement;
                        BetOption groupBetOption = groupItem.getSelectedOdd();
                        if (groupBetOption != null) {
                            updateState(groupBetOption, groupItem);
                        }
                    }
                }
            }
        }
        // Returns the same ticket, with odd states set in place on its bet options.
        return ticket;
    }

    private final void updateState(BetOption betOption, TicketItem item) {
        String key = betOption.getId() + "_" + item.getName() + "_" + item.getSubName();
        // A missing key gives a null opening odd, which getOddState turns into 0 unless the
        // current value also differs numerically from nothing, which cannot happen.
        betOption.setOddState(Companion.getOddState(this.openingRates.get(key), betOption.getValue()));
    }
}
