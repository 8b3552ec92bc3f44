package melnotro.sportstyle;

import cz.pelvalin.fortuna.fragments.prematch.ScoreBoardBackground;

import melnotro.util.i;

import java.util.Map;

/**
 * Maps sport names to scoreboard backgrounds. Lookups use exact, case-sensitive string keys.
 */
public final class SportColorMap {
    public final Map<String, ScoreBoardBackground> colorsBySport;

    public SportColorMap() {
        Map k;
        // Keys must match incoming sport names exactly. "OLYMPIC_GAMES" is the only upper-case
        // key, so "olympic_games" would not find it and would fall back to GENERIC. An entry
        // mapped to GENERIC gives the same colour as a missing entry, so such entries only
        // document that the sport is known. When adding a sport, keep the key spelling identical
        // to what callers pass in.
        k = kotlin.collections.b.k(i.a("aerobatics", ScoreBoardBackground.GENERIC), i.a("alpine_skiing", ScoreBoardBackground.BLUE), i.a("american_football", ScoreBoardBackground.GREEN), i.a("archery", ScoreBoardBackground.GENERIC), i.a("athletics", ScoreBoardBackground.GENERIC), i.a("badminton", ScoreBoardBackground.GREEN), i.a("bandy", ScoreBoardBackground.GENERIC), i.a("baseball", ScoreBoardBackground.BROWN), i.a("basketball", ScoreBoardBackground.GENERIC), i.a("beach_football", ScoreBoardBackground.YELLOW), i.a("beach_volleyball", ScoreBoardBackground.YELLOW), i.a("biathlon", ScoreBoardBackground.BLUE), i.a("bobsleigh", ScoreBoardBackground.GENERIC), i.a("box", ScoreBoardBackground.RED), i.a("chess", ScoreBoardBackground.GENERIC), i.a("cross_country", ScoreBoardBackground.BLUE), i.a("curling", ScoreBoardBackground.BLUE), i.a("cycling", ScoreBoardBackground.GREEN), i.a("darts", ScoreBoardBackground.GREEN), i.a("diving", ScoreBoardBackground.GENERIC), i.a("duel", ScoreBoardBackground.GENERIC), i.a("entertainment", ScoreBoardBackground.GENERIC), i.a("expert", ScoreBoardBackground.GENERIC), i.a("favorit_dne", ScoreBoardBackground.GENERIC), i.a("figure_skating", ScoreBoardBackground.GENERIC), i.a("football", ScoreBoardBackground.GREEN), i.a("football_matchday", ScoreBoardBackground.GREEN), i.a("football_penalties", ScoreBoardBackground.GREEN), i.a("floorball", ScoreBoardBackground.BLUE), i.a("freestyle_skiing", ScoreBoardBackground.GENERIC), i.a("futsal", ScoreBoardBackground.GENERIC), i.a("generic", ScoreBoardBackground.GENERIC), i.a("golf", ScoreBoardBackground.GREEN), i.a("greyhounds", ScoreBoardBackground.GENERIC), i.a("handball", ScoreBoardBackground.BLUE2), i.a("hockeyball", ScoreBoardBackground.GENERIC), i.a("horses", ScoreBoardBackground.GREEN), i.a("ice_hockey", ScoreBoardBackground.BLUE), i.a("inline_hockey", ScoreBoardBackground.BLUE), i.a("jaromir_jagr", ScoreBoardBackground.GENERIC), i.a("karate", ScoreBoardBackground.GENERIC), i.a("lacrosse", ScoreBoardBackground.GENERIC), i.a("legia_warszawa", ScoreBoardBackground.GREEN), i.a("lottery", ScoreBoardBackground.GENERIC), i.a("luge", ScoreBoardBackground.GENERIC), i.a("mma", ScoreBoardBackground.RED), i.a("motorsport", ScoreBoardBackground.BLUE), i.a("nordic_combined", ScoreBoardBackground.BLUE), i.a("olympics", ScoreBoardBackground.GENERIC), i.a("poker", ScoreBoardBackground.GENERIC), i.a("politics", ScoreBoardBackground.GENERIC), i.a("pro_gaming", ScoreBoardBackground.PURPLE), i.a("rowing", ScoreBoardBackground.GENERIC), i.a("rugby", ScoreBoardBackground.GREEN), i.a("shooting", ScoreBoardBackground.GENERIC), i.a("short_track", ScoreBoardBackground.GENERIC), i.a("skeleton", ScoreBoardBackground.GENERIC), i.a("ski_jumping", ScoreBoardBackground.BLUE), i.a("snooker", ScoreBoardBackground.BLUE), i.a("snowboarding", ScoreBoardBackground.BLUE), i.a("special", ScoreBoardBackground.GENERIC), i.a("speed_skating", ScoreBoardBackground.BLUE), i.a("speedway", ScoreBoardBackground.GENERIC), i.a("swimming", ScoreBoardBackground.GENERIC), i.a("table_tennis", ScoreBoardBackground.BLUE2), i.a("tennis", ScoreBoardBackground.RED2), i.a("terno_dne", ScoreBoardBackground.GENERIC), i.a("volleyball", ScoreBoardBackground.BLUE), i.a("water_polo", ScoreBoardBackground.BLUE3), i.a("esport_csgo", ScoreBoardBackground.PURPLE), i.a("esport_lol", ScoreBoardBackground.PURPLE), i.a("esport_dota", ScoreBoardBackground.PURPLE), i.a("esport_rainbow6", ScoreBoardBackground.PURPLE), i.a("OLYMPIC_GAMES", ScoreBoardBackground.AZURE));
        this.colorsBySport = k;
    }

    /**
     * Always returns a colour for a known or unknown name, because unknown names fall back to
     * GENERIC below.
     */
    public final String getSportColor(String sportName) {
        ScoreBoardBackground scoreBoardBackground = this.colorsBySport.get(sportName);
        // Sports without a mapping use the generic background.
        if (scoreBoardBackground == null) {
            scoreBoardBackground = ScoreBoardBackground.GENERIC;
        }
        return scoreBoardBackground.getColor();
    }
}
