/*
 * Bottom sheet for sharing a ticket, built from a LightTicketPreview and an anonymity flag passed
 * in through newInstance. The top grid offers two forum targets, main and live. Clicking one opens
 * the forum URI with a copy of the ticket whose profile visibility follows the flag. The lower
 * grid lists exported activities that accept plain-text ACTION_SEND and sends the chosen one the
 * ticket's detail URL; a click in either grid dismisses the sheet. Once the dialog is shown, a
 * behavior callback dismisses it when the sheet is hidden and expands it while the app grid is
 * scrolled away from its top.
 */
package cz.pelvalin.fortuna.fragments

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cz.pelvalin.fortuna.fragments.forum.BaseForumFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.forum.ProfileVisibility
import cz.pelvalin.fortuna.utils.navigation.Navigation
import melnotro.adapters.AppListAdapter
import app.ticket.LightTicketPreview
import app.cms.chat.ConfigurationHolder
import app.util.TicketUtils
import melnotro.viewbinding.ShareBottomSheetBinding
import melnotro.viewbinding.ShareTargetItemBinding
import org.koin.android.ext.android.inject

class BottomSheetFragment : BottomSheetDialogFragment() {

    private val translationsRepository: TranslationsRepository by inject()
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that span.
     */
    private var binding: ShareBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareBottomSheetBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val ticket = arguments?.getParcelable<LightTicketPreview>("ticket")
        // A missing arguments bundle or key counts as not anonymous, so the shared copy is PUBLIC.
        val anonymous = arguments?.getBoolean("anonymous_profile") == true
        val sharedTicket = if (anonymous) {
            ticket?.copy(profileVisibility = ProfileVisibility.ANONYMOUS)
        } else {
            ticket?.copy(profileVisibility = ProfileVisibility.PUBLIC)
        }

        requireBinding().title.text =
            translationsRepository.lookup("ticket.detail.share.chooser.title")
        requireBinding().forumGrid.adapter = ShareTargetAdapter(requireContext(), translationsRepository)
        requireBinding().forumGrid.setOnItemClickListener { parent, clickedView, position, id ->
            val tag = when (position) {
                0 -> "main"
                1 -> "live"
                else -> "main"
            }
            // The forum receives the copy with adjusted visibility, not the original ticket.
            Navigation.startUri(clickedView.context, Navigation.buildUri("forum", tag),
                BaseForumFragment.newArguments(tag, arrayListOf(sharedTicket!!)))
            dismiss()
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
        }

        // Only exported activities are kept, since starting another app's non-exported component
        // with an explicit intent fails.
        val resInfo = requireContext().packageManager.queryIntentActivities(shareIntent, 0)
            .filter { it.activityInfo.exported }

        // The same list backs the adapter and the click lookup, so a click position indexes
        // resInfo directly.
        requireBinding().appGrid.adapter = AppListAdapter(requireContext(), resInfo)
        requireBinding().appGrid.setOnItemClickListener { _, _, position, _ ->
            val configuration = ConfigurationHolder.getConfiguration()
            val url = TicketUtils.buildTicketUrl(
                configuration?.getExternalUrl("prefixTicketDetail"),
                ticket?.ticketId,
                null,
                false
            )
            url?.let {
                shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                val activityInfo = resInfo[position].activityInfo
                val name = ComponentName(
                    activityInfo.applicationInfo.packageName,
                    activityInfo.name
                )
                // Setting the component makes the intent explicit, so it goes straight to the
                // chosen app without a system chooser.
                shareIntent.component = name
                startActivity(shareIntent)
            }
            dismiss()
        }
    }

    private fun requireBinding(): ShareBottomSheetBinding = binding!!

    /**
     * Fixed two-item adapter: items carry no data, item ids equal positions, and each row shows
     * the translated label for its position.
     */
    class ShareTargetAdapter(private val context: Context,
                             private var translations: TranslationsRepository) : BaseAdapter() {
        override fun getCount(): Int = 2
        override fun getItem(position: Int): Any? {
            return Any()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int,
                             convertView: View?,
                             parent: ViewGroup?): View {

            // Rows may be recycled, so the title text is set again on every call.
            val view = convertView ?: ShareTargetItemBinding.inflate(
                LayoutInflater.from(context), parent, false).root
            val label: String? = when (position) {
                0 -> "dialog.ticket.share.forum.main"
                1 -> "dialog.ticket.share.forum.live"
                else -> null
            }
            val titleText = view.findViewById<TextView>(R.id.textView_name)!!
            titleText.text = label?.let { translations.lookup(it) }
            return view
        }
    }

    companion object {
        fun newInstance(
            ticket: LightTicketPreview,
            anonymousProfile: Boolean
        ): BottomSheetFragment {
            val fragment = BottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("ticket", ticket)
            bundle.putBoolean("anonymous_profile", anonymousProfile)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Behavior setup is deferred until the dialog is shown, so it runs on each show.
        dialog.setOnShowListener { di ->
            setupBottomSheet(di)
        }

        return dialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.exponea.sdk.R.id.design_bottom_sheet) as FrameLayout?

        val behavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.from(bottomSheet!!)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Dragging the sheet fully down to hidden also dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialogInterface.dismiss()
                }
                // On any state change, if the app grid is scrolled down (canScrollVertically(-1)
                // is true), the sheet is forced back to expanded so it cannot collapse over a
                // scrolled list.
                if (requireBinding().appGrid.canScrollVertically(-1)) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        })
    }
}
