package melnotro.forum2

/** Stands for the hidden replies under a root post: how many there are, opened by a click. */
data class ExpandPlaceholder(
    override val root: String?,
    override val id: String,
    val postCount: Int,
) : DiffableItem()
