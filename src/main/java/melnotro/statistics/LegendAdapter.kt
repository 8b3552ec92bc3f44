package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import androidx.core.content.ContextCompat
import melnotro.util.toColorRes

abstract class LegendAdapter(private val tm: TranslationsRepository) : com.airbnb.epoxy.EpoxyModelWithHolder<LegendAdapter.LegendHolder>() {

    /**
     * Must be assigned before binding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: RankFlag

    override fun bind(holder: LegendHolder) {
        applyLegend(holder, holder.text, item, tm)
    }

    fun applyLegend(
        holder: LegendHolder,
        view: TextView,
        flag: RankFlag,
        translations: TranslationsRepository
    ) {
        // mutate() keeps the tint on this dot from reaching other uses of the same resource.
        val drawable = ContextCompat.getDrawable(holder.view.context, R.drawable.statistics_legend_dot)?.mutate()
        val color = ContextCompat.getColor(holder.view.context, flag.toColorRes())
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // The key is the prefix plus flag.toString(), so changing a flag's string form changes
        // which translation is shown.
        view.text = translations.formatEnumTranslation("stats.legend_", flag.toString())
    }

    inner class LegendHolder : KotlinHolder() {

        val text: TextView by bindView(R.id.textview_legend)
    }
}
