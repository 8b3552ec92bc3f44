/*
 * Chained setters for options of type DorbeZoIndex, a text id and an enabled flag, each returning
 * the builder.
 */
package melnotro.statistics;

import app.statistics.DorbeZoIndex;

public interface StatsFlagModelBuilder {

  StatsFlagModelBuilder setOptions(DorbeZoIndex options);

  StatsFlagModelBuilder setIdText(CharSequence ids);

  StatsFlagModelBuilder setEnabled(boolean enabled);
}
