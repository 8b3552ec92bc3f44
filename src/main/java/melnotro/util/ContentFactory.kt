package melnotro.util

import androidx.fragment.app.Fragment

/** Creates the page fragment shown for one item of a pager. */
interface ContentFactory<T> {
    fun createFragment(filter: T): Fragment
}
