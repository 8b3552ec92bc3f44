package melnotro.pools;

import melnotro.dm.BaseFactory;
import melnotro.wl.Cell;

public class CellPool extends BaseFactory {

    public static final CellPool instance = new CellPool();

    public static CellPool getInstance(){
        return instance;
    }

    /**
     * Always builds a fresh Cell; create never returns an earlier instance.
     */
    @Override
    public Cell create() {
        return new Cell();
    }
}
