/*
 * Stores match analyses through analysisDao, refreshes them from prematchService on a background
 * thread, and builds filter items from the stored rows. refresh sets analysesState to null, then
 * queues work on a single-thread executor that replaces or clears the rows and sets an EmptyState
 * marker when none remain. analyses and filters follow analysisDao.observeAll through
 * androidx.lifecycle.map, so they update whenever the DAO changes. analysesStateFlow carries only
 * that marker, never the analyses themselves.
 */
package cz.pelvalin.fortuna.repository

import androidx.lifecycle.map
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import melnotro.branchoffice2.AnalysisDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import app.datetime.FilterItem
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import org.joda.time.DateTime
import org.joda.time.Period

class AnalysesRepository(
    private val prematchService: PrematchService,
    private val analysisDao: AnalysisDao,
    private val translations: TranslationsRepository
) {

    /**
     * It has no equals override, so each new instance is a distinct StateFlow value.
     */
    class EmptyState

    // Filters
    private val allFilter = FilterItem("all", "", translations.lookup("match.analyses.all"), 0)

    /**
     * There is one thread, so queued refreshes run one after another.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * This is null while loading or when rows exist, and EmptyState after a refresh that leaves no
     * rows.
     */
    private val analysesState = MutableStateFlow<EmptyState?>(null)
    val analysesStateFlow: Flow<EmptyState?> = analysesState

    // Data
    val analyses = analysisDao.observeAll()
    /**
     * Rebuilt on each DAO emission, starting from allFilter; the sorted set drops duplicate
     * buckets and orders them by FilterItem's own comparison.
     */
    val filters = analyses.map {
        sortedSetOf(allFilter).apply {
            // now is read once per emission, so the time windows shift only when the DAO emits
            // again.
            val now = DateTime.now()
            val plus1h = now.plus(Period.hours(1))
            val plus3h = now.plus(Period.hours(3))
            val tomorrow = now.plus(Period.days(1))

            for (item in it) {

                // Lower 1 hour
                if (item.eventDate < plus1h) {
                    // Events before now+1h, past ones included, enable 1h, 3h and today; for
                    // example, one 30 minutes away adds all three.
                    add(FilterItem("1h", "", translations.lookup("match.analyses.filter.1h"), 1))
                    add(FilterItem("3h", "", translations.lookup("match.analyses.filter.3h"), 2))
                    add(FilterItem("today", "", translations.lookup("match.analyses.filter.today"), 3))
                } else if (item.eventDate < plus3h) {
                    add(FilterItem("3h", "", translations.lookup("match.analyses.filter.3h"), 2))
                    add(FilterItem("today", "", translations.lookup("match.analyses.filter.today"), 3))
                } else if (item.eventDate.toLocalDate() == now.toLocalDate()) {
                    add(FilterItem("today", "", translations.lookup("match.analyses.filter.today"), 3))
                } else if (item.eventDate.toLocalDate() == tomorrow.toLocalDate()) {
                    add(FilterItem("tomorrow", "", translations.lookup("match.analyses.filter.tomorrow"), 4))
                } else if (item.eventDate.toLocalDate() == now.plus(Period.days(2)).toLocalDate()) {
                    // The key uses the English weekday; for example, a Saturday two days out looks
                    // up match.analyses.filter.day.saturday.
                    add(FilterItem("tomorrow2", "", translations.lookup("match.analyses.filter.day.${item.eventDate.dayOfWeek().getAsText(Locale.UK).lowercase(Locale.getDefault())}"), 5))
                } else if (item.eventDate.toLocalDate() == now.plus(Period.days(3)).toLocalDate()) {
                    add(FilterItem("tomorrow3", "", translations.lookup("match.analyses.filter.day.${item.eventDate.dayOfWeek().getAsText(Locale.UK).lowercase(Locale.getDefault())}"), 6))
                } else if (item.eventDate.toLocalDate() == now.plus(Period.days(4)).toLocalDate()) {
                    add(FilterItem("tomorrow4", "", translations.lookup("match.analyses.filter.day.${item.eventDate.dayOfWeek().getAsText(Locale.UK).lowercase(Locale.getDefault())}"), 7))
                } else if (item.eventDate.toLocalDate() == now.plus(Period.days(5)).toLocalDate()) {
                    add(FilterItem("tomorrow5", "", translations.lookup("match.analyses.filter.day.${item.eventDate.dayOfWeek().getAsText(Locale.UK).lowercase(Locale.getDefault())}"), 8))
                } else if (item.eventDate.toLocalDate() == now.plus(Period.days(6)).toLocalDate()) {
                    // Events more than six days ahead add no filter.
                    add(FilterItem("tomorrow6", "", translations.lookup("match.analyses.filter.day.${item.eventDate.dayOfWeek().getAsText(Locale.UK).lowercase(Locale.getDefault())}"), 9))
                }
            }
        }.toList()
    }

    /**
     * Drops the stored rows and marks the result as empty.
     */
    private fun clearAnalyses() {
        analysisDao.clear()
        analysesState.value = EmptyState()
    }

    fun refresh() {
        // This is reset before the work is queued, so it stays null if the fetch returns rows.
        analysesState.value = null
        executor.execute {
            try {
                val analysesResponse = prematchService.getAnalyses()
                if (analysesResponse.isSuccessful()) {
                    val analyses = analysesResponse.body()
                    if (analyses != null) {
                        // The DAO emission that follows updates analyses and filters.
                        analysisDao.replaceAll(analyses)
                        if (analyses.isEmpty()) {
                            analysesState.value = EmptyState()
                        }
                    } else {
                        analysisDao.clear()
                        analysesState.value = EmptyState()
                    }
                } else {
                    clearAnalyses()
                }
            } catch (ex: IOException) {
                // IO errors are handled the same way as an unsuccessful response.
                clearAnalyses()
            }
        }
    }

    companion object
}
