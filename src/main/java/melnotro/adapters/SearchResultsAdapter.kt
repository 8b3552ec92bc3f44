/*
 * Shows search autocomplete results as a list of headers, result rows, plain dividers and live
 * dividers, with each item class mapped to its own view type and layout. Items are diffed through
 * IdentifiableItem.DIFF_CALLBACK. The QueryListAdapter base calls bindItem with the current query
 * and history flag, and each holder's bind receives them. Result rows highlight the query in their
 * title and subtitle, switch between the history and sport icons, and mark live results with a
 * badge and a drawable level. Clicks on result rows go to itemClickListener.
 */
package melnotro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.branch.detail.SearchResultsPanel
import app.util.TextFormatter
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.search3.IdentifiableItem
import melnotro.search3.SearchResultDivider
import melnotro.search3.SearchResultHeader
import melnotro.search3.SearchResultItem
import melnotro.search3.SearchResultLiveDivider

class SearchResultsAdapter(
    private val itemClickListener: SearchResultsPanel.ItemSelectedCallback<SearchResultItem>,
    private val translations: TranslationsRepository
) : QueryListAdapter<IdentifiableItem, SearchResultsAdapter.BaseViewHolder>(IdentifiableItem.DIFF_CALLBACK) {

    companion object {
        /**
         * Each value needs a matching branch in both getItemViewType and onCreateViewHolder;
         * onCreateViewHolder throws for any other value.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_DIVIDER = 2
        private const val VIEW_TYPE_LIVE_DIVIDER = 3
    }

    class HeaderViewHolder(
        view: View,
        private val translations: TranslationsRepository
    ) : BaseViewHolder(view) {
        private val headerText: TextView = view.findViewById(R.id.textView_header)

        override fun bind(item: IdentifiableItem, query: String, isHistory: Boolean) {
            // The cast holds because this holder is created only for VIEW_TYPE_HEADER, which
            // getItemViewType assigns only to SearchResultHeader.
            val headerItem = item as SearchResultHeader
            headerText.setText(translations.getTranslation(headerItem.titleKey))
        }
    }

    class LiveDividerViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The layout is static, so binding has nothing to set.
         */
        override fun bind(item: IdentifiableItem, query: String, isHistory: Boolean) {}
    }

    class DividerViewHolder(view: View) : BaseViewHolder(view) {
        init {
            // mutate keeps the setLevel calls in bind from changing drawable state shared with
            // other views that use the same background resource.
            itemView.background = itemView.background.mutate()
        }

        override fun bind(item: IdentifiableItem, query: String, isHistory: Boolean) {
            val divider = item as SearchResultDivider
            // Level 1 for dividers between live results, 0 otherwise.
            itemView.background.setLevel(if (divider.betweenLive) 1 else 0)
        }
    }

    class ResultViewHolder(
        view: View,
        private val translations: TranslationsRepository
    ) : BaseViewHolder(view) {
        private val historyIcon: ImageView = view.findViewById(R.id.imageView_historyIcon)
        private val sportIcon: ImageView = view.findViewById(R.id.imageView_typeIcon)
        private val liveBadge: TextView = view.findViewById(R.id.textView_liveBadge)
        private val titleView: TextView = view.findViewById(R.id.textView_title)
        private val subtitleView: TextView = view.findViewById(R.id.textView_subtitle)

        init {
            // The badge text never changes, so it is set once per holder rather than on every
            // bind.
            liveBadge.text = translations.getTranslation("autocompletesearch.badge.live")
            // Mutated for the same reason as in DividerViewHolder, since bind sets this
            // background's level.
            itemView.background = itemView.background.mutate()
        }

        override fun bind(item: IdentifiableItem, query: String, isHistory: Boolean) {
            val itemData = item as SearchResultItem
            TextFormatter.highlightSearchedText(
                itemView.context, titleView, itemData.title, query,
                R.color.searchTitleHighlightedTextColor, R.color.searchTitleTextColor
            )
            // With no subtitle the view is hidden, so a recycled row never shows the previous
            // item's subtitle.
            if (itemData.subtitle != null) {
                TextFormatter.highlightSearchedText(
                    itemView.context, subtitleView, itemData.subtitle, query,
                    R.color.searchSubtitleHighlightedTextColor, R.color.searchSubtitleTextColor
                )
                subtitleView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
            // History rows show the history icon in place of the item's sport icon.
            if (isHistory) {
                historyIcon.visibility = View.VISIBLE
                sportIcon.visibility = View.GONE
            } else {
                historyIcon.visibility = View.GONE
                sportIcon.visibility = View.VISIBLE
                sportIcon.setImageResource(itemData.iconResource)
            }

            // Both branches set the badge and the level because holders are reused across live and
            // non-live items.
            if (itemData.isLive) {
                liveBadge.visibility = View.VISIBLE
                itemView.background.setLevel(1)
            } else {
                liveBadge.visibility = View.GONE
                itemView.background.setLevel(0)
            }
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Receives the query for highlighting and whether the rows come from search history.
         */
        abstract fun bind(item: IdentifiableItem, query: String, isHistory: Boolean)
    }

    /**
     * The when has no else branch, so it compiles only while these four classes cover every
     * IdentifiableItem.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SearchResultHeader -> VIEW_TYPE_HEADER
        is SearchResultItem -> VIEW_TYPE_ITEM
        is SearchResultDivider -> VIEW_TYPE_DIVIDER
        is SearchResultLiveDivider -> VIEW_TYPE_LIVE_DIVIDER
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, query: String, isHistory: Boolean) {
        val item = getItem(position)
        holder.bind(item, query, isHistory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_autocompletesearch_header, parent, false)
                HeaderViewHolder(view, translations)
            }
            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_autocompletesearch_item, parent, false)
                // The listener is attached once at creation and reads adapterPosition at click
                // time, so it follows whatever item the holder is later bound to.
                ResultViewHolder(view, translations).apply {
                    view.setOnClickListener {
                        // An ArrayIndexOutOfBoundsException from the item lookup is swallowed, so
                        // that click is dropped.
                        try {
                            itemClickListener.onItemSelected(getItem(adapterPosition) as SearchResultItem)
                        } catch (ignored: ArrayIndexOutOfBoundsException) {
                        }
                    }
                }
            }
            VIEW_TYPE_LIVE_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_autocompletesearch_live_divider, parent, false)
                LiveDividerViewHolder(view)
            }
            VIEW_TYPE_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_autocompletesearch_divider, parent, false)
                DividerViewHolder(view)
            }
            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }
    }
}
