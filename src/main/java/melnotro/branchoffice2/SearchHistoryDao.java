/*
 * Defines the search-history operations: read all results, insert one entry, delete by id
 * threshold, and trim to a maximum size.
 */
package melnotro.branchoffice2;

import melnotro.search3.SearchResultHistoryItem;
import melnotro.search3.SearchResultItem;

import java.util.List;

public interface SearchHistoryDao {

    List<SearchResultItem> getAll();

    void insert(SearchResultHistoryItem search);

    void deleteUpTo(long id);

    void keepLatest(int maxEntries);
}
