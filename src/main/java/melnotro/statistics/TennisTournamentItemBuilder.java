/*
 * Declares chainable setters for a tournament row and a text key.
 */
package melnotro.statistics;

import app.tournament.TournamentRow;

public interface TennisTournamentItemBuilder {
    TennisTournamentItemBuilder setTournament(TournamentRow t);

    TennisTournamentItemBuilder setKey(CharSequence key);
}
