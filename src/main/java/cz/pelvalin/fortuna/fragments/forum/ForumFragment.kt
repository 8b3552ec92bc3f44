/*
 * Turns the base forum screen into a visible forum view. It shows the forum content, builds a
 * controller for it, and keeps that controller's message character limit in step with the remote
 * config. Any ticket previews passed in the arguments are also handed to the controller.
 */
package cz.pelvalin.fortuna.fragments.forum

import android.os.Bundle
import android.view.View
import app.ticket.LightTicketPreview
import melnotro.viewmodel.RemoteConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForumFragment : BaseForumFragment() {
    private val forumViewModel: RemoteConfigViewModel by viewModel()

    companion object {
        fun newInstance(extras: Bundle): ForumFragment {
            val fragment = ForumFragment()
            fragment.arguments = extras

            return fragment
        }

        // The arguments are built by BaseForumFragment.newArguments; the list may be null.
        fun newInstanceForForum(forum: String, list: ArrayList<LightTicketPreview>?): ForumFragment =
            ForumFragment().also { f ->
                f.arguments = BaseForumFragment.newArguments(forum, list)
            }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forumContent.root.visibility = View.VISIBLE
        // The ?. call means a limit that arrives while forumController is still null is dropped,
        // and each later emission updates the limit again.
        forumViewModel.remoteConfig.observe(viewLifecycleOwner) {
            forumController?.setCharLimit(it.messageLimit)
        }
        forumController = createController(binding.forumContent.root)

        // Reads the previews stored under "tickets"; when that key is absent or null, setItems is
        // never called.
        arguments?.getParcelableArrayList<LightTicketPreview>("tickets")?.let { items ->
            forumController?.setItems(items)
        }
    }
}
