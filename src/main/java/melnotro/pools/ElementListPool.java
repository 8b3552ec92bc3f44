/*
 * Singleton ModelFactory for Element. create makes a new Element on each call, and createList
 * makes an empty ArrayList with room for size elements.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.ModelFactory;
import melnotro.wl.Element;

import java.util.ArrayList;
import java.util.List;

public class ElementListPool implements ModelFactory<Element>{

    public static final ElementListPool instance = new ElementListPool();

    public static ElementListPool getInstance(){
        return instance;
    }

    @Override
    public List<Element> createList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Element create() {
        return new Element();
    }
}
