package cz.pelvalin.fortuna.adapters.holders;

import melnotro.items.FavouriteEntry;

/**
 * Every setter returns the builder, so calls can be chained in one expression.
 */
public interface FavouriteModelWithHolderBuilder {

    FavouriteModelWithHolderBuilder withId(CharSequence key);

    FavouriteModelWithHolderBuilder withItem(FavouriteEntry item);
}
