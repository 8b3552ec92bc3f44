/*
 * Singleton App Center log factory whose create makes a new Block on every call.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;
import melnotro.wl.Block;

public class BlockPool extends AbstractLogFactory {

    public static final BlockPool instance = new BlockPool();

    public static BlockPool getInstance(){
        return instance;
    }

    @Override
    public Block create() {
        return new Block();
    }
}
