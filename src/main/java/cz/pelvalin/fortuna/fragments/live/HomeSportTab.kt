package cz.pelvalin.fortuna.fragments.live

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/**
 * A sport tab of a homepage event widget: the sport icon with the match count badge and its name.
 * The live and the prematch widgets draw it the same way.
 */
@Composable
fun homeSportTab(
    title: String,
    isLive: Boolean,
    selected: Boolean,
    count: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    Tab(
        name = title,
        showWithSize = true,
        selected = selected,
        itemCount = count,
        iconResource = icon,
        onClick = onClick,
    )
}
