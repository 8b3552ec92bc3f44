/*
 * Builds one page of a tutorial or what's-new dialog whose content is picked by a type string. The
 * companion factory stores that string in the fragment arguments under "type". onCreateView reads
 * it back, inflates one shared content layout, and fills the title, body text and picture for the
 * matching case. Texts come from TranslationsRepository for the WELCOME_ and TUTORIAL_ cases and
 * from LocalisationService with StringKey constants for the NEW_ cases. Each image source comes
 * from the tutorial block of the ConfigurationHolder configuration and is handed to PictureLoader
 * together with the progress bar.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.cms.chat.ConfigurationHolder
import melnotro.dialog2.BaseTutorialDialog
import app.util.PictureLoader
import melnotro.localisation.LocalisationService
import fortuna.core.localisation.domain.StringKey
import org.koin.android.ext.android.inject

class TutorialWelcomeDialog : BaseTutorialDialog() {


    companion object {

        /**
         * Use this instead of the constructor, because the view is only built when arguments
         * exist. The key "type" written here is the same literal that onCreateView reads, so
         * renaming one without the other leaves the dialog blank. A type that matches none of the
         * when branches still yields a dialog, but with the layout's default texts and no image
         * load.
         */
        fun newInstance(type: String): TutorialWelcomeDialog {
            val thisFragment = TutorialWelcomeDialog()
            val bundle = bundleOf("type" to type)
            thisFragment.arguments = bundle
            return thisFragment
        }
    }

    /**
     * These are resolved lazily through Koin on first access. So the lookups happen when
     * onCreateView touches them, not when newInstance creates the fragment.
     */
    private val translationsRepository: TranslationsRepository by inject()
    private val localisation: LocalisationService by inject()
    private val persistentData: PersistentData by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no arguments, or with no configuration loaded yet, nothing is inflated and null is
        // returned. This guard is also what keeps requireArguments on the next line from throwing.
        if (arguments == null || !ConfigurationHolder.isConfiguration()) return null

        val type = requireArguments().getString("type")
        // The configuration is read once here. If it has no tutorial section, every branch below
        // passes null as the image source to PictureLoader.
        val tutorial = ConfigurationHolder.configuration?.tutorial
        val rootView = inflater.inflate(R.layout.dialog_tutorial_content, container, false)
        val title = rootView.findViewById<TextView>(R.id.tutorial_dialog_content_title)
        val text = rootView.findViewById<TextView>(R.id.tutorial_dialog_content_text)
        val image = rootView.findViewById<ImageView>(R.id.imageView_image)
        val progressbarImage = rootView.findViewById<ContentLoadingProgressBar>(R.id.progressbar_image)

        // Only the colour is overridden here, and the text content is set later by the type
        // branch, so the order of these two steps does not matter. With the flag off, the colours
        // from the layout stay.
        if (persistentData.isNewDesignEnabled) {
            val color = ContextCompat.getColor(requireContext(), R.color.tutorialTextColorRedesign)

            title.setTextColor(color)
            text.setTextColor(color)
        }

        // A null type skips the whole when and returns the inflated layout with its placeholder
        // content. Matching is an exact, case-sensitive string comparison, so for example
        // "welcome_intro" falls through every branch.
        type?.let {
            when (it) {
                "WELCOME_INTRO" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.welcome.intro.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.welcome.intro.text")
                    // This is the only branch that uses DiskCacheStrategy.DATA, which in Glide
                    // keeps the original fetched data on disk. All other branches use RESOURCE,
                    // which keeps the decoded and transformed result instead.
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.welcomeV2, DiskCacheStrategy.DATA)
                }

                "WELCOME_SWIPE" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.welcome.swipe.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.welcome.swipe.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.swipeV2, DiskCacheStrategy.RESOURCE)
                }

                "WELCOME_MENU" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.welcome.menu.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.welcome.menu.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.menuV2, DiskCacheStrategy.RESOURCE)
                }

                "WELCOME_NOTIFICATION" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.welcome.notification.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.welcome.notification.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.notificationV2, DiskCacheStrategy.RESOURCE)
                }

                "WELCOME_SEARCH" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.welcome.search.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.welcome.search.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.searchV2, DiskCacheStrategy.RESOURCE)
                }

                "TUTORIAL_QUICKBET" -> {
                    // From here the translation keys switch from tutorial.v2.welcome.* to
                    // tutorial.v2.feature.*, still read through TranslationsRepository and still
                    // paired with the V2 image fields.
                    title.text = translationsRepository.getTranslation("tutorial.v2.feature.quickbet.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.feature.quickbet.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.quickbetV2, DiskCacheStrategy.RESOURCE)
                }

                "TUTORIAL_LOCK" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.feature.lock.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.feature.lock.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.lockV2, DiskCacheStrategy.RESOURCE)
                }

                "TUTORIAL_FILTER" -> {
                    title.text = translationsRepository.getTranslation("tutorial.v2.feature.filter.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.feature.filter.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.filterV2, DiskCacheStrategy.RESOURCE)
                }

                "TUTORIAL_FULSCREEN" -> {
                    // The type literal is TUTORIAL_FULSCREEN as spelled here, while its
                    // translation keys say fullscreen. Callers must pass the literal exactly as
                    // written or this branch is never reached.
                    title.text = translationsRepository.getTranslation("tutorial.v2.feature.fullscreen.title")
                    text.text = translationsRepository.getTranslation("tutorial.v2.feature.fullscreen.text")
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.fullscreenV2, DiskCacheStrategy.RESOURCE)
                }

                "NEW_HOMEPAGE" -> {
                    // The NEW_* branches take texts from LocalisationService through StringKey
                    // constants instead of dotted translation keys. They take images from the
                    // tutorial fields without the V2 suffix.
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_HOMEPAGE_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_HOMEPAGE_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.homepage, DiskCacheStrategy.RESOURCE)
                }

                "NEW_LIVE_MATCHES" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_LIVE_MATCHES_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_LIVE_MATCHES_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.liveMatches, DiskCacheStrategy.RESOURCE)
                }

                "NEW_NAVIGATION" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_NAVIGATION_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_NAVIGATION_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.navigation, DiskCacheStrategy.RESOURCE)
                }

                "NEW_LAYOUT" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_LAYOUT_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_LAYOUT_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.layout, DiskCacheStrategy.RESOURCE)
                }

                "NEW_TOP_COMPETITIONS" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_TOP_COMPETITIONS_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_TOP_COMPETITIONS_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.topCompetitions, DiskCacheStrategy.RESOURCE)
                }

                "NEW_JALVEDOR" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_JALVEDOR_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_JALVEDOR_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.jalvedor, DiskCacheStrategy.RESOURCE)
                }

                "NEW_DARK_MODE" -> {
                    title.text = localisation.getString(StringKey.TUTORIAL_NEW_DARK_MODE_TITLE)
                    text.text = localisation.getString(StringKey.TUTORIAL_NEW_DARK_MODE_TEXT)
                    PictureLoader.loadImage(image, progressbarImage, tutorial?.darkMode, DiskCacheStrategy.RESOURCE)
                }
            }
        }

        // The inflated view is returned in every case that passed the guard, including a null or
        // unmatched type.
        return rootView
    }
}
