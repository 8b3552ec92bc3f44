package fortuna.feature.evlaFen.helpers

import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.paging.DataState
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange
import java.io.IOException
import retrofit2.Response

/**
 * The cursor comes from the x-first-request-time header, not the body, and is null when that
 * header is absent.
 */
internal fun <T> Response<EvlaFenApi.PagedResponse<List<T>>>.toPagedResult(): DataState.Success<T> {
    val result = body()
    if (isSuccessful && result != null) {
        return DataState.Success(
            pagingConfig = DataState.PagingConfig(
                cursor = headers()["x-first-request-time"],
                hasPrevious = result.pagingInfo.hasPrevious,
                hasNext = result.pagingInfo.hasNext,
            ),
            content = result.results,
        )
    } else {
        // Unsuccessful responses and null bodies both throw, so callers handle one IOException
        // path.
        throw IOException("TA response is null or not successful")
    }
}

internal fun ClosedFloatingPointRange<Double>.stepList(
    step: Double,
): List<Double> = generateSequence(this.start) { current ->
    if (current == Double.MAX_VALUE) {
        // Ends the sequence once Double.MAX_VALUE is reached
        null
    } else {
        // Rounded to two decimal places
        val value = ((current + step) * 100.0).roundToInt() / 100.0
        // Ends the sequence at the first value above endInclusive, so a value exactly equal to it is
        // kept.
        value.takeIf { it <= this.endInclusive }
    }
}.toList()
