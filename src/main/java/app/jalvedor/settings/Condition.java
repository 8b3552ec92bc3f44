package app.jalvedor.settings;

/**
 * Single-method predicate; invoke takes no arguments, so state comes from the implementation.
 */
public interface Condition {
    // This is a condition interface
    boolean invoke(); // Invoke method to check the condition
}
