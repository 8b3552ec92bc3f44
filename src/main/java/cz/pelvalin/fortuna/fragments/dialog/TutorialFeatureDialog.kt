/*
 * Shows a one-page feature tutorial whose title, text and picture depend on a type string passed
 * in the fragment arguments. newInstance packs that type and an "all" flag into the argument
 * bundle, and onCreateView reads both back after inflating the layout. Texts come from
 * TranslationsRepository by key, and the picture source comes from the tutorial section of the
 * loaded configuration. Outside show-all mode, the button stores the type as a seen flag in
 * PersistentData and closes the dialog.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.cms.chat.ConfigurationHolder
import app.util.PictureLoader
import melnotro.dialog2.BaseTutorialDialog
import org.koin.android.ext.android.inject

class TutorialFeatureDialog : BaseTutorialDialog() {
    /**
     * Both dependencies are resolved lazily through Koin on first access, which here only happens
     * inside onCreateView.
     */
    private val persistentData by inject<PersistentData>()
    private val translationsRepository by inject<TranslationsRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_tutorial_feature, container, false)

        // With no configuration loaded, the dialog dismisses itself at once but still returns the
        // inflated view, left unfilled.
        when {
            ConfigurationHolder.isConfiguration -> {
                val title = v.findViewById<TextView>(R.id.tutorial_dialog_content_title)
                val text = v.findViewById<TextView>(R.id.tutorial_dialog_content_text)
                val image = v.findViewById<ImageView>(R.id.imageView_image)
                val progressBar = v.findViewById<ContentLoadingProgressBar>(R.id.progressbar_image)
                val showAll: Boolean
                // requireArguments throws if the dialog was created without arguments, so
                // instances should come from newInstance.
                val type = requireArguments().getString("type")
                val btn = v.findViewById<Button>(R.id.tutorial_dialog_btn)
                btn.text =
                    translationsRepository.getTranslation("tutorial.understand.btn")
                // This is null when the configuration or its tutorial part is missing, and the
                // safe calls below then pass a null image source to loadImage.
                val tutorial = ConfigurationHolder.configuration?.tutorial
                // A type matching no branch, or a null one, leaves the layout's own title, text
                // and image untouched while the button still works. Callers must pass these exact
                // strings, including the spelling "TUTORIAL_FULSCREEN".
                when (type) {
                    "TUTORIAL_QUICKBET" -> {
                        title.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.quickbet.title")
                        text.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.quickbet.text")
                        PictureLoader.loadImage(
                            image,
                            progressBar,
                            tutorial?.quickbetV2,
                            DiskCacheStrategy.RESOURCE
                        )
                    }

                    "TUTORIAL_FILTER" -> {
                        title.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.filter.title")
                        text.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.filter.text")
                        PictureLoader.loadImage(
                            image,
                            progressBar,
                            tutorial?.filterV2,
                            DiskCacheStrategy.RESOURCE
                        )
                    }

                    "TUTORIAL_LOCK" -> {
                        title.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.lock.title")
                        text.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.lock.text")
                        PictureLoader.loadImage(
                            image,
                            progressBar,
                            tutorial?.lockV2,
                            DiskCacheStrategy.RESOURCE
                        )
                    }

                    "TUTORIAL_FULSCREEN" -> {
                        title.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.fullscreen.title")
                        text.text =
                            translationsRepository.getTranslation("tutorial.v2.feature.fullscreen.text")
                        PictureLoader.loadImage(
                            image,
                            progressBar,
                            tutorial?.fullscreenV2,
                            DiskCacheStrategy.RESOURCE
                        )
                    }
                }

                // getBoolean yields false when "all" is absent, so the button is shown by default.
                showAll = requireArguments().getBoolean("all")
                if (showAll) {
                    // In show-all mode this dialog offers no button, so nothing here records the
                    // type as seen.
                    btn.visibility = View.GONE
                } else {
                    // The type string itself is the flag key; for example, "TUTORIAL_LOCK" is
                    // stored as a true flag under that key. A null type skips storing, but the
                    // dialog is still dismissed.
                    btn.setOnClickListener {
                        // Remember that this tutorial type has been seen
                        type?.let { type ->
                            persistentData.setBooleanFlag(type)
                        }
                        dismissDialog()
                    }
                }
            }

            else -> dismissDialog()
        }

        return v
    }

    companion object {
        /**
         * Arguments go into a Bundle rather than constructor parameters so that they survive
         * fragment recreation. The keys "type" and "all" must match the ones read in onCreateView.
         */
        fun newInstance(tutorialType: String, showAll: Boolean): TutorialFeatureDialog {
            val dialog = TutorialFeatureDialog()
            val args = bundleOf(
                "type" to tutorialType,
                "all" to showAll
            )
            dialog.arguments = args
            return dialog
        }
    }
}
