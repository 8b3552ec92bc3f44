/*
 * Shows a ticket's terms and conditions in a full-height bottom-sheet dialog. A view model, built
 * from the ticket id in the arguments, emits state that fills the title, the HTML body, the button
 * and checkbox labels, and the progress bar. A separate errors flow either shows a message or
 * closes the dialog. Checkbox changes and confirm clicks go back to the view model as events,
 * while cancel and next just dismiss. Once the dialog is shown, the sheet is expanded and
 * stretched to full height, and a callback reapplies this on each state change.
 */
package cz.pelvalin.fortuna.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.TermsAndConditionsViewModel
import ticket.ui.HtmlColorStyler
import melnotro.viewbinding.TermsAndConditionsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TermsAndConditionsFragment : BottomSheetDialogFragment() {

    /**
     * The view model gets the ticket id from the arguments, which newInstance supplies;
     * requireArguments throws if the fragment has none.
     */
    private val viewModelLazy: Lazy<TermsAndConditionsViewModel> = viewModel { parametersOf(requireArguments().getString("ticket_id")) }

    private var binding: TermsAndConditionsBinding? = null
    /**
     * Throws if used before onCreateView assigns binding or after onDestroy clears it.
     */
    private val getBinding get() = binding!!

    /**
     * Going through the lazy delegate means the view model, and the argument read, is created on
     * first use, here in the collectors started by onCreateView.
     */
    private val viewModel get() = viewModelLazy.value

    private fun sendAction(action: TermsAndConditionsViewModel.Event) {
        viewModel.handleEvent(action)
    }

    companion object {
        fun newInstance(ticketID: String): TermsAndConditionsFragment {
            val fragment = TermsAndConditionsFragment()
            fragment.arguments = bundleOf(
                "ticket_id" to ticketID,
            )
            return fragment
        }
    }

    /**
     * Runs from the show listener set in onCreateDialog, when the sheet view exists; the cast
     * holds because BottomSheetDialogFragment builds a BottomSheetDialog.
     */
    private fun setupBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog


        // Retrieving the bottom sheet from the design library
        val layout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout


        // Initializing bottom sheet behavior from the layout
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(layout)

        // Initially, the sheet state will be expanded
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Stretch the sheet to full height
        applyBottomSheetLayout(layout)

        // Setting a callback to the bottomSheetBehavior
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do nothing
                }

                // Listener method to keep track of the state
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismiss if the state is hidden
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss()
                    }

                    // canScrollVertically(1) is true while the root can still scroll down; the
                    // sheet is then forced back to expanded. This check also runs after the hidden
                    // branch has called dismiss.
                    if (getBinding.root.canScrollVertically(1)) {
                        // Keep the sheet expanded while its content can still scroll
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // Reapply the full-height layout
                    applyBottomSheetLayout(bottomSheet)
                }
            }
        )
    }

    /**
     * Stretches the bottom sheet to full height with a small top margin.
     */

    private fun applyBottomSheetLayout(view: View) {
        // The cast works only while the sheet's parent is a CoordinatorLayout, as in the material
        // sheet container.
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // The margin is in pixels, not dp, so the visible gap changes with screen density.
            topMargin = 30
        }
        // Setting the params back triggers a new layout so the changed height takes effect.
        view.layoutParams = layoutParams
    }

    /**
     * Handles items from the errors flow; if the dialog is not created, the safe call on dialog
     * does nothing.
     */
    private fun handleEvent(event: TermsAndConditionsViewModel.Feedback) {
        when (event) {
            is TermsAndConditionsViewModel.Feedback.Error -> {
                getBinding.txtError.visibility = View.VISIBLE
                getBinding.txtError.text = event.msg
            }
            is TermsAndConditionsViewModel.Feedback.Dismissed -> {
                dialog?.dismiss()
            }
        }
    }

    private fun updateProgress(state: TermsAndConditionsViewModel.State) {
        // Only the loading flag is used here; the other state fields are applied in onViewCreated.
        getBinding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
    }

    /**
     * Called on every state emission, so the client is replaced and the HTML reloaded each time.
     */
    private fun loadHtml(view: WebView, html: String) {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // With no attached activity it returns false, and the WebView opens the URL
                // itself.
                val context = activity?.packageManager ?: return false
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // When no installed app resolves the intent, it returns false so the link stays in
                // the WebView.
                return if (intent.resolveActivity(context) != null) {
                    startActivity(intent)
                    true // Page is loaded in external app
                } else {
                    false // Page is loaded in WebView
                }
            }
        }

        return view.let {
            it.settings.apply {
                loadsImagesAutomatically = true
                javaScriptEnabled = false
                defaultTextEncodingName = "utf-8"
            }

            val bodyTextColor = ContextCompat.getColor(requireContext(), R.color.textColor)

            val accentColor = ContextCompat.getColor(requireContext(), R.color.brand)
            // Both colors are resolved to int values from the current context's resources.
            val styler = HtmlColorStyler(bodyTextColor, accentColor)
            val htmlData = styler.wrapHtml(html)
            // A null base URL makes the page resolve against about:blank, so relative links have
            // no real origin.
            it.loadDataWithBaseURL(
                null,
                htmlData,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created in onCreateDialog for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dispatchers.Main posts the coroutine instead of running it inline, so the inflate below
        // has assigned binding before updateProgress reads it.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    updateProgress(it)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.errors.collect {
                    // Null values from the errors flow are skipped.
                    it?.let(::handleEvent)
                }
            }
        }

        binding = TermsAndConditionsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state re-sets all labels, reloads the HTML and registers the listeners again; a
        // null text loads an empty page.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                getBinding.apply {
                    title.text = state.title
                    loadHtml(webview, state.text ?: "")
                    cancelButton.text = state.cancelButton
                    confirmButton.text = state.confirmButton
                    checkBox.text = state.checkbox
                    cancelButton.setOnClickListener { dialog?.dismiss() }
                    confirmButton.setOnClickListener { sendAction(TermsAndConditionsViewModel.Event.ConfirmClicked) }
                    // Every check change, in either direction, is sent as CheckBox(isChecked).
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        sendAction(
                            TermsAndConditionsViewModel.Event.CheckBox(isChecked)
                        )
                    }
                    nextButton.setOnClickListener {
                        // Unlike cancel, this dismisses through the fragment rather than its
                        // dialog.
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setup is deferred to the show listener because the sheet view and its layout params
        // exist only after the dialog is shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface -> setupBottomSheet(dialogInterface) }
        return dialog
    }
}
