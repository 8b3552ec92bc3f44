/*
 * Binds one sub-market leg into an Epoxy holder made of an icon, a text view and a container. When
 * a leg is present, bind shows its translation for the site's locale and sets the icon level from
 * the leg status. In bullet mode it puts a bullet before the text, removes padding and hides the
 * icon. When the leg is null, it hides the icon and shows a translated error message.
 * localeForSite supplies the locale code from LocalConfig.site.
 */
package app.pelladex

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.sportcast.SportcastPellaDexSubMarketInfo

abstract class PellaDexLegAdapter(val pellaDexLeg: SportcastPellaDexSubMarketInfo?,
                                    val translations: TranslationsRepository,
                                    val showBullet: Boolean) :
    EpoxyModelWithHolder<PellaDexLegAdapter.LegHolder>() {

    override fun bind(holder: LegHolder) {
        if (pellaDexLeg != null) {
            if (showBullet) {
                // Bullet mode removes the padding on both the text and its container.
                holder.legText.setPadding(0, 0, 0, 0)
                holder.pelladexLeg.setPadding(0, 0, 0, 0)
                holder.icon.visibility = View.GONE
            } else {
                // A recycled holder may come from the error leg, which hid the icon.
                holder.icon.visibility = View.VISIBLE
            }
            // Image level follows the leg status; level 3 when the status is unknown
            holder.icon.setImageLevel((pellaDexLeg.status?.ordinal ?: 2) + 1)
            // If there is no translation for the locale, the text is set to an empty string, with
            // no bullet either.
            holder.legText.text = buildString { pellaDexLeg.getLocaleTranslation(localeForSite())?.let { localeTranslation ->
                if (showBullet) append("• ")
                append(localeTranslation)
            } }
        } else {
            holder.icon.visibility = View.GONE
            // Only the error branch uses the translations repository, and it looks up a fixed key.
            holder.legText.text = translations.lookup("ticket.error.bb.leg")
        }
    }

    /**
     * The holder binds its three views by id; bind reads all of them.
     */
    inner class LegHolder : KotlinHolder() {
        val icon by bindView<ImageView>(R.id.imageView_icon)
        val legText by bindView<TextView>(R.id.leg_textview)
        val pelladexLeg by bindView<ConstraintLayout>(R.id.pelladex_leg)
    }

    /**
     * CP and RO share ro_RO; any other site, including an unset one, falls back to en_US.
     */
    fun localeForSite() = when (LocalConfig.site) {
        "CP", "RO" -> "ro_RO"
        "CZ" -> "cs_CZ"
        "SK" -> "sk_SK"
        "PL" -> "pl_PL"
        "HR" -> "hr_HR"
        else -> "en_US"
    }
}
