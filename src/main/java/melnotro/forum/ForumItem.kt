package melnotro.forum

/** A row of a forum: a post (ForumItemState) or the link to the next posts. */
typealias ForumItem = app.ui.state.ForumState2

/** The forum post a reply answers. */
typealias ForumComment = app.ui.state.ForumItemState
