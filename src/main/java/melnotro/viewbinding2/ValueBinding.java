package melnotro.viewbinding2;

import melnotro.pz.b;

/**
 * Declares no members of its own; it only renames b.
 */
public interface ValueBinding<T, V> extends b<T, V> {
}
