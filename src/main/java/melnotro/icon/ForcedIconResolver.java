/*
 * IconResolver variant whose resolveIconForced passes the caller's enabled flag straight to
 * getIcon. The caller, not any stored setting, decides whether an icon appears.
 */
package melnotro.icon;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class ForcedIconResolver extends IconResolver {
    public ForcedIconResolver(AppConfiguration appConfiguration) {
        super(appConfiguration);
        Intrinsics.checkNotNullParameter(appConfiguration, "config");
    }

    public final ImageSource resolveIconForced(String icon, Integer placeholder, boolean enabled) {
        return getIcon(icon, placeholder, enabled);
    }
}
