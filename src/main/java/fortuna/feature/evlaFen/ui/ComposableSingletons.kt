/*
 * Holds two Compose lambdas, each created once as a field of this object and shared by every
 * caller. filterIconLambda passes the filter drawable's painter and the theme's icon tint to
 * IconKt.a. filtersLambda builds a fixed sample FilterViewState and renders it with
 * ShowEvlaFenFilterScreenInternal. Both check whether they can skip, open a trace event, emit
 * content and then close the trace event.
 */
package fortuna.feature.evlaFen.ui

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.feature.evlaFen.presentation.FilterType
import androidx.compose.ui.res.PainterResources_androidKt
import melnotro.resources.Drawables
import fortuna.core.compose.state.SelectorItem
import fortuna.core.compose.theme.AppTheme
import app.evlafen.viewstate.FilterViewState
import kotlinx.collections.immutable.ExtensionsKt

@Suppress("MagicNumber", "UNCHECKED_CAST")
internal object ComposableSingletons {

    /**
     * The same integer key is passed to composableLambdaInstance and to traceEventStart below, so
     * keep the two matching when editing.
     */
    val filterIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -738175504,
        false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            // The body is skipped only when the masked change flags equal 2 and the composer
            // reports it may skip. Otherwise the content is emitted again.
            traceEventStart(-738175504, changed, -1, "fortuna.feature.evlaFen.ui.ComposableSingletons\$EvlaFenFilterScreenKt.lambda-1.<anonymous> (EvlaFenFilterScreen.kt:74)")
            // The painter and tint are looked up through the current composer, so they follow the
            // active resources and AppTheme colors.
            IconKt.a(
                PainterResources_androidKt.painterResource(Drawables.filterIcon, composer, 0),
                null,
                null,
                AppTheme.instance.colors(composer, AppTheme.stability).iconTint(),
                composer,
                56,
                4,
            )
            // Closes the trace section opened above; it runs only on the path that emitted
            // content.
            traceEventEnd()
        } else {
            // Keeps the content emitted earlier for this group instead of rebuilding it.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val filtersLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2081034118,
        false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            traceEventStart(
                2081034118,
                changed,
                -1,
                "fortuna.feature.evlaFen.ui.ComposableSingletons\$EvlaFenFilterScreenKt.lambda-2.<anonymous> (EvlaFenFilterScreen.kt:176)",
            )
            // All labels and values are hard-coded, and every callback is an empty lambda, so
            // interacting with this state changes nothing. Only SOLO starts selected. Both sliders
            // share the same labels, the value list 0.0, 0.1, 1.0 and the range 0.2..0.9.
            val previewViewState = FilterViewState(
                topBarTitle = "Filters",
                clearAllFiltersPrompt = "Clear All Filters",
                filters = ExtensionsKt.persistentListOf(
                    FilterType.SelectorType(
                        "Typ Tiketu",
                        ExtensionsKt.persistentListOf(
                            SelectorItem("SOLO", true, {}),
                            SelectorItem("AKO", false, {}),
                            SelectorItem("MAXIKOMBI", false, {}),
                            SelectorItem("FALC", false, {}),
                            SelectorItem("MALÁ DOMŮ", false, {}),
                        ),
                    ),
                    FilterType.SliderType(
                        "State",
                        "0.0",
                        "1.0",
                        ExtensionsKt.persistentListOf(0.0, 0.1, 1.0),
                        0.2..0.9,
                    ),
                    FilterType.SliderType(
                        "State number",
                        "0.0",
                        "1.0",
                        ExtensionsKt.persistentListOf(0.0, 0.1, 1.0),
                        0.2..0.9,
                    ),
                ),
                applyButtonState = ButtonState(
                    "Apply",
                    null,
                    { },
                ),
            )
            // Renders the sample state, passing null for the two further parameters.
            ShowEvlaFenFilterScreenInternal(previewViewState, null, null, composer, 0, 6)
            traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
