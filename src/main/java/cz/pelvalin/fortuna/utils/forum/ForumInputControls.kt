package cz.pelvalin.fortuna.utils.forum

import android.view.ViewGroup

/** The forum's comment input, as the screens that host a forum page see it. */
object ForumInputControls {

    /** A parent screen that gives its forum pages the view their comment input goes into. */
    interface ViewProvider {
        fun getParentView(): ViewGroup
    }
}
