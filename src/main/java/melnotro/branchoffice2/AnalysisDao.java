/*
 * Declares storage operations for AnalysisItem lists: bulk insert, delete all and a LiveData view
 * of every row, with replaceAll built as clear followed by insert.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import app.datetime.AnalysisItem;

import java.util.List;

public abstract class AnalysisDao {

    public abstract void insert(List<AnalysisItem> items);

    public abstract void clear();

    public abstract LiveData<List<AnalysisItem>> observeAll();

    // Replaces all stored analyses with the given ones.
    public void replaceAll(List<AnalysisItem> analyses) {
        clear();
        insert(analyses);
    }
}
