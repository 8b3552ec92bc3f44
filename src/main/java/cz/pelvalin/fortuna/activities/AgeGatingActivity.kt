/*
 * Shows an age check that cannot be dismissed. On creation it sets the layout and status bar
 * color, then puts a fragment built from color resources and translated strings into the fragment
 * container. The activity passes itself to the fragment as the Resettable callback. Its reset
 * method starts LauncherActivity with the incoming intent's data.
 */
package cz.pelvalin.fortuna.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

import eu.tormetor.lib.agegating.ui.AgeGatingFragment

import melnotro.agegating.AgeGatingColors
import app.translation.TranslationsListModel
import melnotro.callbacks2.Resettable
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AgeGatingActivity : AppCompatActivity(), Resettable, KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens when createAgeGatingFragment runs
     * from onCreate.
     */
    val translationsRepository: TranslationsRepository by inject()

    override fun onBackPressed() {
        // No action should occur
    }

    fun createAgeGatingFragment(): Fragment {
        val colors = AgeGatingColors(
            R.color.backgroundColor,
            R.color.textColor,
            R.color.buttonNeutralBackgroundColor,
            R.color.buttonNeutralTextColor,
            R.color.buttonTextDisabled,
            R.color.textColorHighlighted,
            R.color.textColor
        )

        // Each key is looked up again every time a fragment is built, and values are passed by
        // position, so their order must match the model's constructor.
        val translations = TranslationsListModel(
            translationsRepository.lookup("agegating.title"),
            translationsRepository.lookup("agegating.confirm"),
            translationsRepository.lookup("agegating.error.limit"),
            translationsRepository.lookup("agegating.error.input"),
            translationsRepository.lookup("agegating.day"),
            translationsRepository.lookup("agegating.month"),
            translationsRepository.lookup("agegating.year")
        )

        return AgeGatingFragment(this, colors, translations)
    }

    fun replaceFragment() {
        // Runs any queued transactions first, so this replace applies after them.
        supportFragmentManager.executePendingTransactions()

        // commitAllowingStateLoss lets the replace go ahead even after state was saved, though it
        // may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                createAgeGatingFragment()
            )
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_agegating)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarBg)

        replaceFragment()
    }

    override fun reset() {
        val intent = Intent(this, LauncherActivity::class.java)
        // Passes the same data URI on to the launcher; this activity itself is not finished here.
        intent.data = this.intent.data
        startActivity(intent)
    }
}
