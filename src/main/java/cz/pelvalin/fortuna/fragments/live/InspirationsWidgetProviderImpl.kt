/*
 * Supplies an inspiration widget to a host that first calls createState to get the state and then
 * renderState or items to draw it. createState resolves InspirationsViewModel from the feature's
 * Koin scope, passing showEvlaFenLink, and returns the current value of its data flow, collected
 * with lifecycle awareness. The state travels as Any?, so both drawing methods cast it back and
 * draw nothing unless it is an InspirationWidgetState with at least one item.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.compose.tool.Origin
import fortuna.feature.home.ui.SectionHeader
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.presentation.InspirationsViewModel
import fortuna.feature.evlaFen.ui.widget.InspirationsWidget
import melnotro.herobanner.InspirationWidgetComposableProvider
import melnotro.herobanner.InspirationWidgetProviderInput
import melnotro.inspiration.InspirationWidgetState
import app.evlafen.viewstate.InspirationWidgetInput
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

class InspirationsWidgetProviderImpl : InspirationWidgetComposableProvider {
    @Composable
    override fun createState(key: InspirationWidgetProviderInput): Any? {
        val koinScope = getEvlaFenScope(getKoin())
        // The parameters apply only when the view model is first created. A later change of
        // showEvlaFenLink does not reach an existing instance.
        return koinViewModel<InspirationsViewModel>(
            scope = koinScope,
            parameters = {
                parametersOf(
                    InspirationWidgetInput(
                        key.showEvlaFenLink,
                    ),
                )
            },
        ).data.collectAsStateWithLifecycle().value
    }

    @Composable
    override fun renderState(
        state: Any?,
        modifier: Modifier,
    ) {
        // A safe cast turns null or any other type into null, so an unexpected state skips drawing
        // instead of throwing.
        val inspirationWidgetState = state as? InspirationWidgetState
        if (inspirationWidgetState != null && inspirationWidgetState.items.isNotEmpty()) {
            // The Column takes a plain Modifier, and the caller's modifier goes only to
            // InspirationsWidget, so it does not apply to the header.
            Column(
                modifier = Modifier,
            ) {
                // The header appears only when the title is non-null; an untitled state still
                // shows its items.
                inspirationWidgetState.title?.let { SectionHeader(text = it) }
                InspirationsWidget(
                    state = inspirationWidgetState,
                    modifier = modifier,
                )
            }
        }
    }

    override fun items(
        lazyListScope: LazyListScope,
        state: Any?,
        origin: Origin,
        modifier: Modifier,
    ) {
        val inspirationWidgetState = state as? InspirationWidgetState
        if (inspirationWidgetState != null && inspirationWidgetState.items.isNotEmpty()) {
            // Because of the same check, an empty or missing state adds no row to the list at all,
            // rather than an empty row.
            lazyListScope.item(contentType = "InspirationWidgetItem") {
                // The check here always passes, since the state was already checked above.
                renderState(
                    state = inspirationWidgetState,
                    modifier = modifier,
                )
            }
        }
    }
}
