/*
 * Singleton App Center log factory whose create makes a new Row on every call.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;
import melnotro.wl.Row;

public class RowPool extends AbstractLogFactory {

    public static final RowPool instance = new RowPool();

    public static RowPool getInstance(){
        return instance;
    }

    @Override
    public Row create() {
        return new Row();
    }
}
