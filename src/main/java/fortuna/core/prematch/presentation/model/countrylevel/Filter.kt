/*
 * Filter entry inside category data with an id, display name and order.
 */
package fortuna.core.prematch.presentation.model.countrylevel

import androidx.annotation.Keep

@Keep
data class Filter(
    val filterid: String,
    val nameFilter: String,
    val order: Int,
)
