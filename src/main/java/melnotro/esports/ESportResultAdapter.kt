/*
 * Feeds a RecyclerView with groups of e-sport results. Each ESportResult group gets a header row
 * with its coloured start time and name. Each entry in its results list gets an item row with an
 * icon, name, winnings and result. The GroupedAdapter base calls the create and bind overrides.
 * bindItem passes the group id only for the first child, so the column header block appears once
 * per group.
 */
package melnotro.esports

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import app.util.EsportIcons
import androidx.core.content.ContextCompat
import esport.to.ESportResult
import esport.to.ESportResultItem
import melnotro.viewbinding.HeaderResultBinding
import melnotro.viewbinding.ItemResultBinding

class ESportResultAdapter(
    private val esport: String,
    private val translations: TranslationsRepository
) :
    GroupedAdapter<ESportResultAdapter.HeaderResultViewHolder>(emptyList()) {

    override fun bindItem(
        holder: RecyclerView.ViewHolder?,
        groupPosition: Int,
        group: ESportResult,
        childPosition: Int
    ) {
        // A null results list gives a null item, so the row binds empty texts and no icon instead
        // of failing.
        val item = group.results?.get(childPosition)
        (holder as ItemResultViewHolder).bindResult(
            item,
            esport,
            if (childPosition == 0) {
                group.id
            } else {
                null
            }
        )
    }

    override fun bindHeader(
        holder: RecyclerView.ViewHolder?,
        groupPosition: Int,
        group: ESportResult
    ) {
        (holder as HeaderResultViewHolder).bindGroup(group)
    }

    override fun createItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val rowBinding = ItemResultBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ItemResultViewHolder(rowBinding, translations)
    }

    override fun createHeaderViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ClickableViewHolder {
        val rowBinding = HeaderResultBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return HeaderResultViewHolder(rowBinding)
    }

    class HeaderResultViewHolder(
        private val binding: HeaderResultBinding
    ) : ClickableViewHolder(binding.root) {

        override fun bindView() {
            binding.arrow.setImageResource(R.drawable.ic_up)
        }

        /**
         * Resets the arrow that bindView changed, so a reused header starts pointing down again.
         */
        override fun recycle() {
            binding.arrow.setImageResource(R.drawable.ic_down)
        }

        fun bindGroup(group: ESportResult) {
            val builder = SpannableStringBuilder()
            val time = SpannableString(
                TimeFormatter.formatDateTime("HH:mm", group.startTime) ?: ""
            )
            // Only the time part is coloured with textColor. The name appended after the space
            // keeps the TextView's default colour.
            time.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.textColor)),
                0,
                time.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder
                .append(time)
                .append(" ")
                .append(group.name)

            binding.title.text = builder
        }
    }

    class ItemResultViewHolder(
        private val binding: ItemResultBinding,
        private val translations: TranslationsRepository
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindResult(item: ESportResultItem?, sportIcon: String, header: String?) {
            if (header != null) {
                binding.competitionOrder.text = translations.getSuffixedTranslation("esports.competition.order", header)
                binding.tipsHeader.text = translations.getTranslation("esports.results.header.tips")
                binding.resultHeader.text = translations.getTranslation("esports.results.header.result")
                binding.headerLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.visibility = View.GONE
            }

            val icons = EsportIcons.iconMap[sportIcon]
            // Item numbers are 1-based. Number 3 with five icons gives index 2, which shows
            // icons[2]. Number 0, a null number or a null item gives -1, which fails the bounds
            // check and yields icon 0.
            val index = item?.number?.minus(1) ?: -1

            val icon = if (icons != null && index >= 0 && index < icons.size) {
                icons[index]
            } else 0

            // Icon 0 means nothing matched, so the view is hidden rather than left showing the
            // image of a recycled row.
            if (icon != 0) {
                binding.sportIconView.setImageResource(icon)
                binding.sportIconView.visibility = View.VISIBLE
            } else {
                binding.sportIconView.visibility = View.GONE
            }
            binding.name.text = item?.name
            binding.winning.text = item?.winning
            val result = item?.result
            // A result of "-1" is shown as a dash. Any other value, null included, is set as is.
            binding.result.text = if (result == "-1") "-" else result
        }
    }
}
