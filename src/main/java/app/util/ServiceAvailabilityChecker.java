/*
 * Answers whether Google Play services or Huawei Mobile Services can be used on this device by
 * asking each library's availability API with the stored context.
 */
package app.util;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

import com.google.android.gms.common.GoogleApiAvailability;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAvailabilityChecker implements ServiceAvailability {
    public final Context context;

    public ServiceAvailabilityChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean isGmsAvailable() {
        // Zero is the success result; any other status, such as missing or outdated services,
        // counts as unavailable, and nothing is cached between calls.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    @Override
    public boolean isHmsAvailable() {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }
}
