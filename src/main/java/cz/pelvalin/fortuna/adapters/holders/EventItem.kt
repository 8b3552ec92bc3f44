/*
 * Epoxy model for an event card. It binds the title and the date and time formatted from
 * eventDate, loads the image with Glide into a rounded clip, and reports the match id on tap. The
 * summary is filled only after layout, because its line limit depends on how many lines the title
 * wrapped to.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import app.datetime.AnalysisItem
import app.util.PictureLoader

abstract class EventItem(
    private val onMatchClick: (String) -> Unit
) : com.airbnb.epoxy.EpoxyModelWithHolder<EventItem.EventViewHolder>() {


    lateinit var item: AnalysisItem

    override fun bind(holder: EventViewHolder) {

        holder.title.text = item.title
        // Both fields come from the same eventDate: "d.M.yyyy" leaves day and month without zero
        // padding, and "HH:mm" gives 24-hour time.
        holder.date.text = TimeFormatter.formatDateTime("d.M.yyyy", item.eventDate)
        holder.time.text = TimeFormatter.formatDateTime("HH:mm", item.eventDate)

        //update summary after dimension is real
        holder.title.post { updateSummary(holder, this) }

        Glide.with(holder.view)
            .load(PictureLoader.buildPictureUrl(holder.view.context, item.imageId))
            .into(holder.image)

        // The radius comes from the homePageCornerRadius dimension in pixels, and clipToOutline
        // must be true, or the outline would not clip the image's drawing.
        val radius = holder.view.resources.getDimensionPixelSize(R.dimen.homePageCornerRadius)
        holder.image.outlineProvider = RoundedOutlineProvider(radius)
        holder.image.clipToOutline = true

        holder.view.setOnClickListener { notifyMatchClick(this, it) }

    }

    private fun updateSummary(holder: EventViewHolder, eventItem: EventItem) {
        // lineCount is only meaningful after layout, hence the post. A title of 2 lines leaves 1
        // summary line; a title of 1 line, or of 3 or more, gets 2.
        if (holder.title.lineCount == 2) {
            holder.text.maxLines = 1
        } else {
            holder.text.maxLines = 2
        }

        // Html.fromHtml decodes the markup and toString drops its spans, so the summary shows
        // plain text.
        holder.text.text = Html.fromHtml(eventItem.item.text).toString()
    }

    private fun notifyMatchClick(eventItem: EventItem, view: View) {
        onMatchClick(eventItem.item.matchId)
    }

    inner class EventViewHolder : KotlinHolder() {

        val title by bindView<TextView>(com.exponea.sdk.R.id.title)
        val progress by bindView<ContentLoadingProgressBar>(R.id.progress)
        val image by bindView<ImageView>(com.exponea.sdk.R.id.image)
        val date by bindView<TextView>(R.id.date)
        val time by bindView<TextView>(com.exponea.sdk.R.id.time)
        val text by bindView<TextView>(com.exponea.sdk.R.id.text)
    }


}
