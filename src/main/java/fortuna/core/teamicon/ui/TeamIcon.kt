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
