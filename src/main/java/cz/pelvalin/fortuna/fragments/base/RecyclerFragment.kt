/*
 * Shows a RecyclerView inside a fragment, with a no-data placeholder and a loading progress view
 * that swap visibility with the list. onViewCreated builds the list from the subclass's
 * createAdapter and configureRecyclerView hooks, then adds the placeholder under frame_container
 * and the loading view on the root. The show methods switch which of the three is visible, and
 * StateObserver maps a STATE value onto them. View references are cleared in onDestroyView, and
 * translations are pushed to subclasses on each resume.
 */
package cz.pelvalin.fortuna.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.brand.BrandLoader
import melnotro.decoration.BottomSpacingDecoration
import melnotro.util.scrollToTop
import melnotro.localisation.LocalisationService
import melnotro.viewbinding.FragmentRecyclerviewBinding
import melnotro.viewbinding.PlaceholderNodataBinding
import melnotro.widgets.BackgroundColorItemAnimator
import org.koin.android.ext.android.inject

abstract class RecyclerFragment<A : RecyclerView.Adapter<*>> : ViewBindingFragment<FragmentRecyclerviewBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    protected val translationsRepository: TranslationsRepository by inject()
    protected val dataStore: BrandLoader by inject()
    protected val loadingManager: LocalisationService by inject()

    /**
     * Created on first call to getStateObserver and reused afterwards.
     */
    private var stateObserver: StateObserver? = null
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
        private set
    private var loadingView: View? = null
    private var emptyView: View? = null
    protected lateinit var recyclerView: RecyclerView
    /**
     * Set to the same instance handed to the RecyclerView in onViewCreated; stays null if
     * createAdapter returns null.
     */
    protected var adapter: A? = null
        private set

    /**
     * Called once per view creation, with the saved state passed to onViewCreated.
     */
    protected abstract fun createAdapter(savedInstanceState: Bundle?): A?

    protected open fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Inflated without attaching, because onViewCreated inserts it into frame_container
        // itself.
        val placeholderBinding = PlaceholderNodataBinding.inflate(inflater, container, false)

        placeholderBinding.title.text = translationsRepository.getTranslation("placeholder.nodata.title")
        placeholderBinding.description.text = translationsRepository.getTranslation("placeholder.nodata.description")
        return placeholderBinding.root
    }

    // use binding inflater
    override val bindingInflater: (inflate: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentRecyclerviewBinding get() =
        FragmentRecyclerviewBinding::inflate

    // override this method to define target RecyclerView configuration
    // can be used to override default behaviour
    protected open fun configureRecyclerView(target: RecyclerView) {
        // Runs after the adapter and layout manager are set, so overrides can rely on both.
        target.itemAnimator = BackgroundColorItemAnimator()
        target.addItemDecoration(BottomSpacingDecoration())
    }

    // shows or hides SwipeRefresh indicator
    fun setRefreshing(refreshing: Boolean) {
        // Does nothing before onViewCreated or after onDestroyView, when the layout reference is
        // null.
        swipeRefreshLayout?.let {
            swipeRefreshLayout?.isRefreshing = refreshing
        }
    }

    /**
     * Being an inner class, the observer calls this fragment's show methods directly.
     */
    fun getStateObserver(): StateObserver = stateObserver ?: StateObserver().also { stateObserver = it }

    fun getEmptyView() = emptyView

    override fun onDestroyView() {
        // References are dropped and the refresh listener detached before super, so the old view
        // hierarchy no longer points back at this fragment.
        emptyView = null
        loadingView = null
        swipeRefreshLayout?.setOnRefreshListener(null)
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    fun showContent() {
        // Shows the placeholder and hides the list; this is what the EMPTY state leads to.
        emptyView?.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        setProgressVisible(false)
    }

    /** Shows the no-data placeholder (what [showContent] does). */
    fun showEmpty() = showContent()

    /**
     * Hides both list and placeholder so that only the progress bar is left.
     */
    fun showLoading() {
        recyclerView.visibility = View.GONE
        emptyView?.visibility = View.GONE
        setProgressVisible(true)
    }

    /**
     * Shows the list and hides the placeholder and progress bar; used for PREVIEW.
     */
    protected fun showPreview() {
        recyclerView.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        setProgressVisible(false)
    }

    private fun setProgressVisible(show: Boolean) {
        // No-op until onViewCreated creates loadingView; ContentLoadingProgressBar may delay
        // showing and keep itself visible for a minimum time.
        loadingView?.let {
            val progressBar = loadingView?.findViewById<ContentLoadingProgressBar>(R.id.progressbar)

            if (show) {
                progressBar?.show()
            } else {
                progressBar?.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so subclasses can reapply translated texts.
        onTranslationsChanged(translationsRepository)
    }

    // override for translation purposes
    protected open fun onTranslationsChanged(tm: TranslationsRepository) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup recyclerview
        recyclerView = view.findViewById(R.id.content_recyclerview)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RecyclerFragment.context)
            this.adapter = createAdapter(savedInstanceState).also { this@RecyclerFragment.adapter = it }
            configureRecyclerView(this)
        }

        // setup swipeRefresh
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
            setOnRefreshListener(this@RecyclerFragment)
        }

        // setup empty view
        emptyView = createEmptyView(layoutInflater, view as ViewGroup)
        emptyView?.let {
            it.visibility = View.GONE
            // Index 0 places the placeholder behind the other children of frame_container; if that
            // container is absent, the placeholder is never attached.
            view.findViewById<ViewGroup>(R.id.frame_container)?.addView(emptyView, 0)
        }

        // setup progress view
        loadingView = createLoadingView(layoutInflater, view)
        // The progress bar is hidden before the view is added, and adding it last on the root
        // draws it above the list.
        loadingView?.let {
            setProgressVisible(false)
            view.addView(loadingView)
        }
    }

    protected open fun resetRecyclerView() {
        recyclerView.scrollToTop()
    }

    fun setLoadingTranslationY(translationY: Int) {
        // Shifts the loading view vertically; for example, 48 becomes translationY 48f pixels.
        loadingView?.translationY = translationY.toFloat()
    }

    private fun createLoadingView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.placeholder_loading, container, false)

    // switches the visible views according to the given state
    inner class StateObserver {
        /** The state last set; setting it switches the views (LiveDetailAdapter sets it). */
        var state: STATE? = null
            set(value) {
                // The value is stored first; null is kept without changing any views.
                field = value
                value?.let { applyState(it) }
            }

        fun applyState(state: STATE) {
            when (state) {
                RecyclerFragment.STATE.LOADING -> showLoading()
                RecyclerFragment.STATE.PREVIEW -> showPreview()
                RecyclerFragment.STATE.EMPTY -> showContent()
                else -> {
                }
            }
        }
    }

    enum class STATE {
        PREVIEW,
        LOADING,
        EMPTY
    }
}
