/*
 * Adapts a PageApi to the Android Paging library. create() hands out an ItemKeyedDataSource whose
 * first load goes to fetchItems and whose later loads go to fetchPage, with item keys taken from
 * the subclass's getKey. The last source built is kept in dataSource and reused until it is
 * invalid. invalidate() marks it invalid so that the next create() builds a fresh one.
 */
package melnotro.datasource;

import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import kotlin.Unit;

public abstract class ApiDataSourceFactory<KEY, VALUE> extends DataSource.Factory<KEY, VALUE> {
    public final PageApi<VALUE> api;
    public DataSource<KEY, VALUE> dataSource;

    public ApiDataSourceFactory(PageApi<VALUE> pageApi) {
        this.api = pageApi;
    }

    /**
     * Returns Unit.INSTANCE after invalidating, or null when create() has not run yet.
     */
    public final Unit invalidate() {
        DataSource<KEY, VALUE> current = this.dataSource;
        if (current != null) {
            current.invalidate();
            return Unit.INSTANCE;
        }
        return null;
    }

    public abstract KEY getKey(VALUE value);

    @Override
    public DataSource<KEY, VALUE> create() {
        DataSource<KEY, VALUE> current = this.dataSource;
        // Reuse the current data source until it has been invalidated.
        if (current != null && !current.isInvalid()) {
            DataSource<KEY, VALUE> existing = this.dataSource;
            return existing;
        }
        ItemKeyedDataSource<KEY, VALUE> source = new ItemKeyedDataSource<KEY, VALUE>() {
            @Override
            public void loadAfter(ItemKeyedDataSource.LoadParams<KEY> params, ItemKeyedDataSource.LoadCallback<VALUE> callback) {
                // The key in params is not passed on, so the api alone decides which page comes
                // next.
                ApiDataSourceFactory.this.api.fetchPage(callback);
            }

            @Override
            public KEY getKey(VALUE value) {
                return ApiDataSourceFactory.this.getKey(value);
            }

            @Override
            public void loadBefore(ItemKeyedDataSource.LoadParams<KEY> params, ItemKeyedDataSource.LoadCallback<VALUE> callback) {
                // Nothing is loaded in this direction.
            }

            @Override
            public void loadInitial(ItemKeyedDataSource.LoadInitialParams<KEY> params, ItemKeyedDataSource.LoadInitialCallback<VALUE> callback) {
                ApiDataSourceFactory.this.api.fetchItems(callback);
            }
        };
        // Stored so that invalidate() reaches this instance and later create() calls can reuse it.
        this.dataSource = source;
        return source;
    }
}
