package cz.pelvalin.fortuna.utils.tutorial

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import cz.pelvalin.fortuna.fragments.dialog.TutorialFeatureDialog
import cz.pelvalin.fortuna.fragments.dialog.TutorialWrapperDialog
import cz.pelvalin.fortuna.persistence.PersistentData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows the tutorials of an activity. A tutorial counts as shown once its flag (the tutorial's
 * name) is set; the dialogs set the flags themselves.
 */
class TutorialManager(private val context: Context) : KoinComponent {

    private val persistentData: PersistentData by inject()

    fun isTutorialShown(type: String): Boolean = persistentData.getBooleanByKey(type)

    /**
     * Shows the tutorial button; a tap opens the tutorial of the given type.
     */
    fun showTutorialButton(button: View?, type: String) {
        button ?: return
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            TutorialFeatureDialog.newInstance(type, false).show(activity.supportFragmentManager, TAG_FEATURE)
        }
    }

    fun showWrapperDialog() {
        val activity = context as? FragmentActivity ?: return
        TutorialWrapperDialog.newInstance(false).show(activity.supportFragmentManager, TAG_WRAPPER)
    }

    /**
     * The welcome tutorial is shown only when it is not showing already.
     */
    fun showWrapperDialogIfAbsent() {
        val activity = context as? FragmentActivity ?: return
        if (activity.supportFragmentManager.findFragmentByTag(TAG_WRAPPER) == null) {
            showWrapperDialog()
        }
    }

    private companion object {
        const val TAG_WRAPPER = "tutorial_wrapper"
        const val TAG_FEATURE = "tutorial_feature"
    }
}
