/*
 * Epoxy model for one bonus button showing what an enhancement adds to the stake. Bind derives a
 * rounded percentage and a bonus amount from the outcome multiplier and fills a translated
 * template with both; a tap passes systemName to the callback.
 */
package app.ticket.jalvedor

import android.view.View
import android.widget.Button
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ticket.data.CurrencyCode
import melnotro.jalvedor.JalvedorEnhancementInfo
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.util.AmountFormatter
import kotlin.math.roundToInt

abstract class JalvedorEnhancementAdapter(
    private val translations: TranslationsRepository,
    private val onJalvedorEnhancementClick: (String) -> Unit
) : EpoxyModelWithHolder<JalvedorEnhancementAdapter.BonusButtonHolder>() {

    var jalvedorItem: JalvedorEnhancementInfo? = null

    var stake: Double? = 0.0

    var currency: CurrencyCode? = null

    /**
     * Does nothing when there is no item or it has no systemName.
     */
    private fun onEnhancementButtonClick(adapter: JalvedorEnhancementAdapter, view: View) {
        jalvedorItem?.systemName?.let { adapter.onJalvedorEnhancementClick(it) }
    }

    override fun bind(holder: BonusButtonHolder) {
        // Only the part of outcome above 1 counts: outcome 1.05 gives 0.05 × 100, rounded to 5 %.
        val bonusPercent = jalvedorItem?.let {
            "${((it.outcome - 1.0) * 100.0).roundToInt()} %"
        }

        // A null stake counts as 0: stake 200 at outcome 1.05 gives 10, then the currency name, or
        // nothing after the space when currency is null.
        val bonusStake = jalvedorItem?.let {
            "${AmountFormatter.formatAmount((stake ?: 0.0) * (it.outcome - 1.0), true)} ${currency?.getName(translations).orEmpty()}"
        }

        holder.button.text = jalvedorItem?.let { translations.format("ticket.bonus.button", bonusPercent, bonusStake) }
        holder.button.setOnClickListener {
            onEnhancementButtonClick(this, it)
        }
    }

    inner class BonusButtonHolder : KotlinHolder() {
        val button: Button by bindView(R.id.jalvedor_enhancement_ticket_button)
    }
}
