/*
 * Builds new containers for odds data: a map copy with fresh entries, and a list copy made by
 * asking each element for its own deep copy. A single shared INSTANCE is exposed, and the private
 * constructor blocks any other.
 */
package fortuna.core.odds.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeepCopy {
    public static final int $stable = 0;
    public static final DeepCopy INSTANCE = new DeepCopy();

    public interface Copyable<T> {
        T deepCopy();
    }

    public final Map<String, String> deepCopy(Map<String, String> source) {
        Map arrayList = new LinkedHashMap();

        for (var entry : source.keySet()) {
            var keyCopy = entry;
            // Keys are reused as is, and String.valueOf turns a null value into the four-character
            // text "null". The LinkedHashMap keeps the source's iteration order, and a null source
            // throws.
            String valueCopy = String.valueOf(source.get(entry));

            arrayList.put(keyCopy, valueCopy);
        }

        return arrayList;
    }

    public final <T extends Copyable<T>> List<T> deepCopy(List<? extends T> source) {
        List arrayList = new ArrayList();

        for (var entry : source) {
            // Each element supplies its own copy through Copyable, so the depth of the copy
            // depends on each element's deepCopy. A null element throws NullPointerException, and
            // element order is preserved.
            arrayList.add(entry.deepCopy());
        }

        return arrayList;
    }

    private DeepCopy() {
    }
}
