/*
 * Immutable live score of an esport match: map scores and turrets destroyed for each team, team
 * colours, a type value and an esport state. Instances come from the full constructor or from a
 * mask constructor that fills in defaults.
 */
package cz.pelvalin.fortuna.model.live.sport;

import cz.pelvalin.fortuna.model.live.EsportState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveEsportMoba extends LiveMatch {

    public static final int $stable = 0;
    private final int team1ScoreMaps;
    private final int team2ScoreMaps;
    private final int type;
    private final Color team1Color;
    private final Color team2Color;
    /**
     * Boxed so a count can be absent; both counts default to null, not zero.
     */
    private final Byte team1TurretsDestroyed;
    private final Byte team2TurretsDestroyed;
    private final EsportState state;

    /**
     * Each set bit of mask replaces one argument with its default, in parameter order. Bits 0x01,
     * 0x02 and 0x04 set team1ScoreMaps, team2ScoreMaps and type to 0, and bits 0x08 through 0x80
     * set the colours, turret counts and state to null. Example: mask 0x05 zeroes team1ScoreMaps
     * and type and keeps the other arguments.
     */
    public LiveEsportMoba(int team1ScoreMaps, int team2ScoreMaps, int type, Color team1Color, Color team2Color, Byte team1TurretsDestroyed, Byte team2TurretsDestroyed, EsportState state, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : team1ScoreMaps, (mask & 2) != 0 ? 0 : team2ScoreMaps, (mask & 4) != 0 ? 0 : type, (mask & 8) != 0 ? null : team1Color, (mask & 0x10) != 0 ? null : team2Color, (mask & 0x20) != 0 ? null : team1TurretsDestroyed, (mask & 0x40) != 0 ? null : team2TurretsDestroyed, (mask & 0x80) != 0 ? null : state);
    }

    public LiveEsportMoba(int team1ScoreMaps, int team2ScoreMaps, int type, Color team1Color, Color team2Color, Byte team1TurretsDestroyed, Byte team2TurretsDestroyed, EsportState state) {
        super(null);
        this.team1ScoreMaps = team1ScoreMaps;
        this.team2ScoreMaps = team2ScoreMaps;
        this.type = type;
        this.team1Color = team1Color;
        this.team2Color = team2Color;
        this.team1TurretsDestroyed = team1TurretsDestroyed;
        this.team2TurretsDestroyed = team2TurretsDestroyed;
        this.state = state;
    }

    /**
     * Mask 255 sets all eight bits, so every field takes its default: zero scores and type, and
     * null colours, turret counts and state.
     */
    public LiveEsportMoba() {
        this(0, 0, 0, null, null, null, null, null, 255, null);
    }

    public final EsportState getState() {
        return this.state;
    }

    public final Color getTeam1Color() {
        return this.team1Color;
    }

    public final int getTeam1ScoreMaps() {
        return this.team1ScoreMaps;
    }

    public final Byte getTeam1TurretsDestroyed() {
        return this.team1TurretsDestroyed;
    }

    public final Color getTeam2Color() {
        return this.team2Color;
    }

    public final int getTeam2ScoreMaps() {
        return this.team2ScoreMaps;
    }

    public final Byte getTeam2TurretsDestroyed() {
        return this.team2TurretsDestroyed;
    }

    public final int getType() {
        return this.type;
    }

    public enum Color {
        RED,
        BLUE
    }
}
