/*
 * Maps sport keys to drawable resource ids and renders drawables into bitmaps. Two mutable maps,
 * one for general sport icons and one for a small set of live sports, are filled once in init when
 * the object is first used. resolveId and its three aliases pass the key through SportSlugMapper
 * before the lookup, while getSportIcon and getLiveSportIcon use the key as given.
 * getMatchTrackerIcon uses a fixed when block instead of a map, and loadBitmap turns any of these
 * ids into a Bitmap.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas

import cz.pelvalin.fortuna.ro.R

import app.bitmap.IdResolver
import androidx.appcompat.content.res.AppCompatResources

object SportIcons : IdResolver {

    /**
     * Keys are mostly lowercase slugs, with a few uppercase ones. HashMap lookup is
     * case-sensitive, so "Tennis" misses "tennis". The 111 passed to HashMap is only the initial
     * capacity, not a limit.
     */
    @JvmField
    val SPORT_ICONS: MutableMap<String, Int> = HashMap(111)

    /**
     * Read by getLiveSportIcon; its keys are uppercase names, unlike most of SPORT_ICONS.
     */
    @JvmField
    val LIVE_SPORT_ICONS: MutableMap<String, Int> = HashMap(6)

    /**
     * The key is first converted by SportSlugMapper; when the converted key is null or absent from
     * SPORT_ICONS, the ic_sport_all drawable is returned instead.
     */
    override fun resolveId(sportSlug: String?): Int =
        SPORT_ICONS[SportSlugMapper.INSTANCE.toSportSlug(sportSlug)] ?: R.drawable.ic_sport_all

    /** The icon for a sport key as the data names it (through SportSlugMapper, like resolveId). */
    fun getIcon(sportKey: String?): Int = resolveId(sportKey)

    /**
     * Same result as resolveId, including the SportSlugMapper step.
     */
    fun getIconRes(sportKey: String?): Int = resolveId(sportKey)

    /**
     * Another name for resolveId, with the same conversion and fallback.
     */
    fun getIconResource(sportKey: String?): Int = resolveId(sportKey)

    /**
     * Skips SportSlugMapper and looks the key up exactly as passed, so a key that needs conversion
     * falls back to ic_sport_all here while resolveId may find it.
     */
    fun getSportIcon(sportSlug: String?): Int = SPORT_ICONS[sportSlug] ?: R.drawable.ic_sport_all

    /**
     * A missing key gives 0 rather than a fallback drawable, unlike the SPORT_ICONS lookups.
     */
    fun getLiveSportIcon(sportSlug: String?): Int = LIVE_SPORT_ICONS[sportSlug] ?: 0

    /**
     * Null keys and unknown keys end at the football tracker icon.
     */
    fun getMatchTrackerIcon(sportSlug: String?): Int = when (sportSlug) {
        "TENNIS" -> R.drawable.ic_tab_matchtracker_tennis
        "VOLLEYBALL" -> R.drawable.ic_tab_matchtracker_volleyball
        "MMA" -> R.drawable.ic_tab_matchtracker_ufc
        "HANDBALL" -> R.drawable.ic_tab_matchtracker_handball
        "FOOTBALL" -> R.drawable.ic_tab_matchtracker_football
        "BASKETBALL" -> R.drawable.ic_tab_matchtracker_basketball
        "HOCKEY" -> R.drawable.ic_tab_matchtracker_hockey
        else -> R.drawable.ic_tab_matchtracker_football
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap and returns it; null
     * comes back when AppCompatResources yields no drawable for the id or throws
     * Resources.NotFoundException.
     */
    fun loadBitmap(context: Context, id: Int): Bitmap? = try {
        AppCompatResources.getDrawable(context, id)?.let { drawable ->
            val createdBitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createdBitmap)
            // A drawable paints only inside its bounds, which start empty, so without this call
            // the bitmap would stay blank; matching the canvas makes the image fill it exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            createdBitmap
        }
    } catch (ignored: Resources.NotFoundException) {
        null
    }

    /**
     * Runs once, on first access to SportIcons, before any lookup method can read the maps; a
     * later put with an existing key replaces the earlier value.
     */
    init {
        SPORT_ICONS.put("aerobatics", Integer.valueOf(R.drawable.ic_sport_aerobatics));
        SPORT_ICONS.put("alpine_skiing", Integer.valueOf(R.drawable.ic_sport_alpine_skiing));
        // American football reuses ic_sport_rugby, while the "rugby" key below maps to the
        // separate ic_sport_rugby_live drawable.
        SPORT_ICONS.put("american_football", Integer.valueOf(R.drawable.ic_sport_rugby));
        SPORT_ICONS.put("archery", Integer.valueOf(R.drawable.ic_sport_archery));
        SPORT_ICONS.put("athletics", Integer.valueOf(R.drawable.ic_sport_athletics));
        SPORT_ICONS.put("badminton", Integer.valueOf(R.drawable.ic_sport_badminton));
        SPORT_ICONS.put("bandy", Integer.valueOf(R.drawable.ic_sport_bandy));
        SPORT_ICONS.put("baseball", Integer.valueOf(R.drawable.ic_sport_baseball));
        SPORT_ICONS.put("basketball", Integer.valueOf(R.drawable.ic_sport_basketball));
        // The uppercase BASKETBALL3X3 entry further down points at the same drawable, covering
        // both spellings.
        SPORT_ICONS.put("basketball3x3", Integer.valueOf(R.drawable.ic_sport_basketball_3x3));
        SPORT_ICONS.put("beach_football", Integer.valueOf(R.drawable.ic_sport_beach_football));
        SPORT_ICONS.put("beach_volleyball", Integer.valueOf(R.drawable.ic_sport_beach_volleyball));
        SPORT_ICONS.put("biathlon", Integer.valueOf(R.drawable.ic_sport_biathlon));
        SPORT_ICONS.put("bobsleigh", Integer.valueOf(R.drawable.ic_sport_bobsleigh));
        SPORT_ICONS.put("bonus", Integer.valueOf(R.drawable.ic_sport_bonus));
        SPORT_ICONS.put("box", Integer.valueOf(R.drawable.ic_sport_box));
        SPORT_ICONS.put("bowling", Integer.valueOf(R.drawable.ic_sport_bowling));
        SPORT_ICONS.put("chess", Integer.valueOf(R.drawable.ic_sport_chess));
        SPORT_ICONS.put("counter_strike", Integer.valueOf(R.drawable.ic_sport_counterstrike));
        SPORT_ICONS.put("cross_country", Integer.valueOf(R.drawable.ic_sport_cross_country));
        SPORT_ICONS.put("curling", Integer.valueOf(R.drawable.ic_sport_curling));
        SPORT_ICONS.put("custom_bets", Integer.valueOf(R.drawable.ic_sport_custom_bets));
        SPORT_ICONS.put("cycling", Integer.valueOf(R.drawable.ic_sport_cycling));
        SPORT_ICONS.put("darts", Integer.valueOf(R.drawable.ic_sport_darts));
        SPORT_ICONS.put("diving", Integer.valueOf(R.drawable.ic_sport_diving));
        SPORT_ICONS.put("dota2", Integer.valueOf(R.drawable.ic_sport_dota2));
        SPORT_ICONS.put("duel", Integer.valueOf(R.drawable.ic_sport_duel));
        SPORT_ICONS.put("entertainment", Integer.valueOf(R.drawable.ic_sport_entertainment));
        SPORT_ICONS.put("expert", Integer.valueOf(R.drawable.ic_sport_expert));
        SPORT_ICONS.put("favorit_dne", Integer.valueOf(R.drawable.ic_sport_favorit_dne));
        SPORT_ICONS.put("field_hockey", Integer.valueOf(R.drawable.ic_sport_field_hockey));
        SPORT_ICONS.put("field_hockey_alt", Integer.valueOf(R.drawable.ic_sport_field_hockey_alt));
        SPORT_ICONS.put("figure_skating", Integer.valueOf(R.drawable.ic_sport_figure_skating));
        SPORT_ICONS.put("floorball", Integer.valueOf(R.drawable.ic_sport_floorball));
        SPORT_ICONS.put("football", Integer.valueOf(R.drawable.ic_sport_football));
        SPORT_ICONS.put("freestyle_skiing", Integer.valueOf(R.drawable.ic_sport_freestyle_skiing));
        SPORT_ICONS.put("futsal", Integer.valueOf(R.drawable.ic_sport_futsal));
        SPORT_ICONS.put("generic", Integer.valueOf(R.drawable.ic_sport_generic));
        SPORT_ICONS.put("golf", Integer.valueOf(R.drawable.ic_sport_golf));
        SPORT_ICONS.put("greyhounds", Integer.valueOf(R.drawable.ic_sport_greyhounds));
        SPORT_ICONS.put("gymnastics", Integer.valueOf(R.drawable.ic_sport_gymnastics));
        SPORT_ICONS.put("handball", Integer.valueOf(R.drawable.ic_sport_handball));
        SPORT_ICONS.put("hockeyball", Integer.valueOf(R.drawable.ic_sport_hockeyball));
        SPORT_ICONS.put("horses", Integer.valueOf(R.drawable.ic_sport_horses));
        SPORT_ICONS.put("ice_hockey", Integer.valueOf(R.drawable.ic_sport_ice_hockey));
        SPORT_ICONS.put("inline_hockey", Integer.valueOf(R.drawable.ic_sport_inline_hockey));
        SPORT_ICONS.put("jaromir_jagr", Integer.valueOf(R.drawable.ic_sport_jaromir_jagr));
        SPORT_ICONS.put("karate", Integer.valueOf(R.drawable.ic_sport_karate));
        SPORT_ICONS.put("lacrosse", Integer.valueOf(R.drawable.ic_sport_lacrosse));
        SPORT_ICONS.put("legia_warszawa", Integer.valueOf(R.drawable.ic_sport_legia_warszawa));
        SPORT_ICONS.put("league_of_legends", Integer.valueOf(R.drawable.ic_sport_leagueoflegends));
        SPORT_ICONS.put("lottery", Integer.valueOf(R.drawable.ic_sport_lottery));
        SPORT_ICONS.put("luge", Integer.valueOf(R.drawable.ic_sport_luge));
        SPORT_ICONS.put("mma", Integer.valueOf(R.drawable.ic_sport_mma));
        SPORT_ICONS.put("motorsport", Integer.valueOf(R.drawable.ic_sport_motorsport));
        // "motosports" is a different key from "motorsport" and maps to a different drawable,
        // ic_sport_motosport.
        SPORT_ICONS.put("motosports", Integer.valueOf(R.drawable.ic_sport_motosport));
        SPORT_ICONS.put("ncaa", Integer.valueOf(R.drawable.ic_sport_ncaa));
        SPORT_ICONS.put("ncaa_basket", Integer.valueOf(R.drawable.ic_sport_ncaa_basket));
        SPORT_ICONS.put("nordic_combined", Integer.valueOf(R.drawable.ic_sport_nordic_combined));
        SPORT_ICONS.put("olympics", Integer.valueOf(R.drawable.ic_sport_olympics));
        SPORT_ICONS.put("overwatch", Integer.valueOf(R.drawable.ic_sport_overwatch));
        SPORT_ICONS.put("poker", Integer.valueOf(R.drawable.ic_sport_poker));
        SPORT_ICONS.put("politics", Integer.valueOf(R.drawable.ic_sport_politics));
        SPORT_ICONS.put("pool", Integer.valueOf(R.drawable.ic_sport_pool));
        // promotions shares ic_sport_generic with the generic key.
        SPORT_ICONS.put("promotions", Integer.valueOf(R.drawable.ic_sport_generic));
        SPORT_ICONS.put("pro_gaming", Integer.valueOf(R.drawable.ic_sport_pro_gaming));
        SPORT_ICONS.put("rowing", Integer.valueOf(R.drawable.ic_sport_rowing));
        // The RUGBY_LEAGUE and RUGBY_UNION entries below reuse this same drawable.
        SPORT_ICONS.put("rugby", Integer.valueOf(R.drawable.ic_sport_rugby_live));
        SPORT_ICONS.put("running", Integer.valueOf(R.drawable.ic_sport_running));
        SPORT_ICONS.put("shooting", Integer.valueOf(R.drawable.ic_sport_shooting));
        SPORT_ICONS.put("short_track", Integer.valueOf(R.drawable.ic_sport_short_track));
        SPORT_ICONS.put("skeleton", Integer.valueOf(R.drawable.ic_sport_skeleton));
        SPORT_ICONS.put("ski_jumping", Integer.valueOf(R.drawable.ic_sport_ski_jumping));
        SPORT_ICONS.put("snooker", Integer.valueOf(R.drawable.ic_sport_snooker));
        SPORT_ICONS.put("snowboarding", Integer.valueOf(R.drawable.ic_sport_snowboard));
        SPORT_ICONS.put("starcraft", Integer.valueOf(R.drawable.ic_sport_starcraft));
        SPORT_ICONS.put("squash", Integer.valueOf(R.drawable.ic_sport_squash));
        SPORT_ICONS.put("scoop_of_the_day", Integer.valueOf(R.drawable.ic_sport_scoop_of_the_day));
        SPORT_ICONS.put("skeet", Integer.valueOf(R.drawable.ic_sport_skeet));
        SPORT_ICONS.put("special", Integer.valueOf(R.drawable.ic_sport_special));
        SPORT_ICONS.put("speed_skating", Integer.valueOf(R.drawable.ic_sport_speed_skating));
        SPORT_ICONS.put("speedway", Integer.valueOf(R.drawable.ic_sport_speedway));
        SPORT_ICONS.put("swimming", Integer.valueOf(R.drawable.ic_sport_swimming));
        SPORT_ICONS.put("table_tennis", Integer.valueOf(R.drawable.ic_sport_table_tennis));
        SPORT_ICONS.put("tennis", Integer.valueOf(R.drawable.ic_sport_tennis));
        SPORT_ICONS.put("terno_dne", Integer.valueOf(R.drawable.ic_sport_terno_dne));
        SPORT_ICONS.put("top_bets", Integer.valueOf(R.drawable.ic_sport_top_bets));
        SPORT_ICONS.put("uefa_champions_league", Integer.valueOf(R.drawable.ic_sport_uefa_champions_league));
        SPORT_ICONS.put("volleyball", Integer.valueOf(R.drawable.ic_sport_volleyball));
        SPORT_ICONS.put("water_polo", Integer.valueOf(R.drawable.ic_sport_water_polo));
        // Uppercase keys are separate entries from their lowercase forms, because lookups are
        // case-sensitive.
        SPORT_ICONS.put("BASKETBALL3X3", Integer.valueOf(R.drawable.ic_sport_basketball_3x3));
        SPORT_ICONS.put("RUGBY_LEAGUE", Integer.valueOf(R.drawable.ic_sport_rugby_live));
        SPORT_ICONS.put("RUGBY_UNION", Integer.valueOf(R.drawable.ic_sport_rugby_live));
        // The esport_ keys are aliases that reuse the drawables of counter_strike,
        // league_of_legends and dota2.
        SPORT_ICONS.put("esport_csgo", Integer.valueOf(R.drawable.ic_sport_counterstrike));
        SPORT_ICONS.put("esport_lol", Integer.valueOf(R.drawable.ic_sport_leagueoflegends));
        SPORT_ICONS.put("esport_dota", Integer.valueOf(R.drawable.ic_sport_dota2));
        // esport_rainbow6 has no drawable of its own here and reuses ic_sport_pro_gaming.
        SPORT_ICONS.put("esport_rainbow6", Integer.valueOf(R.drawable.ic_sport_pro_gaming));
        // rally, cars and formula_1 all share the motorsport drawable.
        SPORT_ICONS.put("rally", Integer.valueOf(R.drawable.ic_sport_motorsport));
        // OLYMPIC_GAMES uses ic_sport_olympic_games, a different drawable from the one for the
        // lowercase "olympics" key.
        SPORT_ICONS.put("OLYMPIC_GAMES", Integer.valueOf(R.drawable.ic_sport_olympic_games));
        SPORT_ICONS.put("poland_flag", Integer.valueOf(R.drawable.ic_sport_poland_flag));
        // empty maps to ic_sports, not to the ic_sport_all fallback that missing keys get from
        // resolveId and getSportIcon.
        SPORT_ICONS.put("empty", Integer.valueOf(R.drawable.ic_sports));
        // From here on, horses, speedway, greyhounds, motorsport, football and tennis are put
        // again with the drawable they already hold, so the map content does not change.
        SPORT_ICONS.put("horses", Integer.valueOf(R.drawable.ic_sport_horses));
        SPORT_ICONS.put("speedway", Integer.valueOf(R.drawable.ic_sport_speedway));
        SPORT_ICONS.put("greyhounds", Integer.valueOf(R.drawable.ic_sport_greyhounds));
        SPORT_ICONS.put("cars", Integer.valueOf(R.drawable.ic_sport_motorsport));
        SPORT_ICONS.put("motorsport", Integer.valueOf(R.drawable.ic_sport_motorsport));
        SPORT_ICONS.put("formula_1", Integer.valueOf(R.drawable.ic_sport_motorsport));
        SPORT_ICONS.put("football", Integer.valueOf(R.drawable.ic_sport_football));
        // football_matchday and football_penalties are new keys with their own drawables, separate
        // from football.
        SPORT_ICONS.put("football_matchday", Integer.valueOf(R.drawable.ic_sport_football_matchday));
        SPORT_ICONS.put("football_penalties", Integer.valueOf(R.drawable.ic_sport_football_penalties));
        SPORT_ICONS.put("fortuna_cup", Integer.valueOf(R.drawable.ic_sport_fortuna_cup));
        SPORT_ICONS.put("tennis", Integer.valueOf(R.drawable.ic_sport_tennis));
        // Six sports are entered in the live map under uppercase names; getLiveSportIcon returns 0
        // for any other key, including their lowercase forms.
        LIVE_SPORT_ICONS.put("TENNIS", Integer.valueOf(R.drawable.ic_sport_tennis));
        LIVE_SPORT_ICONS.put("TABLE_TENNIS", Integer.valueOf(R.drawable.ic_sport_table_tennis));
        LIVE_SPORT_ICONS.put("VOLLEYBALL", Integer.valueOf(R.drawable.ic_sport_volleyball));
        LIVE_SPORT_ICONS.put("BEACH_VOLLEYBALL", Integer.valueOf(R.drawable.ic_sport_beach_volleyball));
        LIVE_SPORT_ICONS.put("BADMINTON", Integer.valueOf(R.drawable.ic_sport_badminton));
        LIVE_SPORT_ICONS.put("CURLING", Integer.valueOf(R.drawable.ic_sport_curling));
    }
}
