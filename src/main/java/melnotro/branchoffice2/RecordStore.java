/*
 * Holds BranchOfficeHistoryEntity items that can be added, removed by position, and read as a
 * list.
 */
package melnotro.branchoffice2;

import melnotro.branchoffice.BranchOfficeHistoryEntity;

import java.util.List;

public interface RecordStore {
    void add(BranchOfficeHistoryEntity historyItem);

    void removeAt(int position);

    List<BranchOfficeHistoryEntity> getAll();
}
