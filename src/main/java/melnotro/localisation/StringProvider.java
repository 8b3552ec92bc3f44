/*
 * Supplies one string on demand through a no-argument invoke.
 */
package melnotro.localisation;

public interface StringProvider {
    String invoke();
}
