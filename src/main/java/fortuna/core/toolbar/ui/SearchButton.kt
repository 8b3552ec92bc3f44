/*
 * Offers two public search buttons that differ only in tint, and both delegate to a private
 * composable. That composable draws a 22 dp search icon and, on tap, passes the optional filter id
 * to navigateTo on a NavigationViewModel obtained from Koin.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fortuna.core.test.TestingTagsEnum
import app.filter.FilterId
import melnotro.images.ImageResources
import melnotro.navigation.NavigationViewModel
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun DarkSearchButton(preSelectedFilterId: FilterId? = null) {
    SearchButton(
        viewModel = koinViewModel(),
        tint = AppTheme.theme.toolbarItemTint,
        preSelectedFilterId = preSelectedFilterId
    )
}

@Composable
fun LightSearchButton(preSelectedFilterId: FilterId? = null) {
    SearchButton(
        viewModel = koinViewModel(),
        tint = AppTheme.theme.toolbarItemTintEmphasis,
        preSelectedFilterId = preSelectedFilterId
    )
}

@Composable
private fun SearchButton(
    viewModel: NavigationViewModel,
    tint: Color,
    preSelectedFilterId: FilterId?
) {
    // The filter id is forwarded exactly as given, so the null default reaches navigateTo
    // unchanged. The test tag lets UI tests find this button.
    IconButton(onClick = {
        viewModel.navigateTo(preSelectedFilterId)
    }, modifier = Modifier.testTag(TestingTagsEnum.SearchButton.getText())) {
        // The content description is null, so the icon itself gives accessibility services no
        // label.
        Icon(
            painterResource(id = ImageResources.icSearch),
            null,
            modifier = Modifier.size(22.dp),
            tint = tint
        )
    }
}
