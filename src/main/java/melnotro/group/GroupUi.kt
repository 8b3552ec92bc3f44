package melnotro.group

import app.match.detail.SportItemUi
import kotlinx.collections.immutable.ImmutableList
import melnotro.icon.ImageSource

/**
 * One group of the prematch leagues list (pinned, popular or a country): its header icon and text,
 * and its leagues. The header reads them as icon and title.
 */
data class GroupUi(
    val groupIcon: ImageSource,
    val groupText: String,
    val leagues: ImmutableList<SportItemUi>,
) {
    val icon: ImageSource get() = groupIcon

    val title: String get() = groupText
}
