/*
 * Hosts a match forum inside a parent fragment, creating its input controller on the parent's view
 * and applying the remote-config message limit to it. Because the observer uses a safe call, a
 * config value that arrives while forumController is still null is not applied.
 */
package cz.pelvalin.fortuna.fragments.forum

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import cz.pelvalin.fortuna.utils.forum.ForumInputControls
import melnotro.viewmodel.RemoteConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LiveForumFragment : BaseForumFragment() {
    val viewModel: RemoteConfigViewModel by viewModel()

    override val isTicketScreen: Boolean = true
    override var showInputControls: Boolean? = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.remoteConfig.observe(viewLifecycleOwner) { remoteConfig ->
            forumController?.setCharLimit(remoteConfig.messageLimit)
        }
        // Requires the parent fragment to implement ForumInputControls.ViewProvider; with any
        // other parent, or none, this cast throws.
        forumController = createController((parentFragment as ForumInputControls.ViewProvider).getParentView())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The controls stay visible only while userVisibleHint is true, so a configuration change
        // does not reveal them on a hidden fragment.
        forumController?.container?.visibility =
            if (userVisibleHint) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(matchId: String) =
            LiveForumFragment().apply {
                arguments = BaseForumFragment.newArguments(matchId)
            }
    }
}
