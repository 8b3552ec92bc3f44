/*
 * Declares the chained setters, each returning the builder, for a competition row's id and
 * CompetitionEntity.
 */
package cz.pelvalin.fortuna.adapters.holders;

import melnotro.matchpreview.CompetitionEntity;

public interface CompetitionModelWithHolderBuilder {

    CompetitionModelWithHolderBuilder withId(CharSequence key);

    CompetitionModelWithHolderBuilder withItem(CompetitionEntity item);
}
