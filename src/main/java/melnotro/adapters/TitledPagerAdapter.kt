package melnotro.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of fragments, each under its own tab title. setPages replaces them all.
 */
@Suppress("DEPRECATION")
class TitledPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class Page(val title: String, val fragment: Fragment)

    private var pages: List<Page> = emptyList()

    fun setPages(pages: List<Page>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    fun getPage(position: Int): Page = pages[position]

    override fun getItem(position: Int): Fragment = pages[position].fragment

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    // A page's fragment can change between setPages calls, so positions are looked up again.
    override fun getItemPosition(item: Any): Int =
        pages.indexOfFirst { it.fragment === item }.takeIf { it >= 0 } ?: POSITION_NONE
}
