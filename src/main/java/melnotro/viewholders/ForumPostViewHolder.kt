package melnotro.viewholders

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.forum2.ForumPost
import melnotro.ticket3.TicketSpanFormatter
import org.joda.time.format.DateTimeFormat

/**
 * One forum post: author, time, text and likes, indented by its level in the thread. A tap asks the
 * menu listener for the post's menu at the touch point. A flagged (blocked) post shows the flagged
 * text instead of its body; the user's own posts show the author in bold. The body is HTML; a post with a ticket link
 * shows each ticket as a badge, as the answer panel (ForumCommentInput.showResponse) shows it, and a tap on the badge
 * follows the link.
 */
class ForumPostViewHolder(
    view: View,
    private val menuListener: PostMenuListener,
    private val translations: TranslationsRepository,
    private val nickname: () -> String?,
) : RecyclerView.ViewHolder(view) {

    /** Asked for a post's menu, with the row position and the touch point on the screen. */
    interface PostMenuListener {
        fun onMenuRequested(position: Int, x: Int, y: Int, view: View)
    }

    private val author: TextView = view.findViewById(R.id.textView_forumPostAuthor)
    private val time: TextView = view.findViewById(R.id.textView_forumPostTime)
    private val body: TextView = view.findViewById(R.id.textView_forumPostBody)
    private val likes: TextView = view.findViewById(R.id.textView_forumPostLikes)
    private var touchX = 0
    private var touchY = 0

    init {
        @SuppressLint("ClickableViewAccessibility")
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX.toInt()
                touchY = event.rawY.toInt()
            }
            false
        }
        view.setOnClickListener {
            menuListener.onMenuRequested(bindingAdapterPosition, touchX, touchY, it)
        }
        // a ticket's badge keeps the post's link to it (ticketpreview): a tap on it opens the ticket, a tap elsewhere
        // on the text still asks for the post's menu
        body.movementMethod = LinkMovementMethod.getInstance()
        body.isClickable = false
        body.isLongClickable = false
    }

    /** selected marks the post being answered; highlighted the post just liked. */
    fun bind(post: ForumPost, selected: Boolean, highlighted: Boolean) {
        author.text = post.displayName
        author.setTypeface(null, if (post.author == nickname()) Typeface.BOLD else Typeface.NORMAL)
        time.text = DateTimeFormat.forPattern("d.M. HH:mm").print(post.updated ?: post.created)
        body.text = if (post.blocked) translations.lookup("forum.flagged.post") else formatBody(post)
        likes.text = post.likes?.size?.takeIf { it > 0 }?.toString().orEmpty()
        val indent = itemView.resources.getDimensionPixelSize(R.dimen.forum_post_indent) * (post.level - 1).coerceAtLeast(0)
        itemView.setPaddingRelative(indent, itemView.paddingTop, itemView.paddingEnd, itemView.paddingBottom)
        itemView.isSelected = selected
        itemView.isActivated = highlighted
    }

    private fun formatBody(post: ForumPost): CharSequence {
        val html = Html.fromHtml(post.body.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        if (!post.containsTicketLink) return html
        val res = itemView.resources
        val width = res.displayMetrics.widthPixels - 2 * (res.getDimensionPixelSize(R.dimen.forum_post_default_text_padding) +
            res.getDimensionPixelSize(R.dimen.forum_post_layout_padding) + res.getDimensionPixelSize(R.dimen.forum_post_layout_margin_horizontal))
        return TicketSpanFormatter.INSTANCE.formatMessage(itemView.context, html, width, null)
    }
}
