// Stand-in for Huawei Mobile Services' HuaweiApiAvailability (com.huawei.hms:base, served only from Huawei's own
// repository, not reachable here). Only the member the app calls. Huawei Mobile Services are never present on this
// host, so the check answers SERVICE_MISSING (1), as the real SDK does on a device without HMS Core.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
