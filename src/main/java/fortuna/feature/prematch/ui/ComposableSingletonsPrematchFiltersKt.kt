/*
 * Supplies three singleton composable lambdas for prematch filters. Two are lazy-list item lambdas
 * that each emit one Spacer, and the third calls ElevatedPrematchFilters with two fixed filters
 * and a preselected id. The item lambdas receive a LazyItemScope but use only the composer, and
 * they test the changed flags with mask 81 and expected value 16. The parameterless filters lambda
 * tests with mask 11 and expected value 2. Each body sits between optional trace events keyed by
 * its composableLambdaInstance key.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melnotro.filter.Filter
import app.filter.FilterId

internal object ComposableSingletonsPrematchFiltersKt {
    /**
     * Worked example of the item skip test: with i = 16, 16 and 81 equals 16, so the item is
     * skipped if composer.skipping is true. With i = 17 the masked value is 17, so the Spacer is
     * composed again.
     */
    @Suppress("UNCHECKED_CAST")
    val itemLambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            -304745858,
            false,
        ) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 81) != 16 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -304745858,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchFiltersKt.lambda-1.<anonymous> (PrematchFilters.kt:75)",
                    )
                }
                // The modifier is built from the bare Modifier with one SizeKt.B call taking 0.dp,
                // and the flag value 6 is passed with the composer.
                Spacer(SizeKt.B(Modifier, 0.dp), composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (LazyItemScope, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val secondItemLambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            -1917373081,
            false,
        ) { itemScope: LazyItemScope, composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 81) != 16 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1917373081,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchFiltersKt.lambda-2.<anonymous> (PrematchFilters.kt:103)",
                    )
                }
                // This Spacer wraps the SizeKt.B result in a SizeKt.o call, both with 0.dp, so its
                // modifier chain has one more step than the first item's.
                Spacer(
                    SizeKt.o(SizeKt.B(Modifier, 0.dp), 0.dp),
                    composer,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (LazyItemScope, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val filtersLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            11243652,
            false,
        ) { composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 11) != 2 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        11243652,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$PrematchFiltersKt.lambda-3.<anonymous> (PrematchFilters.kt:124)",
                    )
                }
                // The selected id FilterId("default") equals the id of the "All" entry, and the
                // click handler discards the FilterId it receives. The changed flags OR together
                // Filter's stability value, 384, and FilterId's stability value shifted left by 3,
                // so if both stability values were 0 the result would be 384. $default is passed
                // as 24.
                ElevatedPrematchFilters(
                    filters =
                        listOf(
                            Filter(
                                id = FilterId("default"),
                                name = "All",
                            ),
                            Filter(
                                id = FilterId("bflmpsvz"),
                                name = "Tomorrow",
                            ),
                        ),
                    selectedFilterId = FilterId("default"),
                    onFilterClick = { it: FilterId ->
                    },
                    `$composer` = composer,
                    `$changed` = Filter.`$stable` or 384 or (FilterId.`$stable` shl 3),
                    `$default` = 24,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
