package melnotro.pools;

import melnotro.dm.BaseFactory;
import melnotro.wl.Block;

public class BlockPool extends BaseFactory {

    public static final BlockPool instance = new BlockPool();

    public static BlockPool getInstance(){
        return instance;
    }

    /**
     * Always builds a fresh Block; create never returns an earlier instance.
     */
    @Override
    public Block create() {
        return new Block();
    }
}
