/*
 * Hosts fragments inside Compose. It creates a FragmentContainerView and passes its id to a
 * caller-supplied transaction block, then commits. The id is saved across recreation. If a
 * fragment already occupies that id and has a view, that view is detached and returned instead of
 * committing again.
 */
package fortuna.core.compose.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(id: Int) -> Unit
) {
    // rememberSaveable keeps the generated id across configuration changes and process recreation.
    // That lets findFragmentById find a fragment the FragmentManager restored into this container.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }

    // update is empty, so changes to fragmentManager or commit after the first composition never
    // reach the existing view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val fragment =
                fragmentManager.findFragmentById(containerId)
            if (fragment != null) {
                val view = fragment.view
                // A fragment found without a created view falls through, and a new container and
                // transaction are built.
                if (view != null) {
                    // Reuse the existing fragment view after detaching it from its old parent
                    (view.parent as? ViewGroup)?.removeView(view)
                    return@AndroidView view
                }
            }

            val fragmentContainerView = FragmentContainerView(context).apply {
                // The container must carry the saved id so the committed fragment is registered
                // under it and found on a later factory call.
                id = containerId
            }

            val transaction = fragmentManager.beginTransaction()
            commit.invoke(transaction, fragmentContainerView.id)
            transaction.commit()

            fragmentContainerView
        },
        update = { _ ->
        },
    )
}
