/*
 * Turns an optional icon name and an optional drawable placeholder into an ImageSource. Icon URLs
 * are built from the "iconFileServer" endpoint in the AppConfiguration. Subclasses go through
 * getIcon, which delegates to resolveIcon by default and can be overridden.
 */
package melnotro.icon;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;

public abstract class IconResolver {
    public final AppConfiguration config;

    public IconResolver(AppConfiguration appConfiguration) {
        Intrinsics.checkNotNullParameter(appConfiguration, "config");
        this.config = appConfiguration;
    }

    /**
     * The order of checks matters. Disabled gives Empty, then the icon URL wins and keeps the
     * placeholder. Only when there is no icon does the placeholder become a DrawableRes; otherwise
     * the result is Empty. For example, icon "a.png" becomes the server URL plus "original/a.png".
     */
    public final ImageSource resolveIcon(String icon, Integer placeholder, boolean enabled) {
        if (!enabled) {
            return ImageSource.Empty.INSTANCE;
        }
        if (icon != null) {
            return new ImageSource.IconUrl(getIconServerUrl() + "original/" + icon, placeholder);
        }
        if (placeholder != null) {
            return new ImageSource.DrawableRes(placeholder.intValue());
        }
        return ImageSource.Empty.INSTANCE;
    }

    public ImageSource getIcon(String icon, Integer placeholder, boolean enabled) {
        return resolveIcon(icon, placeholder, enabled);
    }

    public final String getIconServerUrl() {
        return this.config.getEndpointUrl("iconFileServer");
    }
}
