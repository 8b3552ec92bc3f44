/*
 * Singleton ModelFactory for Chunk. create makes a new Chunk on each call, and createList makes an
 * empty ArrayList with room for size elements.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.ModelFactory;
import melnotro.wl.Chunk;

import java.util.ArrayList;
import java.util.List;

public class ChunkListPool implements ModelFactory<Chunk>{

    public static final ChunkListPool instance = new ChunkListPool();

    public static ChunkListPool getInstance(){
        return instance;
    }

    @Override
    public List<Chunk> createList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Chunk create() {
        return new Chunk();
    }
}
