/*
 * Draws a centered footer: a row of icons, one per entry in the state's urls, each mapped to a
 * drawable through getIconRes and reporting that same FooterUrl to the caller when tapped, with
 * the state's texts stacked beneath it, one FooterText each.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import fortuna.core.test.TestingTagsEnum
import fortuna.feature.home.model.FooterUrl

import melnotro.res.FooterIcons
import melnotro.state.FooterState

@Composable
fun HomeFooter(state: FooterState, onIconClicked: (FooterUrl) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 4.dp)
            .testTag(TestingTagsEnum.HomepageFooter.text),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Icons appear in list order. An empty urls list leaves the row with no children, and
            // a repeated value draws its icon twice.
            state.urls.forEach { type: FooterUrl ->
                FooterIcon(getIconRes(type)) {
                    onIconClicked(type)
                }
            }
        }

        state.texts.forEach { text: String ->
            FooterText(text)
        }
    }
}

/**
 * This when has no else branch, so it must cover every FooterUrl value; adding a value will not
 * compile until it is mapped here.
 */
fun getIconRes(type: FooterUrl) = when (type) {
    FooterUrl.ANPC -> FooterIcons.anpc
    FooterUrl.JOC -> FooterIcons.joc
    FooterUrl.ONJN -> FooterIcons.onjn
    FooterUrl.PLUS18 -> FooterIcons.plus18
}
