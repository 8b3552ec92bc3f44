/*
 * Declares the chained setters for a sport row's SportItem and id key.
 */
package cz.pelvalin.fortuna.adapters.holders;

import app.datetime.SportItem;

public interface FavouriteSportModelWithHolderBuilder {

    FavouriteSportModelWithHolderBuilder withItem(SportItem item);

    FavouriteSportModelWithHolderBuilder withId(CharSequence key);
}
