/*
 * Category detail with id, order, visibility and icon file; name may be null.
 */
package fortuna.core.prematch.presentation.model.countrylevel

import androidx.annotation.Keep

@Keep
data class PrematchCategoryDetail(
    val id: String,
    val order: Int,
    val visible: Boolean,
    val iconFileName: String,
    val name: String? = null,
)
