/*
 * Abstract base with no members for tasks yielding T; TaskCompletionSource hands out its
 * ResultTask as one.
 */
package melnotro.tasks;

public abstract class Task2<T> {
}
