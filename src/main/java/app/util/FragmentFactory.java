/*
 * Declares a single-method contract that builds a Fragment for an item of type T.
 */
package app.util;

import androidx.fragment.app.Fragment;

public interface FragmentFactory<T> {

    Fragment createFragment(T item);
}
