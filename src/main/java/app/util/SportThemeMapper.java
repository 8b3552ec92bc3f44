/*
 * Picks an Android theme style for a sport and reads theme-dependent colours. themeFor passes the
 * sport name through SportSlugMapper and looks up the resulting slug in a fixed map. Unknown or
 * unmapped slugs fall back to R.style.AppTheme. The map is filled once, in the static initializer,
 * before INSTANCE can be used. getScoreboardBgColor reads the scoreboardBgColor attribute from the
 * context's current theme and uses the genericBg colour resource when the theme does not define
 * it.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SportThemeMapper {
    public static final SportThemeMapper INSTANCE = new SportThemeMapper();
    /**
     * Keys are case-sensitive slugs, and most are lowercase with underscores. "OLYMPIC_GAMES" is
     * the exception, so it matches only when toSportSlug returns that exact uppercase form.
     */
    public static final Map<String, Integer> themeBySport;
    public static final int themeCount = 8;

    static {
        themeBySport = new LinkedHashMap<>();
        // Many sports map to the base AppTheme, so a sport missing from the map looks the same as
        // one mapped to AppTheme.
        themeBySport.put("aerobatics", R.style.AppTheme);
        themeBySport.put("alpine_skiing", R.style.AppTheme_Blue);
        themeBySport.put("american_football", R.style.AppTheme_Green_2);
        themeBySport.put("archery", R.style.AppTheme);
        themeBySport.put("athletics", R.style.AppTheme);
        themeBySport.put("badminton", R.style.AppTheme_Green);
        themeBySport.put("bandy", R.style.AppTheme);
        themeBySport.put("baseball", R.style.AppTheme_Brown);
        themeBySport.put("basketball", R.style.AppTheme);
        themeBySport.put("beach_football", R.style.AppTheme_Yellow);
        themeBySport.put("beach_volleyball", R.style.AppTheme_Yellow);
        themeBySport.put("biathlon", R.style.AppTheme_Blue);
        themeBySport.put("bobsleigh", R.style.AppTheme);
        themeBySport.put("box", R.style.AppTheme_Red);
        themeBySport.put("chess", R.style.AppTheme);
        themeBySport.put("cross_country", R.style.AppTheme_Blue);
        themeBySport.put("curling", R.style.AppTheme_Blue);
        themeBySport.put("cycling", R.style.AppTheme_Green);
        themeBySport.put("darts", R.style.AppTheme_Green_2);
        themeBySport.put("diving", R.style.AppTheme);
        themeBySport.put("duel", R.style.AppTheme);
        themeBySport.put("entertainment", R.style.AppTheme);
        themeBySport.put("expert", R.style.AppTheme);
        themeBySport.put("favorit_dne", R.style.AppTheme);
        themeBySport.put("figure_skating", R.style.AppTheme);
        themeBySport.put("football", R.style.AppTheme_Green);
        themeBySport.put("football_matchday", R.style.AppTheme_Green);
        themeBySport.put("football_penalties", R.style.AppTheme_Green);

        themeBySport.put("floorball", R.style.AppTheme_Blue);
        themeBySport.put("freestyle_skiing", R.style.AppTheme);
        themeBySport.put("futsal", R.style.AppTheme);
        themeBySport.put("generic", R.style.AppTheme);
        themeBySport.put("golf", R.style.AppTheme_Green_2);
        themeBySport.put("greyhounds", R.style.AppTheme);
        themeBySport.put("handball", R.style.AppTheme_Blue_2);
        themeBySport.put("hockeyball", R.style.AppTheme);
        themeBySport.put("horses", R.style.AppTheme_Green);
        themeBySport.put("ice_hockey", R.style.AppTheme_Blue);
        themeBySport.put("inline_hockey", R.style.AppTheme_Blue);
        themeBySport.put("jaromir_jagr", R.style.AppTheme);
        themeBySport.put("karate", R.style.AppTheme);
        themeBySport.put("lacrosse", R.style.AppTheme);
        themeBySport.put("legia_warszawa", R.style.AppTheme_Green);
        themeBySport.put("lottery", R.style.AppTheme);
        themeBySport.put("luge", R.style.AppTheme);
        themeBySport.put("mma", R.style.AppTheme_Red);
        themeBySport.put("motorsport", R.style.AppTheme_Blue);
        themeBySport.put("nordic_combined", R.style.AppTheme_Blue);
        themeBySport.put("olympics", R.style.AppTheme);
        themeBySport.put("poker", R.style.AppTheme);
        themeBySport.put("politics", R.style.AppTheme);
        themeBySport.put("pro_gaming", R.style.AppTheme_Purple);
        themeBySport.put("rowing", R.style.AppTheme);
        themeBySport.put("rugby", R.style.AppTheme_Green_2);
        themeBySport.put("shooting", R.style.AppTheme);
        themeBySport.put("short_track", R.style.AppTheme);
        themeBySport.put("skeleton", R.style.AppTheme);
        themeBySport.put("ski_jumping", R.style.AppTheme_Blue);
        themeBySport.put("snooker", R.style.AppTheme_Blue);
        themeBySport.put("snowboarding", R.style.AppTheme_Blue);
        themeBySport.put("special", R.style.AppTheme);
        themeBySport.put("speed_skating", R.style.AppTheme_Blue);
        themeBySport.put("speedway", R.style.AppTheme);
        themeBySport.put("swimming", R.style.AppTheme);
        themeBySport.put("table_tennis", R.style.AppTheme_Blue_2);
        themeBySport.put("tennis", R.style.AppTheme_Red_2);
        themeBySport.put("terno_dne", R.style.AppTheme);
        themeBySport.put("volleyball", R.style.AppTheme_Blue);
        themeBySport.put("water_polo", R.style.AppTheme_Blue_3);
        themeBySport.put("esport_csgo", R.style.AppTheme_Purple);
        themeBySport.put("esport_lol", R.style.AppTheme_Purple);
        themeBySport.put("esport_dota", R.style.AppTheme_Purple);
        themeBySport.put("esport_rainbow6", R.style.AppTheme_Purple);
        themeBySport.put("OLYMPIC_GAMES", R.style.AppTheme_Azure);
    }

    /**
     * resolveAttribute is called with resolveRefs true, so a reference is followed to its final
     * value before data is read. The method returns null only when the theme does not define the
     * attribute.
     */
    public final Integer resolveThemeAttribute(int attrId, Context context) {
        TypedValue typedValue = new TypedValue();

        if (context.getTheme().resolveAttribute(attrId, typedValue, true)) {
            // For a colour attribute, data holds the packed ARGB int. For other value types, data
            // has a different meaning, so callers must pass colour attributes.
            return typedValue.data;
        }

        return null;
    }

    public final int getScoreboardBgColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Integer resolve = resolveThemeAttribute(R.attr.scoreboardBgColor, context);

        // Themes without scoreboardBgColor fall back to the genericBg colour resource through
        // ContextCompat.getColor.
        return resolve != null ? resolve.intValue() : ContextCompat.getColor(context, R.color.genericBg);
    }

    public final int themeFor(String sportSlug) {

        // A slug with no entry, such as one that toSportSlug does not produce exactly, makes get()
        // return null.
        Integer res = themeBySport.get(SportSlugMapper.INSTANCE.toSportSlug(sportSlug));

        // null falls back to the base AppTheme. For example, "tennis" gives AppTheme_Red_2, and an
        // unmapped slug gives AppTheme.
        return res != null ? res.intValue() : R.style.AppTheme;
    }
}
