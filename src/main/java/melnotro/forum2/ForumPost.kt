/*
 * Holds one forum post with its mutable reply tree and derives display values from it: the shown
 * name, whether it is a root, and the size of the whole subtree.
 */
package melnotro.forum2

import org.joda.time.DateTime

data class ForumPost(
    val created: DateTime,
    val updated: DateTime?,
    val author: String,
    val nickname: String?,
    override val id: String,
    val body: String?,
    val level: Int,
    override val root: String?,
    val parent: String?,
    val blocked: Boolean,
    val containsTicketLink: Boolean,
    var children: MutableList<ForumPost>?,
    val flags: Set<String>?,
    val likes: Set<String>?
): DiffableItem() {

    /**
     * Counts every descendant recursively, so a post with two replies, one of which has a reply,
     * gives 3.
     */
    private fun getChildrenTreeSizes(): Int {
        var size = children?.size ?: 0
        children?.forEach { size += it.getChildrenTreeSizes() }
        return size
    }

    /**
     * Returns null rather than false when the flags set itself is null; likedBy behaves the same
     * way.
     */
    fun flaggedBy(username: String) = flags?.contains(username)
    fun likedBy(username: String) = likes?.contains(username)
    val displayName get() = if (nickname.isNullOrBlank()) author else nickname
    val treeSize get() = getChildrenTreeSizes() + 1
    /**
     * A post whose root points at itself is also treated as a root.
     */
    val isRootNode get() = root == null || root == id
}
