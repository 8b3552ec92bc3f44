package fortuna.core.teamicon.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.ui.Compose
import fortuna.core.compose.ui.ImageSource

/** A team's logo: a drawable or a url (see ImageSource.Compose); nothing when there is none. */
@Composable
fun TeamIcon(
    imageSource: ImageSource?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    imageSource?.Compose(modifier = modifier, contentDescription = contentDescription.orEmpty())
}

/** A team's logo as the team icon resolver gives it: a drawable, a url, or nothing. */
@Composable
fun TeamIcon(
    imageSource: melnotro.icon.ImageSource?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val source =
        when (imageSource) {
            is melnotro.icon.ImageSource.DrawableRes -> ImageSource.ByDrawable().apply { drawableRes = imageSource.res }
            is melnotro.icon.ImageSource.IconUrl -> ImageSource.ByUrl(imageSource.url)
            else -> null
        }
    TeamIcon(source, modifier, contentDescription)
}
