/*
 * IconResolver for team icons, where a FlagSupplier decides whether icons are enabled. The flag is
 * read on each resolve, so a change takes effect on the next call. It also keeps its own copy of
 * the config alongside the inherited field; both hold the same object.
 */
package melnotro.icon;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class TeamIconResolver extends IconResolver {
    public final AppConfiguration config;
    public final FlagSupplier isTeamIconsEnabled;

    public TeamIconResolver(AppConfiguration appConfiguration, FlagSupplier flagSupplier) {
        super(appConfiguration);
        Intrinsics.checkNotNullParameter(appConfiguration, "config");
        Intrinsics.checkNotNullParameter(flagSupplier, "isTeamIconsEnabled");
        this.config = appConfiguration;
        this.isTeamIconsEnabled = flagSupplier;
    }

    public final ImageSource resolveTeamIcon(String icon, Integer placeholder) {
        // A false flag makes getIcon return Empty, even when an icon or a placeholder is given.
        return getIcon(icon, placeholder, this.isTeamIconsEnabled.invoke());
    }
}
