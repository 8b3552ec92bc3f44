package melnotro.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cz.pelvalin.fortuna.fragments.esports.EsportsTabFragment
import esport.to.ESportItem

/**
 * One EsportsTabFragment page per esport; the tab row draws its own tab views, so the page titles
 * are the esport names.
 */
@Suppress("DEPRECATION")
class ESportsPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: List<ESportItem> = emptyList()

    fun setTabs(tabs: List<ESportItem>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = EsportsTabFragment.newInstance(tabs[position])

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].name
}
