/*
 * Draws the toolbar account button in three color variants. Each variant gets an
 * AccountButtonViewModel from Koin and passes it, with a tint and a background color, to the
 * shared AccountButton composable. AccountButton collects the view model's state and draws nothing
 * while the value is null. Otherwise it shows an icon and an optional label inside one IconButton,
 * and clicks go to the view model.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.presentation.AccountButtonViewModel

import melnotro.icons.R
import melnotro.theme.FortunaTheme

import org.koin.androidx.compose.koinViewModel

/**
 * Account button wrapper to inject tint and background color into the main
 * button composable.
 */
@Composable
fun DarkAccountButton() {
    val viewModel: AccountButtonViewModel = koinViewModel()
    AccountButton(
        viewModel = viewModel,
        tint = FortunaTheme.colors.textToolbar,
        background = FortunaTheme.colors.secondaryToolbar,
    )
}

/**
 * Unlike the other two variants, the label background here is Color.Unspecified rather than a
 * theme color.
 */
@Composable
fun TransparentAccountButton() {
    AccountButton(
        viewModel = koinViewModel(),
        tint = FortunaTheme.colors.tintTransparentToolbar,
        background = Color.Unspecified,
    )
}

@Composable
fun LightAccountButton() {
    val viewModel: AccountButtonViewModel = koinViewModel()
    AccountButton(
        viewModel = viewModel,
        tint = FortunaTheme.colors.onSecondaryToolbar,
        background = FortunaTheme.colors.primaryToolbar,
    )
}

/**
 * The tint colors both the icon and the label text. The background color is drawn only behind the
 * label.
 */
@Composable
fun AccountButton(
    viewModel: AccountButtonViewModel,
    tint: Color,
    background: Color,
) {
    // Nothing is shown until the first state arrives
    val state = viewModel.state.collectAsState(initial = null).value ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The test tags on the button, icon and label let UI tests find each part on its own.
        IconButton(
            onClick = { viewModel.onAccountButtonClicked() },
            modifier = Modifier.testTag(TestingTagsEnum.MyAccountButton.text),
        ) {
            // IconButton centers its content in a Box, so the icon and label share one spot. The
            // icon's bottom padding and the label's 30dp top padding push them apart vertically.
            Image(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(width = 24.dp, height = 18.dp)
                    .testTag(TestingTagsEnum.MyAccountIcon.text),
                painter = painterResource(R.drawable.ic_myaccount),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(tint),
            )
            // A null text leaves only the icon, which keeps the same position.
            if (state.text != null) {
                Text(
                    text = state.text,
                    modifier =
                    Modifier
                        .padding(top = 30.dp)
                        .background(background)
                        .testTag(TestingTagsEnum.MyAccountText.text),
                    color = tint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // This keeps an 8dp gap after the button inside the row.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
