/*
 * Lists translation keys that have no translation for the current site. getMissingTranslationKeys
 * walks the declared fields of InstanceHolder.instance by reflection and reads each field's
 * annotations through its matching public method. It keeps String-valued fields that are allowed
 * for LocalConfig.site, then checks each key, or each key plus suffix, against
 * translations.lookup. showMissingKeys runs once from onViewCreated, prefixes the results and
 * writes them into keysText, one per line.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cz.pelvalin.fortuna.databinding.FragmentMissingTranslationsBinding
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.ro.R
import app.util.CountryRestriction
import app.util.InstanceHolder
import kotlin.Deprecated
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import java.lang.reflect.Field

class MissingTranslationsFragment : AccountMenuFragment(R.layout.fragment_missing_translations) {

    private val binding by viewBinding(FragmentMissingTranslationsBinding::bind)

    override val webMessageSource: Nothing? = null
    override val ticketKind: TicketKind? = null
    /**
     * titleKey stays null because onViewCreated sets the action-bar title directly from a string
     * resource.
     */
    override val titleKey: String? = null

    // Property annotations are held by the synthetic "<name>$annotations" method
    private val Field.annotation: CountryRestriction?
        get() = InstanceHolder.instance.javaClass.methods
            .firstOrNull { it.name == "${this.name}\$annotations" }
            ?.getAnnotation(CountryRestriction::class.java)

    /**
     * Uses the same method-name match as annotation, and only public methods are searched, so a
     * field without such a method yields null and counts as not deprecated.
     */
    private val Field.deprecatedAnnotation: Deprecated?
        get() = InstanceHolder.instance.javaClass.methods
            .firstOrNull { it.name == "${this.name}\$annotations" }
            ?.getAnnotation(Deprecated::class.java)

    private fun getMissingTranslationKeys(): List<String> {
        val result = mutableListOf<String>()

        InstanceHolder.instance.javaClass.declaredFields.forEach { field ->
            val annotation = field.annotation
            // Any field whose matched method carries @Deprecated is left out of the list.
            val deprecatedAnnotation = field.deprecatedAnnotation

            // The !! cannot throw: when annotation is null, isNullOrEmpty is true and the right
            // side of || is skipped. A restriction that lists countries admits the field only if
            // the list contains the current site.
            if ((annotation?.allowedCountries.isNullOrEmpty() || LocalConfig.site in annotation!!.allowedCountries) &&
                deprecatedAnnotation == null &&
                field.get(InstanceHolder.instance) as? String != null
            ) {

                val key = field.get(InstanceHolder.instance) as String
                if (annotation?.params.isNullOrEmpty()) {
                    val forwarded = translations.lookup(key)
                    // A lookup that returns its input unchanged is treated as a missing
                    // translation.
                    if (key == forwarded) {
                        result.add(key)
                    }
                } else {
                    // Each param is appended as a suffix and checked on its own, so key "a" with
                    // params "X" and "Y" tests "aX" and "aY", and the bare key is not tested.
                    annotation!!.params.forEach {
                        val enrichedKey = key + it
                        val forwarded = translations.lookup(enrichedKey)
                        if (enrichedKey == forwarded) {
                            result.add(enrichedKey)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun showMissingKeys() {
        val missingKeys = getMissingTranslationKeys()

        // With no missing keys, keysText keeps whatever text the layout gave it.
        if (missingKeys.isNotEmpty()) {
            val fixedKeys = missingKeys.map {
                "mobile.android.$it"
            }
            binding.keysText.text = fixedKeys.joinToString("\n")
        }
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.MISSING_TRANSLATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity?)?.supportActionBar?.run {
            setTitle(getString(R.string.missing_translations))
            setLogo(null)
        }
        showMissingKeys()
    }
}
