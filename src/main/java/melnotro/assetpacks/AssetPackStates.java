/*
 * Represents a snapshot of per-pack states together with a total byte count, and builds one from a
 * Bundle. The fromBundle overloads each supply a default argument (an empty list, then
 * DEFAULT_RESOLVER) and all end in fromBundleAll.
 */
package melnotro.assetpacks;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AssetPackStates {

    public static AssetPackStates create(long j, Map<String, AssetPackState> map) {
        return new AssetPackStatesImpl(j, map);
    }

    public static AssetPackStates fromBundle(Bundle bundle, PackConfig packConfig) {
        return fromBundleWithPacks(bundle, packConfig, new ArrayList());
    }

    public static AssetPackStates fromBundleWithPacks(Bundle bundle, PackConfig packConfig, List<String> list) {
        return fromBundleAll(bundle, packConfig, list, StatusResolvers.DEFAULT_RESOLVER);
    }

    public static AssetPackStates fromBundleAll(Bundle bundle, PackConfig packConfig, List<String> list, StatusResolver statusResolver) {
        // Requires the bundle to hold pack_names: Bundle returns null for an absent key, and
        // iterating null throws NullPointerException.
        ArrayList<String> stringArrayList = bundle.getStringArrayList("pack_names");
        HashMap hashMap = new HashMap();
        for (String str : stringArrayList) {
            hashMap.put(str, AssetPackState.e(bundle, str, packConfig, statusResolver));
        }
        // These names are added after the bundle's packs. A name present in both ends up with the
        // fixed AssetPackState.d entry, since HashMap.put replaces the earlier value.
        for (String str2 : list) {
            hashMap.put(str2, AssetPackState.d(str2, 4, 0, 0L, 0L, 0.0d, 1, ""));
        }
        return create(bundle.getLong("total_bytes_to_download"), hashMap);
    }

    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytesToDownload();
}
