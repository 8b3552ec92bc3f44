package melnotro.pools;

import melnotro.dm.BaseFactory;
import melnotro.wl.Row;

public class RowPool extends BaseFactory {

    public static final RowPool instance = new RowPool();

    public static RowPool getInstance(){
        return instance;
    }

    /**
     * Always builds a fresh Row; create never returns an earlier instance.
     */
    @Override
    public Row create() {
        return new Row();
    }
}
