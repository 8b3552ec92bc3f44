/*
 * Chained setters for the doubles item model: a text id and a TournamentRow.
 */
package melnotro.statistics;

import app.tournament.TournamentRow;

public interface TennisTournamentItemDoubleModelBuilder {

  TennisTournamentItemDoubleModelBuilder setIdText(CharSequence ids);

  TennisTournamentItemDoubleModelBuilder setItem(TournamentRow item);
}
