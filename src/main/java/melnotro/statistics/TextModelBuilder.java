/*
 * Sets text on a model builder and returns a builder for chaining.
 */
package melnotro.statistics;

public interface TextModelBuilder {
    TextModelBuilder setText(CharSequence text);
}
