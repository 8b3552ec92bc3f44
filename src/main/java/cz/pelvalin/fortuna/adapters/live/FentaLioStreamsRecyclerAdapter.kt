/*
 * Extends the live adapter so that, when there is no live data, the list shows a no-streams
 * notice, a header and the upcoming streams instead. While data is present every method defers to
 * the parent. After each data update that leaves the data empty, it asks the StreamsListener to
 * observe upcoming streams. setUpcomingStreams stores the delivered list and refreshes the list
 * only while the data is still empty. Positions 0 and 1 are fixed rows, and stream i sits at
 * position i + 2.
 */
package cz.pelvalin.fortuna.adapters.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.livematch.MatchHeaderViewHolder as ComingStreamViewHolder
import app.stream.ComingStreamResponse
import melnotro.viewholders.BaseViewHolder
import melnotro.viewholders.TitleViewHolder

class FentaLioStreamsRecyclerAdapter(
    recyclerView: RecyclerView,
    localization: String,
    type: String,
    private val translations: TranslationsRepository,
    private val listener: StreamsListener
) : FentaLioRecyclerAdapter(recyclerView, localization, type, translations, listener) {
    /**
     * Null until the listener first delivers a list; rows are built from it only while the data is
     * empty.
     */
    private var upcomingStreams: List<ComingStreamResponse>? = null

    /**
     * The list is stored even when data exists, so it appears as soon as the data becomes empty.
     */
    private fun setUpcomingStreams(upcomingStreams: List<ComingStreamResponse>) {
        this.upcomingStreams = upcomingStreams
        // Upcoming streams are only shown while there is no live data
        if (getDataCount() <= 0) {
            notifyDataSetChanged()
        }
    }

    override fun onDataUpdated() {
        super.onDataUpdated()
        // Every update that leaves the data empty calls observeUpcomingStreams again, passing
        // setUpcomingStreams as the observer.
        if (getDataCount() == 0) {
            listener.observeUpcomingStreams(::setUpcomingStreams)
        }
    }

    /**
     * Example: with no data and two streams, position 0 is the notice, 1 the header, and 2 and 3
     * the streams.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getDataCount() > 0) {
            super.getItemViewType(position)
        } else when (position) {
            0 -> ITEMVIEWTYPE_NO_LIVE_STREAMS
            1 -> ITEMVIEWTYPE_UPCOMING_LIVE_HEADER
            else -> ITEMVIEWTYPE_UPCOMING_STREAM
        }
    }

    override fun getItemCount() = getDataCount().let {
        // With empty data this gives 0 when hasItems is false, 1 (the notice alone) when streams
        // are null or empty, and streams.size + 2 otherwise, so 3 streams give 5 rows.
        if (it > 0) it + 1 else if (hasItems()) {
            if (upcomingStreams.isNullOrEmpty()) 1 else upcomingStreams?.let { streams ->
                streams.size + 2
            } ?: 0
        } else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getDataCount() == 0) {
            when (holder.itemViewType) {
                ITEMVIEWTYPE_UPCOMING_LIVE_HEADER -> {
                    (holder as TitleViewHolder).setTitle(
                        translations.translate(
                            "live.nostream.header"
                        )
                    )
                }
                // position - 2 turns the adapter position into a stream index by skipping the two
                // fixed rows.
                ITEMVIEWTYPE_UPCOMING_STREAM -> {
                    (holder as ComingStreamViewHolder).bind(upcomingStreams?.let { it[position - 2] })
                }
                else -> {
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The notice row shows only translated text, so it is filled once at inflation and nothing
        // is bound later.
        return if (viewType == ITEMVIEWTYPE_NO_LIVE_STREAMS) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_nostreams, parent, false).let {
                    it.findViewById<TextView>(R.id.label_textview).text =
                        translations.translate("nostream.available")
                    it.findViewById<TextView>(R.id.labe_desc_textview).text =
                        translations.translate("nostream.available.description")
                    BaseViewHolder(it)
                }
        } else if (viewType == ITEMVIEWTYPE_UPCOMING_STREAM) {
            ComingStreamViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_comingstream, parent, false), translations
            )
        } else {
            // The header type shares its value with the parent's sport type, so the parent
            // inflates a TitleViewHolder for it.
            super.onCreateViewHolder(parent, viewType)
        }
    }

    interface StreamsListener : FentaLioRecyclerAdapter.FentaLioListener {
        fun observeUpcomingStreams(observer: (List<ComingStreamResponse>) -> Unit)
    }


    private companion object {
        private const val ITEMVIEWTYPE_NO_LIVE_STREAMS = 7
        private const val ITEMVIEWTYPE_UPCOMING_LIVE_HEADER = 2
        private const val ITEMVIEWTYPE_UPCOMING_STREAM = 8
    }
}
