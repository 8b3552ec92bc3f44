/*
 * Draws a toolbar back-arrow icon button that navigates up through a NavigationController and
 * finishes the host activity when navigateUp returns false. The no-argument variants each fetch
 * the controller from Koin and differ only in the AppTheme tint they pass.
 */
package fortuna.core.toolbar.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import fortuna.core.test.TestingTagsEnum
import melnotro.navigation.NavigationController
import melnotro.images.ImageResources
import fortuna.core.compose.theme.AppTheme
import melnotro.util.findActivity
import org.koin.androidx.compose.get

@Composable
fun BackArrowButton(
    navigationController: NavigationController,
    modifier: Modifier = Modifier,
    color: Color
) {
    // Read during composition because the onClick lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // The test tag lets UI tests find the button by the text of TestingTagsEnum.BackArrowButton.
    IconButton(
        modifier = modifier.testTag(TestingTagsEnum.BackArrowButton.text),
        onClick = {
            // Close the activity when there is nothing left to navigate back to
            if (!navigationController.navigateUp()) {
                context.findActivity().finish()
            }
        }
    ) {
        // With contentDescription null, accessibility services get no label for the icon.
        Icon(
            painter = painterResource(id = ImageResources.backArrow),
            contentDescription = null,
            tint = color
        )
    }
}

@Composable
fun DarkBackArrowButton() {
    // Taken from Koin, so callers pass nothing; the light and prematch variants get theirs the
    // same way.
    val navigationController = get<NavigationController>()
    BackArrowButton(
        navigationController,
        color = AppTheme.colors.darkIcon
    )
}

@Composable
fun LightBackArrowButton() {
    val navigationController = get<NavigationController>()
    BackArrowButton(
        navigationController,
        color = AppTheme.colors.lightIcon
    )
}

@Composable
fun PrematchDetailBackArrowButton() {
    val navigationController = get<NavigationController>()
    BackArrowButton(
        navigationController,
        color = AppTheme.colors.prematchDetailIcon
    )
}

/** The back arrow with no arguments, as the live detail's dark toolbar draws it: the dark one. */
@Composable
fun BackArrowButton() = DarkBackArrowButton()
