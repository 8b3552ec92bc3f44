package melnotro.viewbinding2;

import kotlin.properties.ReadOnlyProperty;

/**
 * Declares no members of its own; it only renames b.
 */
public interface ValueBinding<T, V> extends ReadOnlyProperty<T, V> {
}
