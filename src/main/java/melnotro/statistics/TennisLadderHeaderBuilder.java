/*
 * Chainable setters for an id and a Gender, each returning the builder for further chaining.
 */
package melnotro.statistics;

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender;

public interface TennisLadderHeaderBuilder {
    TennisLadderHeaderBuilder setId(CharSequence charSequence);

    TennisLadderHeaderBuilder setGender(Gender gender);
}
