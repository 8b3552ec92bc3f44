/*
 * Chainable setters for an id and a string item, each returning the builder.
 */
package melnotro.statistics;

public interface EmptyBuilder {
    EmptyBuilder setId(CharSequence charSequence);

    EmptyBuilder setItem(String str);
}
