/*
 * Resolves string keys to text, optionally with a count and format arguments.
 */
package melnotro.localisation;

public interface StringRepository {
    String format(String key, Object... args);

    String formatWithCount(String key, int count, Object... args);

    String lookup(String key);

    String lookupWithCount(String key, int count);
}
