/*
 * Holds one static map from esport category names to arrays of drawable resource ids, filled once
 * in the static initializer. Callers reach it through INSTANCE.getIconMap() or the public iconMap
 * field. Both return the same mutable map, not a copy, so a change made through one is seen by
 * every other reader. A key that is not listed gives null from the map.
 */
package app.util;

import cz.pelvalin.fortuna.ro.R;

import androidx.collection.ArrayMap;

public final class EsportIcons {
    public static final EsportIcons INSTANCE = new EsportIcons();
    public static final ArrayMap<String, int[]> iconMap;
    public static final int $stable;

    static {
        ArrayMap<String, int[]> arrayMap = new ArrayMap<>(0);
        iconMap = arrayMap;
        // This twelve-id array is stored under both "cars" and "motorsport", so the two keys share
        // one array instance and a write to one shows under the other.
        int[] iArr = {R.drawable.ic_esport_cars_01, R.drawable.ic_esport_cars_02, R.drawable.ic_esport_cars_03, R.drawable.ic_esport_cars_04, R.drawable.ic_esport_cars_05, R.drawable.ic_esport_cars_06, R.drawable.ic_esport_cars_07, R.drawable.ic_esport_cars_08, R.drawable.ic_esport_cars_09, R.drawable.ic_esport_cars_10, R.drawable.ic_esport_cars_11, R.drawable.ic_esport_cars_12};
        arrayMap.put("cars", iArr);
        arrayMap.put("motorsport", iArr);
        // Array sizes differ per key: greyhounds has 8 ids, horses 22 and speedway 4, while cars
        // and motorsport share 12. Code that picks an icon by position must stay within the size
        // for its key.
        arrayMap.put("greyhounds", new int[]{R.drawable.ic_esport_dogs_01, R.drawable.ic_esport_dogs_02, R.drawable.ic_esport_dogs_03, R.drawable.ic_esport_dogs_04, R.drawable.ic_esport_dogs_05, R.drawable.ic_esport_dogs_06, R.drawable.ic_esport_dogs_07, R.drawable.ic_esport_dogs_08});
        arrayMap.put("horses", new int[]{R.drawable.ic_esport_horses_01, R.drawable.ic_esport_horses_02, R.drawable.ic_esport_horses_03, R.drawable.ic_esport_horses_04, R.drawable.ic_esport_horses_05, R.drawable.ic_esport_horses_06, R.drawable.ic_esport_horses_07, R.drawable.ic_esport_horses_08, R.drawable.ic_esport_horses_09, R.drawable.ic_esport_horses_10, R.drawable.ic_esport_horses_11, R.drawable.ic_esport_horses_12, R.drawable.ic_esport_horses_13, R.drawable.ic_esport_horses_14, R.drawable.ic_esport_horses_15, R.drawable.ic_esport_horses_16, R.drawable.ic_esport_horses_17, R.drawable.ic_esport_horses_18, R.drawable.ic_esport_horses_19, R.drawable.ic_esport_horses_20, R.drawable.ic_esport_horses_21, R.drawable.ic_esport_horses_22});
        arrayMap.put("speedway", new int[]{R.drawable.ic_esport_speedway_01, R.drawable.ic_esport_speedway_02, R.drawable.ic_esport_speedway_03, R.drawable.ic_esport_speedway_04});
        $stable = 8;
    }

    public EsportIcons() {
    }

    public final ArrayMap<String, int[]> getIconMap() {
        return iconMap;
    }
}
