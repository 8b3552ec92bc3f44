/*
 * Flattens a list of ESportResult groups into rows for an expandable list. Each group gives a
 * header row, plus one row per result when its expanded flag is set. getListItem maps a flat row
 * to a group and child, getFlatPosition maps a group back to its header row, and getItemCount
 * totals the rows. ExpandableController flips entries in the shared expanded array.
 */
package melnotro.esports;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import esport.to.ESportResult;

import java.util.List;

public final class ExpandableGroupList {

    public List<ESportResult> groups;

    /**
     * Indexed by group position; its length is fixed at the group count seen by the constructor.
     */
    public boolean[] expanded;

    public ExpandableGroupList(List<ESportResult> list) {
        Intrinsics.checkNotNullParameter(list, "groups");
        this.groups = list;
        this.expanded = new boolean[this.groups.size()];
        // only the first group starts expanded
        if (!this.groups.isEmpty()) {
            this.expanded[0] = true;
            final int size = this.groups.size();
            for (int i = 1; i < size; i++) {
                this.expanded[i] = false;
            }
        }
    }

    public final ESportResult getItem(ExpandableListItem expandableListItem) {
        Intrinsics.checkNotNullParameter(expandableListItem, "listPosition");
        return this.groups.get(expandableListItem.getGroupPos());
    }

    /**
     * Sums the row counts of the groups before this one, giving the group's header row; childPos
     * is ignored. For example, group 0 expanded with 2 results (3 rows) and group 1 collapsed (1
     * row) put group 2's header at row 4.
     */
    public final int getFlatPosition(ExpandableListItem expandableListItem) {
        Intrinsics.checkNotNullParameter(expandableListItem, "listPosition");
        int flatPosition = 0;
        for (int group : RangesKt.until(0, expandableListItem.getGroupPos())) {
            flatPosition += getGroupSize(group);
        }
        return flatPosition;
    }

    /**
     * Subtracts each group's row count until position falls inside one. Offset 0 there is the
     * header (type 1, childPos -1); any other offset is a child (type 2) with childPos offset - 1.
     * For example, with group 0 expanded and holding 2 results, row 2 is child 1 of group 0 and
     * row 3 is group 1's header. A position at or past getItemCount throws.
     */
    public final ExpandableListItem getListItem(int position) {
        int size = this.groups.size();
        for (int group = 0; group < size; group++) {
            int groupSize = getGroupSize(group);
            if (position == 0) {
                return ExpandableListItem.companion.create(1, group, -1);
            }
            if (position < groupSize) {
                return ExpandableListItem.companion.create(2, group, position - 1);
            }
            position -= groupSize;
        }
        throw new RuntimeException("Unknown state");
    }

    public final int getItemCount() {
        int size = this.groups.size();
        int count = 0;
        for (int group : RangesKt.until(0, size)) {
            count += getGroupSize(group);
        }
        return count;
    }

    /**
     * An expanded group counts its header plus its results; a collapsed group counts the header
     * alone.
     */
    public final int getGroupSize(int group) {
        return this.expanded[group] ? this.groups.get(group).getResults().size() + 1 : 1;
    }

    /**
     * Returns the live array, so writes to it change getGroupSize at once.
     */
    public final boolean[] getExpandedFlags() {
        return this.expanded;
    }

    public final List<ESportResult> getGroups() {
        return this.groups;
    }
}
