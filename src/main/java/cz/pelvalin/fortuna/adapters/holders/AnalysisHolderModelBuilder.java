/*
 * Declares the chained setters for an analysis row's id key and AnalysisItem.
 */
package cz.pelvalin.fortuna.adapters.holders;

import app.datetime.AnalysisItem;

public interface AnalysisHolderModelBuilder {

    AnalysisHolderModelBuilder withId(CharSequence key);

    AnalysisHolderModelBuilder withItem(AnalysisItem item);
}
