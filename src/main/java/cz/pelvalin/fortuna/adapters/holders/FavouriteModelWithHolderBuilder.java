/*
 * Declares the chained setters for a favourite row's id key and app.datetime.FavouriteItem.
 */
package cz.pelvalin.fortuna.adapters.holders;

import app.datetime.FavouriteItem;

public interface FavouriteModelWithHolderBuilder {

    FavouriteModelWithHolderBuilder withId(CharSequence key);

    FavouriteModelWithHolderBuilder withItem(FavouriteItem item);
}
