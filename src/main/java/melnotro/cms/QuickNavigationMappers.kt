package melnotro.cms

import app.home.model2.PlayNavigationEntity
import app.home.model2.QuickNavigationDto
import app.home.model2.QuickNavigationEntity

/** A quick-navigation entry as stored; null when it lacks the order, url or label that the entity requires. */
fun QuickNavigationDto.toQuickNavigationEntity(): QuickNavigationEntity? {
    return QuickNavigationEntity(
        order = order ?: return null,
        url = url ?: return null,
        label = label ?: return null,
        icon = icon,
        hot = hot ?: false,
        loggedInOnly = loggedInOnly ?: false,
    )
}

/** A play quick-navigation entry as stored; null when it lacks the order, url or label that the entity requires. */
fun QuickNavigationDto.toPlayNavigationEntity(): PlayNavigationEntity? {
    return PlayNavigationEntity(
        order = order ?: return null,
        url = url ?: return null,
        label = label ?: return null,
        icon = icon,
        hot = hot ?: false,
        loggedInOnly = loggedInOnly ?: false,
    )
}
