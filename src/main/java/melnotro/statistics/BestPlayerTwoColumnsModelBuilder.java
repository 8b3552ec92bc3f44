/*
 * Chained setters for the two-column best-player model: a name, a goal count and a team-name map
 * for each side, plus the text id. Each returns the builder.
 */
package melnotro.statistics;

import java.util.Map;

public interface BestPlayerTwoColumnsModelBuilder {

  BestPlayerTwoColumnsModelBuilder setName2(String name);

  BestPlayerTwoColumnsModelBuilder setIdText(CharSequence ids);

  BestPlayerTwoColumnsModelBuilder setTeam1(Map<String, String> text);

  BestPlayerTwoColumnsModelBuilder setTeam2(Map<String, String> text);

  BestPlayerTwoColumnsModelBuilder setGoal2(Integer text);

  BestPlayerTwoColumnsModelBuilder setGoal1(Integer text);

  BestPlayerTwoColumnsModelBuilder setName1(String name);
}
