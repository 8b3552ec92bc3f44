/*
 * Opens and closes groups of an ExpandableGroupList and reports the rows that appear or vanish to
 * an ItemRangeListener. It writes straight into the list's shared expanded-flag array, then takes
 * the affected range from the group header's flat position. toggleItem maps a flat row to its
 * group and flips that group.
 */
package melnotro.esports;

import kotlin.jvm.internal.Intrinsics;
import esport.to.ESportResult;

public final class ExpandableController {
    public ExpandableGroupList expandableList;
    public ItemRangeListener listener;

    public ExpandableController(ExpandableGroupList expandableGroupList, ItemRangeListener itemRangeListener) {
        Intrinsics.checkNotNullParameter(expandableGroupList, "expandableList");
        Intrinsics.checkNotNullParameter(itemRangeListener, "listener");
        this.expandableList = expandableGroupList;
        this.listener = itemRangeListener;
    }

    /**
     * Clears the flag, then reports the group's children as removed starting just after its
     * header. For example, a header at flat row 3 with 4 results removes rows 4-7. The order of
     * these two steps is free, because getFlatPosition sums only the groups before this one.
     */
    public final void collapseGroup(ExpandableListItem expandableListItem) {
        this.expandableList.getExpandedFlags()[expandableListItem.getGroupPos()] = false;
        this.listener.onItemRangeRemoved(this.expandableList.getFlatPosition(expandableListItem) + 1, this.expandableList.getGroups().get(expandableListItem.getGroupPos()).getResults().size());
    }

    /**
     * Sets the flag, then reports the children inserted after the header, with the same start and
     * count as collapseGroup.
     */
    public final void expandGroup(ExpandableListItem expandableListItem) {
        this.expandableList.getExpandedFlags()[expandableListItem.getGroupPos()] = true;
        this.listener.onItemRangeInserted(this.expandableList.getFlatPosition(expandableListItem) + 1, this.expandableList.getGroups().get(expandableListItem.getGroupPos()).getResults().size());
    }

    /**
     * Finds the group with indexOf, so the first equal group in the list decides. A group not in
     * the list gives -1, and the array access then throws.
     */
    public final boolean isGroupExpanded(ESportResult eSportResult) {
        Intrinsics.checkNotNullParameter(eSportResult, "group");
        ExpandableGroupList expandableGroupList = this.expandableList;
        int indexOf = expandableGroupList.getGroups().indexOf(eSportResult);
        return this.expandableList.getExpandedFlags()[indexOf];
    }

    /**
     * position is a flat row index; a child row toggles its own group.
     */
    public final boolean toggleItem(int position) {
        ExpandableListItem listItem = this.expandableList.getListItem(position);
        // The state is read before toggling, so a true return means the group was expanded and has
        // just collapsed.
        boolean expanded = this.expandableList.getExpandedFlags()[listItem.getGroupPos()];
        if (expanded) {
            collapseGroup(listItem);
        } else {
            expandGroup(listItem);
        }
        return expanded;
    }
}
