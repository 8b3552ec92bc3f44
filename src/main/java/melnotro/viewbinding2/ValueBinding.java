package melnotro.viewbinding2;

import kotlin.properties.ReadOnlyProperty;

/**
 * Declares no members of its own; it only gives ReadOnlyProperty a name of its own.
 */
public interface ValueBinding<T, V> extends ReadOnlyProperty<T, V> {
}
