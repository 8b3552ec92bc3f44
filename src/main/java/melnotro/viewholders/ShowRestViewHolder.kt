package melnotro.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.callback2.StringCallback

/**
 * The button under a collapsed thread that shows its remaining posts: it reports the thread's root
 * post id to the expand listener.
 */
class ShowRestViewHolder(view: View, private val translations: TranslationsRepository) : RecyclerView.ViewHolder(view) {

    private val button: TextView = view.findViewById(R.id.button_forumShowRest)

    fun bind(postCount: Int, root: String?, expandListener: StringCallback) {
        button.text = translations.formatTranslation("forum.post.button.expand", postCount)
        button.setOnClickListener { root?.let(expandListener::onResult) }
    }
}
