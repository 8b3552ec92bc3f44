/*
 * Exercises the home search on the stubs/data/home data. It triggers the toolbar's search action,
 * then finds the visible SearchView by walking the view tree. It types a query, checks both the
 * shown result and the recorded /search request, and taps the result. Finally it polls the
 * SearchHistoryDao, taken from Koin's global context, until the picked title is stored.
 */
package cz.pelvalin.fortuna.fragments.home

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melnotro.branchoffice2.SearchHistoryDao
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/**
 * The home toolbar's search opens the search screen; a typed query asks the server and shows its results
 * (stubs/data/home: one competition); the picked result opens and is kept in the search history.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFragmentTest {
    private val host = AppHost("stubs/data/home")

    @After
    fun close() = host.close()

    @Test
    fun searchesAndKeepsHistory() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val decor = main.window.decorView
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(host.await(60000) { toolbar.menu.findItem(R.id.action_search) != null })
        toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        assertTrue(host.await(60000) { find<SearchView>(decor) != null })
        val searchView = find<SearchView>(decor)!!

        // Passing false only sets the text without submitting, so the results have to come from
        // the typed query alone.
        searchView.setQuery("Steaua", false)
        assertTrue(AppHost.texts(decor).toString(), host.await(60000) { "Cupa Steaua" in AppHost.texts(decor) })
        assertTrue(host.server.requests().any { it.path.startsWith("/search") && "Steaua" in it.path })

        assertTrue(AppHost.click(decor, "Cupa Steaua")) // the competition opens; the pick is kept in the history
        val dao = GlobalContext.get().get<SearchHistoryDao>()
        // Each call re-reads the history on Dispatchers.IO, so every poll sees the latest stored
        // rows.
        val history = { runBlocking(Dispatchers.IO) { dao.all.map { it.title } } }
        // This compares against a list of exactly one title, so a duplicate or extra entry fails
        // the check.
        assertTrue(history().toString(), host.await(60000) { history() == listOf("Cupa Steaua") })
    }

    /**
     * The reified type supplies the class for the lookup, and the result is cast back to it.
     */
    private inline fun <reified T : View> find(v: View): T? = find(v, T::class.java) as T?

    private fun find(v: View, cls: Class<*>): View? {
        // Only a shown view matches, and a parent is checked before its children. In this
        // pre-order walk, the first match in child order wins.
        if (cls.isInstance(v) && v.isShown) return v
        // The first non-null result from a child ends the search. Otherwise the walk falls through
        // to null.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }
}
