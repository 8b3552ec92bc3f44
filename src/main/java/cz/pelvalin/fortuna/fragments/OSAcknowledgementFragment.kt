/*
 * Shows the open-source libraries listed in a raw JSON resource. onViewCreated builds an
 * OsLibrariesController whose clicks open a library's url or licenseUrl. It attaches the
 * controller's adapter to the recycler view at once and fills its items from a background
 * coroutine that parses the resource with Gson.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.View
import app.content.OsLibrary
import melnotro.util.scrollToTop
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.pelvalin.fortuna.adapters.OsLibrariesController
import cz.pelvalin.fortuna.databinding.FragmentOsAcknowledgmentsBinding
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.openUrlFromFragment
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OSAcknowledgementFragment : AccountMenuFragment(R.layout.fragment_os_acknowledgments) {

    private val binding by viewBinding(FragmentOsAcknowledgmentsBinding::bind)

    override val webMessageSource: Nothing? = null
    override val ticketKind: TicketKind? = null
    override val titleKey: String? = "opensource.acknowledgements"

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.ACKNOWLEDGEMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val controller = OsLibrariesController(
            onItemClick = ::onLibraryClick,
            onItemLicenceClick = ::onLibraryLicenceClick
        )

        // The coroutine is tied to the fragment's lifecycle and runs on the IO dispatcher, so
        // reading and parsing the resource stay off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val stream = requireContext()
                .resources
                .openRawResource(R.raw.os_libraries)
            // Generic type arguments are erased at runtime, so the List<OsLibrary> type is built
            // explicitly for Gson to create OsLibrary elements.
            val type = TypeToken.getParameterized(
                List::class.java,
                OsLibrary::class.java,
            ).type
            // use closes the reader, and with it the raw stream, even if parsing throws.
            val libraries: List<OsLibrary> = stream.reader().use { Gson().fromJson<List<OsLibrary>>(it, type) }

            controller.items = libraries
        }
        binding.recyclerViewContent.adapter = controller.adapter
    }

    private fun onLibraryClick(library: OsLibrary) = openUrlFromFragment(url = library.url)

    private fun onLibraryLicenceClick(library: OsLibrary) = openUrlFromFragment(url = library.licenseUrl)

    /**
     * On this screen popBackStack only scrolls the list back to its top; super is not called.
     */
    override fun popBackStack() {
        binding.recyclerViewContent.scrollToTop()
    }

    companion object {
        fun newInstance(): OSAcknowledgementFragment = OSAcknowledgementFragment()
    }
}
