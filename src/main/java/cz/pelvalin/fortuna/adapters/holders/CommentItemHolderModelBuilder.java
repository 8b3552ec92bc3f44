/*
 * Declares the chained setters for a comment row's id key and text.
 */
package cz.pelvalin.fortuna.adapters.holders;

public interface CommentItemHolderModelBuilder {

    CommentItemHolderModelBuilder withId(CharSequence key);

    CommentItemHolderModelBuilder comment(String comment);
}
