/*
 * Maps sport keys to scoreboard background colours. The constructor builds a fixed table from
 * sport key to ScoreBoardBackground once per instance. getSportColor looks a key up and returns
 * that background's colour string, falling back to the generic background for any key not in the
 * table. Lookups are exact and case sensitive, so callers must pass each key in the form it is
 * stored.
 */
package melnotro.sportstyle;

import cz.pelvalin.fortuna.fragments.prematch.ScoreBoardBackground;

import kotlin.TuplesKt;

import java.util.Map;

public final class SportColorMap {
    /**
     * Public, so callers can read the whole table directly; the reference cannot be reassigned,
     * but every reader shares the same map object.
     */
    public final Map<String, ScoreBoardBackground> colorsBySport;

    public SportColorMap() {
        Map k;
        // Kotlin's mapOf keeps the pairs in the order listed, and if a key appeared twice the
        // later pair would win. Several sports share one background, such as GREEN for football,
        // golf and rugby. Every key is lower case with underscores except OLYMPIC_GAMES, so a
        // lookup with olympic_games finds nothing and gets the generic colour, while olympics is a
        // separate key.
        k = kotlin.collections.MapsKt.mapOf(TuplesKt.to("aerobatics", ScoreBoardBackground.GENERIC), TuplesKt.to("alpine_skiing", ScoreBoardBackground.BLUE), TuplesKt.to("american_football", ScoreBoardBackground.GREEN), TuplesKt.to("archery", ScoreBoardBackground.GENERIC), TuplesKt.to("athletics", ScoreBoardBackground.GENERIC), TuplesKt.to("badminton", ScoreBoardBackground.GREEN), TuplesKt.to("bandy", ScoreBoardBackground.GENERIC), TuplesKt.to("baseball", ScoreBoardBackground.BROWN), TuplesKt.to("basketball", ScoreBoardBackground.GENERIC), TuplesKt.to("beach_football", ScoreBoardBackground.YELLOW), TuplesKt.to("beach_volleyball", ScoreBoardBackground.YELLOW), TuplesKt.to("biathlon", ScoreBoardBackground.BLUE), TuplesKt.to("bobsleigh", ScoreBoardBackground.GENERIC), TuplesKt.to("box", ScoreBoardBackground.RED), TuplesKt.to("chess", ScoreBoardBackground.GENERIC), TuplesKt.to("cross_country", ScoreBoardBackground.BLUE), TuplesKt.to("curling", ScoreBoardBackground.BLUE), TuplesKt.to("cycling", ScoreBoardBackground.GREEN), TuplesKt.to("darts", ScoreBoardBackground.GREEN), TuplesKt.to("diving", ScoreBoardBackground.GENERIC), TuplesKt.to("duel", ScoreBoardBackground.GENERIC), TuplesKt.to("entertainment", ScoreBoardBackground.GENERIC), TuplesKt.to("expert", ScoreBoardBackground.GENERIC), TuplesKt.to("favorit_dne", ScoreBoardBackground.GENERIC), TuplesKt.to("figure_skating", ScoreBoardBackground.GENERIC), TuplesKt.to("football", ScoreBoardBackground.GREEN), TuplesKt.to("football_matchday", ScoreBoardBackground.GREEN), TuplesKt.to("football_penalties", ScoreBoardBackground.GREEN), TuplesKt.to("floorball", ScoreBoardBackground.BLUE), TuplesKt.to("freestyle_skiing", ScoreBoardBackground.GENERIC), TuplesKt.to("futsal", ScoreBoardBackground.GENERIC), TuplesKt.to("generic", ScoreBoardBackground.GENERIC), TuplesKt.to("golf", ScoreBoardBackground.GREEN), TuplesKt.to("greyhounds", ScoreBoardBackground.GENERIC), TuplesKt.to("handball", ScoreBoardBackground.BLUE2), TuplesKt.to("hockeyball", ScoreBoardBackground.GENERIC), TuplesKt.to("horses", ScoreBoardBackground.GREEN), TuplesKt.to("ice_hockey", ScoreBoardBackground.BLUE), TuplesKt.to("inline_hockey", ScoreBoardBackground.BLUE), TuplesKt.to("jaromir_jagr", ScoreBoardBackground.GENERIC), TuplesKt.to("karate", ScoreBoardBackground.GENERIC), TuplesKt.to("lacrosse", ScoreBoardBackground.GENERIC), TuplesKt.to("legia_warszawa", ScoreBoardBackground.GREEN), TuplesKt.to("lottery", ScoreBoardBackground.GENERIC), TuplesKt.to("luge", ScoreBoardBackground.GENERIC), TuplesKt.to("mma", ScoreBoardBackground.RED), TuplesKt.to("motorsport", ScoreBoardBackground.BLUE), TuplesKt.to("nordic_combined", ScoreBoardBackground.BLUE), TuplesKt.to("olympics", ScoreBoardBackground.GENERIC), TuplesKt.to("poker", ScoreBoardBackground.GENERIC), TuplesKt.to("politics", ScoreBoardBackground.GENERIC), TuplesKt.to("pro_gaming", ScoreBoardBackground.PURPLE), TuplesKt.to("rowing", ScoreBoardBackground.GENERIC), TuplesKt.to("rugby", ScoreBoardBackground.GREEN), TuplesKt.to("shooting", ScoreBoardBackground.GENERIC), TuplesKt.to("short_track", ScoreBoardBackground.GENERIC), TuplesKt.to("skeleton", ScoreBoardBackground.GENERIC), TuplesKt.to("ski_jumping", ScoreBoardBackground.BLUE), TuplesKt.to("snooker", ScoreBoardBackground.BLUE), TuplesKt.to("snowboarding", ScoreBoardBackground.BLUE), TuplesKt.to("special", ScoreBoardBackground.GENERIC), TuplesKt.to("speed_skating", ScoreBoardBackground.BLUE), TuplesKt.to("speedway", ScoreBoardBackground.GENERIC), TuplesKt.to("swimming", ScoreBoardBackground.GENERIC), TuplesKt.to("table_tennis", ScoreBoardBackground.BLUE2), TuplesKt.to("tennis", ScoreBoardBackground.RED2), TuplesKt.to("terno_dne", ScoreBoardBackground.GENERIC), TuplesKt.to("volleyball", ScoreBoardBackground.BLUE), TuplesKt.to("water_polo", ScoreBoardBackground.BLUE3), TuplesKt.to("esport_csgo", ScoreBoardBackground.PURPLE), TuplesKt.to("esport_lol", ScoreBoardBackground.PURPLE), TuplesKt.to("esport_dota", ScoreBoardBackground.PURPLE), TuplesKt.to("esport_rainbow6", ScoreBoardBackground.PURPLE), TuplesKt.to("OLYMPIC_GAMES", ScoreBoardBackground.AZURE));
        this.colorsBySport = k;
    }

    /**
     * For example, tennis yields the colour of RED2 and handball that of BLUE2, while an unlisted
     * key such as squash falls through to GENERIC.
     */
    public final String getSportColor(String sportName) {
        ScoreBoardBackground scoreBoardBackground = this.colorsBySport.get(sportName);
        // Sports without a mapping use the generic background.
        if (scoreBoardBackground == null) {
            scoreBoardBackground = ScoreBoardBackground.GENERIC;
        }
        // The background is never null at this point, so the method always returns the colour held
        // by some ScoreBoardBackground constant.
        return scoreBoardBackground.getColor();
    }
}
