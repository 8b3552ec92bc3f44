/*
 * Describes a pack by a status, a nullable location and a nullable name. EMPTY is built with
 * status 1 and both strings null, while create always uses status 0.
 */
package melnotro.assetpacks;

import android.support.annotation.Nullable;

public abstract class PackInfo {

    public static final PackInfo EMPTY = new PackInfoImpl(1, null, null);

    @Nullable
    public abstract String getLocation();

    @Nullable
    public abstract String getPackName();

    public abstract int getStatus();

    public static PackInfo create(String str, String str2) {
        return new PackInfoImpl(0, str, str2);
    }
}
