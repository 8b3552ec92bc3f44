package app.sports

import melnotro.icon.ImageSource

/**
 * A prematch sport: its id (a plain String, see SportId), name, icon, favourite flag, number of matches,
 * order and the resource id its icon came from (may be null). Built from Sport.java: the sports repository
 * builds it with named arguments.
 */
data class Sport(
    val id: String,
    val name: String,
    val icon: ImageSource,
    val isFavourite: Boolean,
    val matchesCount: Int,
    val order: Int,
    val sportResourceId: String? = null,
) {
    override fun toString(): String =
        "Sport(id=" + SportId.toString_impl(id) + ", name=" + name + ", icon=" + icon + ", isFavourite=" + isFavourite +
            ", matchesCount=" + matchesCount + ", order=" + order + ", sportResourceId=" + sportResourceId + ")"
}
