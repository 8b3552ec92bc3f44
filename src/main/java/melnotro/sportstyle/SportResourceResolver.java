/*
 * Finds per-sport resources in the current app configuration and builds a sport's background image
 * URL from them. ConfigurationHolder is read afresh on each call, and a missing configuration,
 * resource map or entry yields null.
 */
package melnotro.sportstyle;

import app.config.AppConfiguration;
import app.config.SportResource;
import app.cms.chat.ConfigurationHolder;
import app.util.PictureLoader;
import app.util.SportSlugMapper;

import java.util.Locale;
import java.util.Map;

public final class SportResourceResolver {
    public final String getCmsEndpoint() {
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        return configuration != null ? configuration.getEndpointUrl("cms") : null;
    }

    public final SportResource getSportResource(String sportSlug) {
        SportResource sportResource;
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        // obj first holds the lowered slug as the lookup key and then the resource found; it stays
        // null when there is no configuration or map.
        Object obj = null;
        if (configuration != null) {
            Map sportResources = configuration.getSportResources();
            if (sportResources != null) {
                // Resource keys are looked up in lower case.
                if (sportSlug != null) {
                    // Locale.ROOT keeps lowercasing the same on every device locale, avoiding
                    // language-specific rules such as Turkish dotless i.
                    Locale locale = Locale.ROOT;
                    obj = sportSlug.toLowerCase(locale);
                }
                sportResource = (SportResource) sportResources.get(obj);
                obj = sportResource;
            }
        }
        sportResource = (SportResource) obj;
        return sportResource;
    }

    public final String getSportImageUrl(String sportName) {
        SportResource sportResource = getSportResource(SportSlugMapper.INSTANCE.toSportSlug(sportName));
        return sportResource != null ? PictureLoader.INSTANCE.composePictureUrl(getCmsEndpoint(), "original", sportResource.getBackground()) : null;
    }
}
