/*
 * Shows an update prompt built from fragment arguments: either a notice that the installed version
 * is current, or a changelog with an update button and, unless the update is mandatory, a close
 * button. newInstance packs the flags, changelog, version and uri into the arguments bundle, and
 * onCreateDialog reads them back under the same keys. Before Html.fromHtml renders the changelog,
 * its inline rgb colors and color spans are rewritten into hex font tags. Button clicks go to an
 * UpdateListener that onAttach takes from the host activity or from an AboutFragment parent, so
 * one of them must implement it before any click.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import cz.pelvalin.fortuna.fragments.AboutFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

import fortuna.core.ui.widgets.dialogues.FtnAlertDialog

import melnotro.network2.AndroidVersionInterceptor
import melnotro.ui.ThrottledDialogClickListener
import app.util.ListTagHandler

import java.util.regex.Pattern

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class UpdateDialog : DialogFragment() {

    private val translations: TranslationsRepository by inject()

    /**
     * Filled in onAttach from AndroidVersionInterceptor while still null, then overwritten in
     * onCreateDialog by a non-empty "lastVersion" argument.
     */
    private var lastVersion: String? = null

    companion object {

        /** newInstance by the names the about screen gives: noUpdateFound is isActual, mandatory isForce. */
        fun create(noUpdateFound: Boolean, mandatory: Boolean, changeLog: String?, version: String?, updateUrl: String?) =
            newInstance(noUpdateFound, mandatory, changeLog, version, updateUrl)

        fun newInstance(
            isActual: Boolean,
            isForce: Boolean,
            changelog: String?,
            lastVersion: String?,
            uri: String?,
        ): UpdateDialog {
            val fragment = UpdateDialog()
            val bundle = bundleOf(
                "isActual" to isActual,
                "isForce" to isForce,
                "changelog" to changelog,
                "uri" to uri,
            )
            // Only a non-null version is stored, so a null leaves the key absent and
            // onCreateDialog reads null for it.
            lastVersion?.let {
                bundle.putString("lastVersion", it)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Makes links in the dialog message clickable.
        private fun enableMessageLinks(alertDialog: FtnAlertDialog, di: DialogInterface) {
            // The safe cast leaves the movement method unset when the message view is missing or
            // isn't a TextView.
            alertDialog
                .findViewById<View>(android.R.id.message)
                ?.let { it as? TextView }
                ?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Replaces every rgb(r, g, b) color with its #rrggbb form; returns null when a color can't be parsed.
    private fun convertRgbToHex(colorString: String): String? {
        var modifiedString = colorString
        // The loop ends because each pass replaces the matched rgb(...) text, and every identical
        // occurrence of it, with a hex color.
        while (modifiedString.contains("rgb")) {
            // Takes the parenthesized text of the first "rgb(...)" in the string, e.g. "255, 0, 0"
            // from "rgb(255, 0, 0)".
            val p = Pattern.compile("rgb\\(([^)]+)\\)")
            val m = p.matcher(modifiedString)
            if (m.find()) {
                val colorsWithSpace = m.group(1)
                val colors = colorsWithSpace.replace(" ".toRegex(), "")
                    .split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Color.rgb puts alpha 255 in front, so the hex string starts with "ff" and
                // substring(2) drops it: rgb(255, 0, 0) gives ffff0000, then ff0000.
                val hex = try {
                    Integer.toHexString(
                        Color.rgb(
                            colors[0].toInt(),
                            colors[1].toInt(),
                            colors[2].toInt(),
                        )
                    ).substring(2)
                } catch (e: NumberFormatException) {
                    // A component that isn't an integer, as in rgb(a, 0, 0), makes the whole
                    // conversion return null.
                    return null
                }
                // The search text keeps the spacing as written, so it is exactly the text the
                // matcher found.
                modifiedString =
                    modifiedString.replace("rgb($colorsWithSpace)", "#$hex", false)
            } else {
                // No "rgb(...)" left: stop, even if "rgb" still occurs.
                break
            }
        }
        return modifiedString
    }

    /**
     * Must be set by onAttach before either button handler runs, since both read it.
     */
    lateinit var updateListener: UpdateListener

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (lastVersion == null) {
            lastVersion = get<AndroidVersionInterceptor>().getLastAndroidVersion()
        }
        // The activity is checked first, so it wins over a parent AboutFragment that also
        // implements the interface.
        if (activity is UpdateListener) {
            updateListener = activity
        } else if (parentFragment is AboutFragment) {
            updateListener = parentFragment as UpdateListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isActual = requireArguments().getBoolean("isActual")
        val isForce = requireArguments().getBoolean("isForce")
        val version = requireArguments().getString("lastVersion")
        // An absent or empty argument keeps the value onAttach took from the interceptor.
        if (version.isNullOrEmpty().not()) {
            lastVersion = version
        }
        val builder = FtnAlertDialog.Builder(
            activity!!,
            R.style.BaseDialog,
        )
        val message: Spanned?
        if (isActual) {
            builder.setTitle(translations.getTranslation("about.dialog.update.title"))
                .setMessage(translations.getTranslation("about.dialog.update.version"))
                .setNegativeButton(translations.getTranslation("about.dialog.close"), null)
                .create()
        } else {
            // The changelog argument must be non-null whenever isActual is false.
            var changelog = requireArguments().getString("changelog")!!
            // If the color conversion fails, the span rewrite below is skipped and the raw
            // changelog is rendered.
            convertRgbToHex(changelog)?.let {
                if (it != changelog) {
                    changelog = it
                }
                // Turns styled spans into font tags.
                changelog = changelog.replace("span style=\"color:", "font color='")
                // Together with the line above, <span style="color:#ff0000;"> becomes <font
                // color='#ff0000'>; this swaps every ;" in the changelog, not only those inside
                // spans.
                changelog = changelog.replace(";\"", "'")
                changelog = changelog.replace("</span>", "</font>")
            }
            // An empty changelog gives a null message, so the dialog shows only its title and
            // buttons.
            message = if (changelog.isNotEmpty()) {
                // ListTagHandler receives the tags Html.fromHtml doesn't handle itself; no image
                // getter is given.
                Html.fromHtml(
                    changelog,
                    null,
                    ListTagHandler(),
                )
            } else {
                null
            }
            builder.setTitle(translations.getTranslation("about.dialog.update.title"))
            builder.setMessage(message)
            builder.setPositiveButton(
                translations.getTranslation("about.dialog.update"),
                object : ThrottledDialogClickListener() {
                    override fun onSingleClick(di: DialogInterface?, position: Int) {
                        // Passes this dialog and the "uri" argument, which may be null.
                        updateListener.onUpdateRequested(
                            this@UpdateDialog,
                            requireArguments().getString("uri"),
                        )
                    }
                },
            )
            // A forced update has no close button and the dialog is made non-cancelable, which
            // leaves the update button as the only action.
            if (!isForce) {
                builder.setNegativeButton(
                    translations.getTranslation("about.dialog.close"),
                    object : ThrottledDialogClickListener() {
                        override fun onSingleClick(di: DialogInterface?, position: Int) {
                            updateListener.onCloseRequested(this@UpdateDialog)
                        }
                    },
                )
            } else {
                builder.setCancelable(false)
            }
        }
        val dialog = builder.create()
        // Links are enabled on show, once the dialog has created its message view.
        dialog.setOnShowListener {
            enableMessageLinks(dialog, it)
        }
        return dialog
    }

    /**
     * Implemented by the host activity or an AboutFragment parent; both calls receive this dialog.
     */
    interface UpdateListener {

        fun onUpdateRequested(dialog: DialogFragment, uri: String?)

        fun onCloseRequested(dialog: DialogFragment)
    }
}
