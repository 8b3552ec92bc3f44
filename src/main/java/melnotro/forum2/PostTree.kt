/*
 * Keeps the root posts of one forum tree sorted newest-first, merges incoming posts and edits into
 * them, and flattens the result into a display list. Posts enter through addAll or update, and
 * either one re-sorts the roots and every children list and advances lastUpdate when something was
 * added. linearizedForum and getLinearizedPosts walk the tree depth-first, cutting roots that were
 * never passed to expand after a fixed number of items and appending an ExpandPlaceholder.
 * Mutating and flattening methods lock one private object, while the size, emptiness and roots
 * getters read the list without it.
 */
package melnotro.forum2

import org.joda.time.DateTime

class PostTree(val id: String) {
    private val mLock = Any()
    private val mExpandedRoots = mutableSetOf<String>()
    private val mRoots = mutableListOf<ForumPost>()

    var lastUpdate: DateTime? = null
        private set


    val empty get() = mRoots.isEmpty()
    val rootsSize get() = mRoots.size
    /**
     * Hands out the live list itself, so readers see later changes and get no locking.
     */
    internal val roots: List<ForumPost> get() = mRoots
    val oldestRootId get() = mRoots.firstOrNull()?.id
    val linearizedForum: List<DiffableItem>
        get() = synchronized(mLock) {
            linearizeInternal(mRoots)
        }


    fun clear() = synchronized(mLock) {
        mExpandedRoots.clear()
        mRoots.clear()
    }

    private fun actualizeUpdate(update: DateTime?) {
        // Only moves forward: null or older stamps are ignored, and an equal stamp is accepted.
        if(update != null && !(lastUpdate?.isAfter(update) == true)) {
            lastUpdate = update
        }
    }

    private fun findRoot(list: List<ForumPost>, root: String): ForumPost? = list.firstOrNull {p -> p.id == root }

    private fun findPostIndex(list: List<ForumPost>, postId: String): Int {
        list.forEachIndexed { i, post -> if (postId == post.id) return i }
        return -1
    }

    fun addAll(roots: Collection<ForumPost>): List<ForumPost> {
        val added = mutableListOf<ForumPost>()
        synchronized(mLock) {
            var modified = false
            for(root in roots) {
                val index = findPostIndex(mRoots, root.id)
                // Existing roots are replaced in place, are not reported as added and do not
                // trigger a re-sort on their own.
                if (index >= 0) mRoots[index] = root
                else {
                    added += root
                    mRoots += root
                    modified = true
                }
            }
            if (modified) sort(mRoots)
        }
        return added
    }

    private fun getUpdatedOrCreated(post: ForumPost) = post.updated ?: post.created
    /**
     * Sorts roots newest-first, then visits every descendant breadth-first, sorting each children
     * list oldest-first and raising lastUpdate to the latest updated-or-created stamp seen.
     */
    private fun sort(list: MutableList<ForumPost>) {
        list.sortWith(rootComparator)
        val queue = mutableListOf<ForumPost>()
        list.forEach { post ->
            actualizeUpdate(getUpdatedOrCreated(post))
            post.children?.let {
                it.sortWith(childrenComparator)
                queue.addAll(it)
            }
        }
        while (queue.isNotEmpty()) {
            val post = queue.removeAt(0)
            actualizeUpdate(getUpdatedOrCreated(post))
            post.children?.let {
                it.sortWith(childrenComparator)
                queue.addAll(it)
            }
        }
    }

    fun expand(root: String): Boolean  = synchronized(mLock) {
        mExpandedRoots.add(root)
    }

    // Adds the post and its descendants until maxDepth posts are used up; returns what is left of it.
    private fun linearizeInternal(result: MutableList<DiffableItem>, post: ForumPost, maxDepth: Int = Int.MAX_VALUE) : Int {
        result += post
        var remainingDepth = maxDepth - 1
        post.children?.forEach {
            when {
                // With a budget of 3, a root with reply A (which has reply A1) and reply B yields
                // root, A, A1; the budget is then 0, so B is skipped.
                remainingDepth > 0 -> { remainingDepth = linearizeInternal(result, it, remainingDepth) }
            }
        }
        return remainingDepth
    }

    private fun linearizeInternal(list: List<ForumPost>): List<DiffableItem> {
        val items = mutableListOf<DiffableItem>()
        list.forEach { root ->
            val maxDepth = if(root.id in mExpandedRoots) Int.MAX_VALUE else NON_EXPANDED_TREE_SIZE
            // A placeholder is added only when the budget ran out and the tree holds more than
            // three posts; six posts give a placeholder count of 3.
            if (linearizeInternal(items, root, maxDepth) <= 0 && root.treeSize - NON_EXPANDED_TREE_SIZE > 0)
                items += ExpandPlaceholder(root.id, "expand${root.id}", root.treeSize - NON_EXPANDED_TREE_SIZE)
        }
        return items;
    }

    // Replaces the matching post below the given one, or adds the update under its parent.
    private fun updateSubTree(post: ForumPost, update: ForumPost): Boolean {
        // Every visited post gets an empty children list, even when nothing below it matches.
        if (post.children == null) post.children = mutableListOf()
        val children = post.children!!
        val index = findPostIndex(children, update.id)
        if (index >= 0) {
            val prev = children[index]
            children[index] = update
            // The replacement keeps the old post's replies; any children the update carried are
            // dropped.
            children[index].children = prev.children
            return true
        } else if (update.parent == post.id) {
            children += update
            return true
        }
        for(child in children)
            if(updateSubTree(child, update)) return true
        return false
    }

    fun getLinearizedPosts(roots: List<ForumPost>) = synchronized(mLock) {
        linearizeInternal(roots)
    }

    fun update(updates: MutableList<ForumPost>): Boolean {
        var modified = false
        synchronized(mLock) {
            // Applying edits in order of update time lets a later edit of the same post win; posts
            // without an updated stamp count as 0 and go first.
            updates.sortWith(updatesComparator)
            updates.forEach { update ->
                if (update.isRootNode) {
                    val index = findPostIndex(mRoots, update.id)
                    if (index >= 0) {
                        val post = mRoots[index]
                        mRoots[index] = update
                        mRoots[index].children = post.children
                    } else {
                        mRoots += update
                    }
                    modified = true
                } else {
                    // A non-root post always has a non-null root, so the assertion holds; if that
                    // root isn't loaded or no parent matches, the update is dropped.
                    val root = findRoot(mRoots, update.root!!)
                    modified = (root?.let { updateSubTree(it, update) } ?: false) || modified
                }
                // lastUpdate advances even for updates that were dropped.
                actualizeUpdate(getUpdatedOrCreated(update))
            }

            if (modified) sort(mRoots)
        }
        return modified
    }

    companion object {
        /**
         * Items a non-expanded root shows, the root itself included.
         */
        const val NON_EXPANDED_TREE_SIZE = 3

        internal val rootComparator: Comparator<ForumPost> = compareByDescending<ForumPost> { it.created.millis }
        internal val childrenComparator: Comparator<ForumPost> = compareBy<ForumPost> { it.created.millis }
        private val updatesComparator: Comparator<ForumPost> = compareBy { it.updated?.millis ?: 0L }
    }
}
