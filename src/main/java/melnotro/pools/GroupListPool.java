/*
 * Singleton ModelFactory for Group. create makes a new Group on each call, and createList makes an
 * empty ArrayList with room for size elements.
 */
package melnotro.pools;

import com.microsoft.appcenter.ingestion.models.json.ModelFactory;
import melnotro.wl.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupListPool implements ModelFactory<Group>{

    public static final GroupListPool instance = new GroupListPool();

    public static GroupListPool getInstance(){
        return instance;
    }

    @Override
    public List<Group> createList(int size) {
        return new ArrayList<>(size);
    }

    @Override
    public Group create() {
        return new Group();
    }
}
