/*
 * Gson-mapped sport payload that reads sportIconFileName into iconUrl and categories into
 * countries, with an empty-list default for countries.
 */
package fortuna.core.prematch.presentation.model.countrylevel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrematchCategoryData(
    val sportId: String?,
    val sportName: String?,
    @SerializedName("sportIconFileName")
    val iconUrl: String?,
    val filters: List<Filter>?,
    @SerializedName("categories")
    val countries: List<Category> = emptyList(),
)
