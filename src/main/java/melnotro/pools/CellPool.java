/*
 * Singleton App Center log factory whose create makes a new Cell on every call.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;
import melnotro.wl.Cell;

public class CellPool extends AbstractLogFactory {

    public static final CellPool instance = new CellPool();

    public static CellPool getInstance(){
        return instance;
    }

    @Override
    public Cell create() {
        return new Cell();
    }
}
