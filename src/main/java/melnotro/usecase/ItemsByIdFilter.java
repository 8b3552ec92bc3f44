/*
 * Picks stake distributions out of a list by matching selection ids against a list of requested
 * ids.
 */
package melnotro.usecase;

import kotlin.jvm.internal.Intrinsics;
import melnotro.stake.StakeDistribution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemsByIdFilter {
    // Returns, in the order of ids, the first item whose selection id matches each id.
    public final List<StakeDistribution> filterById(List<Integer> ids, List<StakeDistribution> list) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Each id rescans the whole list, so the work grows with the number of ids times the list
        // size.
        ArrayList result = new ArrayList();
        Iterator<Integer> it = ids.iterator();
        while (it.hasNext()) {
            int id = it.next().intValue();
            Object match = null;
            // A null list produces no matches, so the result is empty instead of an exception
            // being thrown.
            if (list != null) {
                Iterator<StakeDistribution> candidates = list.iterator();
                while (true) {
                    if (candidates.hasNext()) {
                        Object candidate = candidates.next();
                        Integer selectionId = ((StakeDistribution) candidate).getSelectionId();
                        // Items with a null selection id never match. Example: ids [5, 2, 5]
                        // against items with ids 2 and 5 give [item5, item2, item5], because
                        // repeated ids repeat their item.
                        if (selectionId != null && id == selectionId.intValue()) {
                            match = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                match = (StakeDistribution) match;
            }
            // Ids with no matching item are skipped, so the result can be shorter than ids.
            if (match != null) {
                result.add(match);
            }
        }
        return result;
    }
}
