/*
 * Epoxy model that shows a comment string in a TextView, with an info icon at its start only when
 * showInfoIcon is true.
 */
package cz.pelvalin.fortuna.adapters.holders

import android.widget.TextView
import cz.pelvalin.fortuna.ro.R

abstract class CommentItem(val showInfoIcon: Boolean) : com.airbnb.epoxy.EpoxyModelWithHolder<CommentItem.CommentViewHolder>() {

    lateinit var comment: String

    override fun bind(holder: CommentViewHolder) {
        holder.commentText.text = comment

        // Slot 0 of the compound drawables is the left one, and the drawables are replaced only
        // when icon presence differs, so a recycled view that already matches is left untouched.
        val hasIcon = holder.commentText.getCompoundDrawables()[0] != null
        if (hasIcon != showInfoIcon) {
            holder.commentText.setCompoundDrawablesWithIntrinsicBounds(
                if (showInfoIcon) androidx.core.content.ContextCompat.getDrawable(holder.commentText.context, R.drawable.ic_info) else null, null, null, null
            )
        }
    }

    inner class CommentViewHolder : KotlinHolder() {
        val commentText by bindView<TextView>(R.id.comment_textview)
    }

}
