/*
 * Maps upper-case sport codes to the lowercase slugs used as resource keys, and leaves codes it
 * doesn't know unchanged. The table is a static map filled once when the class loads. toSportSlug
 * reads it and lowercases each hit with Locale.ROOT.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class SportSlugMapper {
    public static final SportSlugMapper INSTANCE = new SportSlugMapper();
    /**
     * Several codes share a slug. MOTO_GP and FORMULA_1 both give "motorsport", the two rugby
     * codes give "rugby", and both 3x3 basketball spellings give "BASKETBALL3X3", which
     * toSportSlug lowers to "basketball3x3".
     */
    public static final Map<String, String> sportSlugs = new LinkedHashMap<>();
    public static final int VERSION = 8;

    static {
        sportSlugs.put("AMERICAN_FOOTBALL", "american_football");
        sportSlugs.put("ATHLETICS", "athletics");
        sportSlugs.put("BADMINTON", "badminton");
        sportSlugs.put("BASEBALL", "baseball");
        sportSlugs.put("BASKETBALL", "basketball");
        sportSlugs.put("BASKETBALL_3_X_3", "BASKETBALL3X3");
        sportSlugs.put("BASKETBALL3X3", "BASKETBALL3X3");
        sportSlugs.put("BEACH_FOOTBALL", "beach_football");
        sportSlugs.put("BEACH_VOLLEYBALL", "beach_volleyball");
        sportSlugs.put("BIATHLON", "biathlon");
        sportSlugs.put("BOX", "box");
        sportSlugs.put("CROSS_COUNTRY", "cross_country");
        sportSlugs.put("CYCLING", "cycling");
        sportSlugs.put("DARTS", "darts");
        sportSlugs.put("ENTERTAINMENT", "entertainment");
        sportSlugs.put("FLOORBALL", "floorball");
        sportSlugs.put("FOOTBALL", "football");
        // HOCKEY maps to "ice_hockey" rather than "hockey". toStatsType accepts both spellings.
        sportSlugs.put("HOCKEY", "ice_hockey");
        sportSlugs.put("FUTSAL", "futsal");
        sportSlugs.put("GOLF", "golf");
        sportSlugs.put("HANDBALL", "handball");
        sportSlugs.put("INLINE_HOCKEY", "inline_hockey");
        sportSlugs.put("MOTO_GP", "motorsport");
        sportSlugs.put("FORMULA_1", "motorsport");
        sportSlugs.put("PROGAMING", "pro_gaming");
        sportSlugs.put("RUGBY_LEAGUE", "rugby");
        sportSlugs.put("RUGBY_UNION", "rugby");
        sportSlugs.put("SKI_JUMPING", "ski_jumping");
        sportSlugs.put("SNOOKER", "snooker");
        sportSlugs.put("SPEED_SKATING", "speed_skating");
        sportSlugs.put("TABLE_TENNIS", "table_tennis");
        sportSlugs.put("TENNIS", "tennis");
        sportSlugs.put("VOLLEYBALL", "volleyball");
        sportSlugs.put("WATER_POLO", "water_polo");
        sportSlugs.put("CURLING", "curling");
        sportSlugs.put("SNOWBOARDING", "snowboarding");
        sportSlugs.put("ALPINE_SKIING", "alpine_skiing");
        sportSlugs.put("NORDIC_COMBINATION", "nordic_combined");
        sportSlugs.put("MMA", "mma");
        sportSlugs.put("SPEEDWAY", "speedway");
        sportSlugs.put("POLITICS", "politics");
    }

    /**
     * The lookup is exact and case-sensitive. "HOCKEY" returns "ice_hockey", but "hockey", any
     * unknown code and null are returned unchanged, without lowercasing.
     */
    public final String toSportSlug(String sport) {
        String slug = sportSlugs.get(sport);
        if (slug != null) {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = slug.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (lowerCase != null) {
                sport = lowerCase;
            }
        }
        return sport;
    }
}
