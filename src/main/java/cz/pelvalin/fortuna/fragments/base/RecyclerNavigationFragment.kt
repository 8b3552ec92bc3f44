package cz.pelvalin.fortuna.fragments.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.pelvalin.fortuna.ro.R
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.decoration.BottomSpacingDecoration
import melnotro.viewbinding.FragmentRecyclerviewBinding
import melnotro.viewbinding.PlaceholderLoadingBinding
import melnotro.viewbinding.PlaceholderNodataBinding
import melnotro.widgets.BackgroundColorItemAnimator

// fragment that displays a spinner and a recyclerview with given Adapter
abstract class RecyclerNavigationFragment<A : RecyclerView.Adapter<*>> :
    ToolbarThemedFragment(R.layout.fragment_recyclerview), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the saved state in onViewCreated. It is kept until restoreScrollState applies it
     * and is then cleared, so it is applied at most once.
     */
    private var scrollState: Parcelable? = null

    protected val binding: FragmentRecyclerviewBinding by viewBinding(FragmentRecyclerviewBinding::bind)

    /**
     * onViewCreated never calls setViewState, so the visibility set by the layout holds until a
     * subclass calls it.
     */
    private var viewState: ViewDataState = ViewDataState.DATA

    /**
     * Read from the RecyclerView on every access. It is null before onViewCreated and after
     * onDestroyView.
     */
    protected val adapter: A?
        get() = recyclerView?.adapter as? A

    protected abstract fun createAdapter(savedInstanceState: Bundle?): A

    private var emptyView: View? = null

    /**
     * RecyclerView for the fragment
     */
    protected var recyclerView: RecyclerView? = null

    /**
     * Spinner of the fragment layout
     */
    protected var spinner: Spinner? = null

    /**
     * Placeholder to show when adapter is empty
     *
     * @param inflater  Layout inflater for the empty layout
     * @param container Parent containing the empty layout
     */
    protected open fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View? {
        val placeholderBinding = PlaceholderNodataBinding.inflate(inflater, container, false)

        placeholderBinding.title.text = translations.getTranslation("placeholder.nodata.title")
        placeholderBinding.description.text = translations.getTranslation("placeholder.nodata.description")
        return placeholderBinding.root
    }

    private var loadingView: View? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Placeholder to show when data is loading
     *
     * @param inflater  Layout inflater for the Loading layout
     * @param container Parent containing the Loading layout
     */
    protected open fun createLoadingView(inflater: LayoutInflater, container: ViewGroup): View {
        val placeholderBinding = PlaceholderLoadingBinding.inflate(inflater, container, false)

        return placeholderBinding.root
    }

    protected fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return swipeRefreshLayout
    }

    /**
     * Function that switches correct view for the recycler view and its adapter
     */
    private fun showEmpty() {
        swipeRefreshLayout?.isRefreshing = false
        emptyView?.isVisible = true
        recyclerView?.isVisible = false
        setLoadingVisible(false)
    }

    /**
     * Only hides the placeholder and starts the progress bar. The list and the refresh indicator
     * keep their current state.
     */
    private fun showLoading() {
        emptyView?.isVisible = false
        setLoadingVisible(true)
    }

    private fun setLoadingVisible(visible: Boolean) {
        loadingView?.let {
            // createLoadingView must return a layout containing a ContentLoadingProgressBar with
            // id progressbar, otherwise this cast throws.
            val progressBar = it.findViewById<View>(R.id.progressbar) as ContentLoadingProgressBar
            if (visible) {
                progressBar.show()
            } else {
                progressBar.hide()
            }
        }
    }

    /**
     * Override to change configuration of the Recycle view.
     * Default adds a spacing decorator
     *
     * @param recyclerView to be configured.
     */
    protected open fun configureRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(BottomSpacingDecoration())
    }

    /**
     * Function that switches correct view for the recycler view and its adapter
     */
    protected fun showData() {
        swipeRefreshLayout?.isRefreshing = false
        emptyView?.isVisible = false
        recyclerView?.isVisible = true
        setLoadingVisible(false)
    }

    /**
     * Does restoring Scroll state of RecyclerView
     *
     * @return true if a saved scroll state was restored
     */
    protected fun restoreScrollState(): Boolean {
        // Returns true whenever a saved state existed, even if there is no layout manager to
        // receive it. The stored state is cleared in both cases.
        val state = scrollState

        return state?.let {
            recyclerView?.layoutManager?.onRestoreInstanceState(it)
            scrollState = null

            // Returns from restoreScrollState itself, not just from the let block.
            return true
        }
            ?: false
    }

    protected fun hasScrollState(): Boolean = scrollState != null

    override fun onDestroyView() {
        recyclerView = null
        spinner = null
        emptyView = null
        loadingView = null
        swipeRefreshLayout?.setOnRefreshListener(null)
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    /**
     * Sets view state and switches the visible views
     */
    protected fun setViewState(value: ViewDataState) {
        viewState = value
        when (viewState) {
            ViewDataState.LOADING -> showLoading()
            ViewDataState.DATA -> showData()
            ViewDataState.EMPTY -> showEmpty()
        }
    }

    /**
     * With no view, null is stored and restoreScrollState later finds nothing to apply.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BUNDLE_KEY_RECYCLER_SCROLL_STATE, recyclerView?.layoutManager?.onSaveInstanceState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup spinner
        spinner = binding.spinner

        // initialize recycler view
        recyclerView = binding.recyclerView
        recyclerView?.apply {
            val layoutManager = LinearLayoutManager(context)

            this.layoutManager = layoutManager

            this.adapter = createAdapter(savedInstanceState)
            // Set before configureRecyclerView, so an override can replace this animator.
            this.itemAnimator = BackgroundColorItemAnimator()

            configureRecyclerView(this)
        }

        // add empty view into container
        emptyView = createEmptyView(LayoutInflater.from(context), view as ViewGroup)?.apply {
            // Index 0 places the placeholder behind the list and other children. It starts hidden
            // and is shown only by showEmpty.
            view.addView(this, 0)
            isGone = true
        }

        // add loading view into container
        loadingView = createLoadingView(LayoutInflater.from(context), view)
        loadingView?.apply {
            // Appended last, so the indicator draws above the list and the placeholder.
            view.addView(this)
            setLoadingVisible(false)
        }

        swipeRefreshLayout = binding.swipeRefreshLayout.apply {
            setOnRefreshListener(this@RecyclerNavigationFragment)
        }

        // Only stored here. A subclass must call restoreScrollState, usually once the adapter
        // holds the data the saved position refers to.
        scrollState = savedInstanceState?.getParcelable(BUNDLE_KEY_RECYCLER_SCROLL_STATE)
    }

    protected enum class ViewDataState {
        DATA,
        LOADING,
        EMPTY
    }

    companion object {
        private const val BUNDLE_KEY_RECYCLER_SCROLL_STATE = "recyclerScrollState"
    }
}
