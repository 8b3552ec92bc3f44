/*
 * Base class for search screens that tracks the current query, reads results from a history store
 * and adds items to it with a limit of 5. Query text reaches setQuery through
 * DebouncingQueryListener, which waits delayMillis after the last change. setQuery ignores a
 * repeated query, and for a new one it launches clearHistory with that query before recording it.
 */
package cz.pelvalin.fortuna.viewmodel

import android.os.Handler
import androidx.appcompat.widget.SearchView
import melnotro.dispatch.DispatcherProvider
import app.home.HistoryRepository
import kotlinx.coroutines.launch

abstract class SearchViewModel<D : Any>(appDispatchers: DispatcherProvider) : ScopedViewModel(appDispatchers) {
  abstract val historyStore: HistoryRepository<D>

  var currentQuery: String? = null
    private set

  val results get() = historyStore.observeHistory()

  fun setQuery(newQuery: String?) {
    if (newQuery == currentQuery) return

    // The clear runs in a coroutine, so currentQuery is already updated while it may still be
    // running.
    launch { historyStore.clearHistory(newQuery) }
    currentQuery = newQuery
  }

  fun addToHistory(item: D) = launch { historyStore.addToHistory(item, 5) }

  class DebouncingQueryListener(
      viewModel: SearchViewModel<*>,
      private val delayMillis: Long = 300
  ) :
      SearchView.OnQueryTextListener {

    private val handler = Handler()
    private var query: String? = null
    private val debounceRunnable = Runnable {
      viewModel.setQuery(query)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
      return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

      // An empty text does not replace a non-empty query
      if (newText?.isEmpty() == true && query?.isNotEmpty() == true) return false

      query = newText
      // Removing the pending post restarts the wait, so only text left unchanged for delayMillis
      // (300 ms by default) reaches setQuery.
      handler.removeCallbacks(debounceRunnable)
      handler.postDelayed(debounceRunnable, delayMillis)
      return false
    }

    companion object
  }
}
