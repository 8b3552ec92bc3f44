/*
 * Empty final class with no members, so it carries no state.
 */
package melnotro.actionbar;

public final class ActionBarPlaceholderA {
}
