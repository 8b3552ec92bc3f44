/*
 * Resolves sport and esport resources from the configuration in ConfigurationHolder, and builds
 * icon URLs from the CMS endpoint, the context's density bucket and the resource's background.
 * Every lookup returns null while the configuration or its resource map is absent. toStatsType
 * separately maps a sport name onto a statistics type.
 */
package app.util;

import android.content.Context;

import cz.pelvalin.fortuna.model.statistics.sport.StatsType;

import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import app.config.SportResource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;

public final class SportResourceResolver {
    public static final SportResourceResolver INSTANCE = new SportResourceResolver();

    /**
     * Null until a configuration is loaded. Otherwise it is the endpoint registered under the
     * "cms" key.
     */
    public final String getCmsEndpointUrl() {
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        return configuration != null ? configuration.getEndpointUrl("cms") : null;
    }

    /**
     * The key is used exactly as given, with no lowercasing, unlike getSportResource.
     */
    public final SportResource getEsportResource(String iconaApp) {
        Map<String, SportResource> eSportResources;
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        if (configuration == null || (eSportResources = configuration.getESportResources()) == null) {
            return null;
        }
        return eSportResources.get(iconaApp);
    }

    /**
     * Lowercasing with Locale.ROOT keeps keys stable whatever the device locale. A null sport is
     * looked up as a null key.
     */
    public final SportResource getSportResource(String sport) {
        Map<String, SportResource> sportResources;
        AppConfiguration configuration = ConfigurationHolder.INSTANCE.getConfiguration();
        String sportKey = null;
        if (configuration == null || (sportResources = configuration.getSportResources()) == null) {
            return null;
        }
        if (sport != null) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            sportKey = sport.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(sportKey, "this as java.lang.String).toLowerCase(locale)");
        }
        return sportResources.get(sportKey);
    }

    public final String getEsportIconUrl(Context context, String iconaApp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iconaApp, "iconaApp");
        SportResource esportResource = getEsportResource(iconaApp);
        if (esportResource != null) {
            PictureLoader pictureLoader = PictureLoader.INSTANCE;
            // The endpoint passed to PictureLoader may be null when the configuration has no "cms"
            // entry.
            return pictureLoader.composePictureUrl(INSTANCE.getCmsEndpointUrl(), pictureLoader.getDensityBucket(context), esportResource.getBackground());
        }
        return null;
    }

    public final String getSportIconUrl(Context context, String sport) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The name is first turned into a slug, so "HOCKEY" becomes "ice_hockey", and the slug is
        // lowercased again inside getSportResource.
        SportResource sportResource = getSportResource(SportSlugMapper.INSTANCE.toSportSlug(sport));
        if (sportResource != null) {
            PictureLoader pictureLoader = PictureLoader.INSTANCE;
            return pictureLoader.composePictureUrl(INSTANCE.getCmsEndpointUrl(), pictureLoader.getDensityBucket(context), sportResource.getBackground());
        }
        return null;
    }

    /**
     * Unknown names and null return null. The match is on the lowercased name, so "Tennis" and
     * "TENNIS" both give TENNIS.
     */
    public static StatsType toStatsType(String sport) {
        String lowerCase;
        StatsType statsType = null;
        if (sport != null) {
            // This lowering uses Locale.ROOT, like the lookups above.
            lowerCase = sport.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        } else {
            lowerCase = null;
        }
        if (lowerCase != null) {
            switch (lowerCase) {
                case "baseball":
                    return StatsType.BASEBALL;
                case "floorball":
                    return StatsType.FLOORBALL;
                case "futsal":
                    return StatsType.FUTSAL;
                case "hockey":
                    // "hockey" and "ice_hockey" both break out of the switch to the shared
                    // assignment below, which yields HOCKEY.
                    break;
                case "volleyball":
                    return StatsType.VOLLEYBALL;
                case "tennis":
                    return StatsType.TENNIS;
                case "ice_hockey":
                    break;
                case "handball":
                    return StatsType.HANDBALL;
                case "football":
                    return StatsType.FOOTBALL;
                case "basketball":
                    return StatsType.BASKETBALL;
                default:
                    return statsType;
            }
            statsType = StatsType.HOCKEY;
        }
        return statsType;
    }
}
