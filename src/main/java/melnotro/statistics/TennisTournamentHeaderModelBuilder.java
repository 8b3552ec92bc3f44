/*
 * Chained setters for the tournament header: surface type, gender and text id; each returns the
 * builder so calls can be strung together.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType;

public interface TennisTournamentHeaderModelBuilder {

  TennisTournamentHeaderModelBuilder setSurfaceType(SurfaceType surfaceType);

  TennisTournamentHeaderModelBuilder setIdText(CharSequence ids);

  TennisTournamentHeaderModelBuilder setGender(Gender gender);
}
