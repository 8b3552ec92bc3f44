/*
 * Item source for ApiDataSourceFactory: fetchItems serves the first load and fetchPage serves each
 * later one.
 */
package melnotro.datasource;

import androidx.paging.ItemKeyedDataSource;

public interface PageApi<VALUE> {
    void fetchItems(ItemKeyedDataSource.LoadInitialCallback<VALUE> callback);

    void fetchPage(ItemKeyedDataSource.LoadCallback<VALUE> callback);
}
