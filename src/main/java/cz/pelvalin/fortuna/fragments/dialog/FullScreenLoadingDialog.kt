/*
 * Shows a non-cancelable full-screen progress dialog whose text starts as a translation of a key
 * passed through newInstance's arguments. onCreateView reads the key back and looks it up in the
 * injected translations repository. setMessage later replaces that text with HTML-rendered
 * content. The dialog is added with a plain fragment transaction.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import org.koin.android.ext.android.inject

class FullScreenLoadingDialog : DialogFragment() {

    private val translationsRepository: TranslationsRepository by inject()

    private var progressTextView: TextView? = null

    companion object {
        /**
         * A null or empty message leaves arguments unset, so onCreateView shows empty text.
         */
        fun newInstance(message: String?) = FullScreenLoadingDialog().apply {
            if (!message.isNullOrEmpty()) {
                arguments = bundleOf(Pair("message_key", message))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AppOverlayDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.ticket_dialog_unresolved, container, false)

        progressTextView = rootView.findViewById(R.id.progress_textview) as TextView?

        val messageKey = arguments?.getString("message_key")

        // The argument holds a translation key, not display text; a missing or empty key gives an
        // empty label.
        progressTextView?.text = if (messageKey.isNullOrEmpty()) "" else translationsRepository.getTranslation(messageKey)

        return rootView
    }

    fun removeFragmentByTag(tagDialog: String) {
        val manager = fragmentManager
        val ft = manager?.beginTransaction()
        val prev = manager?.findFragmentByTag(tagDialog)
        // The transaction is still added to the back stack and committed when no fragment has that
        // tag. With no fragment manager, nothing happens.
        if (prev != null && ft != null) {
            ft.remove(prev)
        }
        ft?.addToBackStack(null)
        ft?.commit()
    }

    fun setMessage(message: String?) {
        // Waits until the lifecycle is at least CREATED before setting the text; a null message
        // clears it.
        lifecycleScope.launchWhenCreated {
            progressTextView?.text = message?.let {
                Html.fromHtml(message)
            }
        }
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        // A plain commit throws if the manager's state has already been saved.
        manager.beginTransaction().add(this, tag).commit()
    }

    /** As showDialog, also after the state has been saved. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
