/*
 * Declares the chained setters for a header row's name text and its id.
 */
package cz.pelvalin.fortuna.adapters.holders;

public interface FixedHeaderItemHolderModelBuilder {

    FixedHeaderItemHolderModelBuilder withName(String name);

    FixedHeaderItemHolderModelBuilder withId(CharSequence key);
}
