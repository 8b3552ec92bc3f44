/*
 * Chainable builder contract whose single setter returns the builder.
 */
package app.pelladex;

public interface BetInfoTextBuilder {
    BetInfoTextBuilder setText2(CharSequence sequence);
}
