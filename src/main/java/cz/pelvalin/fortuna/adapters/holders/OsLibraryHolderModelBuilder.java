/*
 * Declares the chained setters for the id key and the OsLibrary item of a library row.
 */
package cz.pelvalin.fortuna.adapters.holders;

import app.content.OsLibrary;

public interface OsLibraryHolderModelBuilder {

    OsLibraryHolderModelBuilder withId(CharSequence key);

    OsLibraryHolderModelBuilder withItem(OsLibrary item);
}
