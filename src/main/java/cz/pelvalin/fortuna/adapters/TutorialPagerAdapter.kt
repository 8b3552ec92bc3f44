/*
 * Supplies tutorial pages to a fragment pager, one per entry of types, each built from the string
 * at its position.
 */
package cz.pelvalin.fortuna.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cz.pelvalin.fortuna.fragments.dialog.TutorialFeatureDialog
import cz.pelvalin.fortuna.fragments.dialog.TutorialWelcomeDialog
import cz.pelvalin.fortuna.persistence.PersistentData

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    val types: Array<String>
) : FragmentStatePagerAdapter(fragmentManager), KoinComponent {

    private val persistentData: PersistentData by inject()

    /**
     * From index 5 on, unless persistent data has the new design enabled, the page is a feature
     * dialog with flag true; earlier pages, and every page when the new design is enabled, use the
     * welcome dialog.
     */
    override fun getItem(position: Int): Fragment =
        if (position >= 5 && !persistentData.isNewDesignEnabled()) {
            TutorialFeatureDialog.newInstance(types[position], true)
        } else {
            TutorialWelcomeDialog.newInstance(types[position])
        }

    override fun getCount(): Int = types.size

    override fun getItemPosition(obj: Any): Int {
        // -2 is the pager's "position none": pages are always recreated
        return -2
    }
}
