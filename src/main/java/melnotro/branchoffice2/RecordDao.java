/*
 * Declares storage for BranchOffice records: bulk insert, lookup by id, listing, text search and
 * clearing, with replaceAll built from clear then insert.
 */
package melnotro.branchoffice2;

import melnotro.branchoffice.BranchOffice;

import java.util.List;

public abstract class RecordDao {
    public abstract void insert(List<BranchOffice> data);

    public abstract BranchOffice findById(String id);

    public abstract List<BranchOffice> getAll();

    public abstract List<BranchOffice> search(String query);

    public abstract void clear();

    // Replaces all stored records with the given ones.
    public void replaceAll(List<BranchOffice> data) {
        clear();
        insert(data);
    }
}
