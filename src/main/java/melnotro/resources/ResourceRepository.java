/*
 * Single-method contract that takes a String key and returns a String.
 */
package melnotro.resources;

public interface ResourceRepository {
    String lookup(String key);
}
