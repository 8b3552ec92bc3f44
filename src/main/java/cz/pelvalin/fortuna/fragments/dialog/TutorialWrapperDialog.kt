/*
 * Shows a paged tutorial in a dialog, with one button that either advances the pages or closes the
 * dialog. onCreateView inflates the layout and, only when arguments exist and ConfigurationHolder
 * has a configuration, chooses one of six key arrays and gives it to a TutorialPagerAdapter on the
 * ViewPager. The choice depends on the new-design flag, the "all" argument and whether the site is
 * CP. Under the new design, a dark-theme flow re-tints the background, button, icon and dots,
 * using getTutorialTextColor for the brand colour. The next-style handlers advance the pager and,
 * on the last page, dismiss the dialog and set persistent flags.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.adapters.TutorialPagerAdapter
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.DotPageIndicator
import fortuna.core.brand.model.Brand
import app.brand.BrandLoader
import melnotro.config.ConfigRepository
import app.cms.chat.ConfigurationHolder
import melnotro.dialog2.BaseTutorialDialog
import androidx.compose.ui.graphics.toArgb
import melnotro.livedetail3.ColorPalette
import app.util.IdlingResourceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TutorialWrapperDialog : BaseTutorialDialog() {
    private val persistentData : PersistentData by inject()
    private val tracker : IdlingResourceHolder by inject()
    private val translations : TranslationsRepository by inject()
    /**
     * Holds the ConfigRepository object itself rather than an injected instance.
     */
    private val configRepository : ConfigRepository = ConfigRepository
    private val brandProvider : BrandLoader by inject()

    /**
     * Used by the new-design end-of-tutorial button; it dismisses without setting any persistent
     * flag.
     */
    private fun onCloseAllClick(view: View) {
        dismissTutorial()
    }

    /**
     * Moves forward one page until the last index (count - 1); a click there dismisses the dialog
     * and sets both welcome flags. With 7 pages, clicks on pages 0 to 5 advance and a click on
     * page 6 closes. The adapter is set at the end of onCreateView, before any click can occur.
     */
    private fun onNextAllClick(viewPager: ViewPager, view: View) {
        if (viewPager.currentItem < viewPager.adapter!!.count - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            dismissTutorial()
            persistentData.setBooleanFlag("welcomeV3Tutorial")
            persistentData.setBooleanFlag("newWelcomeTutorial")
        }
    }

    private fun onCloseClick(view: View) {
        dismissTutorial()
    }

    /**
     * Old-design counterpart of onNextAllClick: it advances pages the same way but sets only the
     * welcomeV3Tutorial flag on the last page.
     */
    private fun onNextClick(viewPager: ViewPager, view: View) {
        if (viewPager.currentItem < viewPager.adapter!!.count - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            dismissTutorial()
            persistentData.setBooleanFlag("welcomeV3Tutorial")
        }
    }

    /**
     * Picks a palette colour by brand and theme and converts it with toArgb for use as a View
     * colour Int. HR and the CZ/RO/PL/SK group change colour with dark mode, while CP is always
     * pink. Because the when is used as a value without an else, any new Brand value needs its own
     * branch here.
     */
    fun getTutorialTextColor(isDarkModeEnabled: Boolean): Int {
        return when (brandProvider.loadBrand()) {
            Brand.HR -> if (isDarkModeEnabled) ColorPalette.lime else ColorPalette.teal
            Brand.CZ, Brand.RO, Brand.PL, Brand.SK -> {
                when (isDarkModeEnabled) {
                    true -> ColorPalette.lightAmber
                    else -> ColorPalette.blue
                }
            }
            Brand.CP -> ColorPalette.pink
        }.toArgb()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to group, so the dialog machinery attaches it.
        val inflate = inflater.inflate(R.layout.dialog_tutorial_welcome, group, false)

        // Pass the current configuration to the repository off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // The holder is read once when the coroutine runs; if it is null, no update is made.
            val configuration = ConfigurationHolder.configuration
            if (configuration != null) {
                configRepository.updateConfiguration(configuration)
            }
        }

        // If either check fails, the view is returned with no adapter and no button listener.
        if (arguments != null && ConfigurationHolder.isConfiguration()) {
            // May be null; the tint below uses a safe call, and the same drawable instance later
            // becomes the button's end icon, so the tint shows there.
            val closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_next_tutorial)
            val tutorialBtn = inflate.findViewById<Button>(R.id.tutorial_skip_btn)
            val dotPageIndicator = inflate.findViewById<DotPageIndicator>(R.id.dotPageIndicator)

            if (persistentData.isNewDesignEnabled) {
                lifecycleScope.launch {
                    // collectLatest reruns the block on each dark-theme emission and cancels any
                    // unfinished run, so all colours follow the current theme.
                    persistentData.darkThemeEnabledFlow.collectLatest { isDarkModeEnabled ->
                        val tutorialBgColor = ContextCompat.getColor(requireContext(), R.color.tutorialBgColorRedesign)
                        val tutorialTextColor = getTutorialTextColor(isDarkModeEnabled)
                        inflate.setBackgroundColor(tutorialBgColor)
                        dotPageIndicator.setBackgroundColor(tutorialBgColor)
                        tutorialBtn.setTextColor(tutorialTextColor)
                        closeIcon?.setTint(tutorialTextColor)

                        val selectedDotDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.dot_page_indicator_selected_redesign)!!
                        // Wrapping before setTint lets the tint apply through DrawableCompat on
                        // every supported API level.
                        val wrappedDrawable = DrawableCompat.wrap(selectedDotDrawable)
                        DrawableCompat.setTint(wrappedDrawable, tutorialTextColor)

                        dotPageIndicator.setAnimatedDot(wrappedDrawable)
                        dotPageIndicator.setDot(
                            ContextCompat.getDrawable(requireContext(), R.drawable.dot_page_indicator_redesign)
                        )

                        // The shadow view is looked up again on every emission and given the
                        // redesign background.
                        val shadowView = inflate.findViewById<View>(R.id.shadow)
                        shadowView.setBackgroundResource(R.drawable.tutorial_shadow_redesign)
                    }
                }
            }

            val viewPager = inflate.findViewById<ViewPager>(R.id.tutorial_viewpager)

            dotPageIndicator.setup(viewPager)
            tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null)

            // Set by newInstance; a missing key reads as false.
            val isEndOfTutorial = requireArguments().getBoolean("all")

            tracker.ensureRegistered()
            // Key selection: new design with "all" gives cpTutorialKeys (10 pages) on CP and
            // allKeysWithDarkMode (11) elsewhere. New design without "all" gives newFeatureKeys
            // (6) on CP and newFeatureKeysWithDarkMode (7) elsewhere. Old design gives
            // allTutorialKeys (9) with "all" and welcomeTutorialKeys (5) without.
            val listOfTutorialKeys = if (persistentData.isNewDesignEnabled) {
                // End mode: the button is a close button from the first page, with no icon and no
                // page listener, so it stays unchanged while swiping.
                if (isEndOfTutorial) {
                    tutorialBtn.text = translations.get("tutorial.close.btn")
                    tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    tutorialBtn.setOnClickListener { onCloseAllClick(it) }
                    if (LocalConfig.isSite("CP")) cpTutorialKeys else allKeysWithDarkMode
                } else {
                    tutorialBtn.text = translations.get("tutorial.next.btn")
                    // The next-button icon is kept as set just above.
                    tutorialBtn.setOnClickListener { onNextAllClick(viewPager, it) }
                    // Only onPageSelected reacts, so page 0 keeps the label set above until the
                    // user changes page. With 7 pages, selecting position 6 shows the close label
                    // without an icon, and going back restores the next label and the icon.
                    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageSelected(position: Int) {
                            when (position) {
                                // The branch condition is evaluated on each callback and compares
                                // position with the adapter's current count.
                                viewPager.adapter!!.count - 1 -> {
                                    tutorialBtn.text = translations.get("tutorial.close.btn")
                                    tutorialBtn
                                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                }
                                else -> {
                                    tutorialBtn.text = translations.get("tutorial.next.btn")
                                    tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null)
                                }
                            }
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                    if (LocalConfig.isSite("CP")) newFeatureKeys else newFeatureKeysWithDarkMode
                }
            } else if (isEndOfTutorial) {
                tutorialBtn.text = translations.get("tutorial.close.btn")
                tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tutorialBtn.setOnClickListener { onCloseClick(it) }
                allTutorialKeys
            } else {
                tutorialBtn.text = translations.get("tutorial.next.btn")
                tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null)
                tutorialBtn.setOnClickListener { onNextClick(viewPager, it) }
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        when (position) {
                            viewPager.adapter!!.count - 1 -> {
                                tutorialBtn.text = translations.get("tutorial.close.btn")
                                tutorialBtn
                                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            }
                            else -> {
                                tutorialBtn.text = translations.get("tutorial.next.btn")
                                tutorialBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null)
                            }
                        }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                welcomeTutorialKeys
            }
            // Keeps up to five pages on each side alive; with the five welcome keys, every page
            // stays created.
            viewPager.offscreenPageLimit = 5
            // Set last, after the button and page listeners, with pages in the order of the chosen
            // array and child fragments hosted by childFragmentManager.
            viewPager.adapter = TutorialPagerAdapter(childFragmentManager, listOfTutorialKeys)
        }

        return inflate
    }

    companion object {
        /**
         * The five welcome pages followed by the four TUTORIAL_ pages; array order is page order.
         */
        val allTutorialKeys = arrayOf(
            "WELCOME_INTRO",
            "WELCOME_SWIPE",
            "WELCOME_MENU",
            "WELCOME_SEARCH",
            "WELCOME_NOTIFICATION",
            "TUTORIAL_QUICKBET",
            "TUTORIAL_LOCK",
            "TUTORIAL_FULSCREEN",
            "TUTORIAL_FILTER",
        )
        val welcomeTutorialKeys = arrayOf(
            "WELCOME_INTRO",
            "WELCOME_SWIPE",
            "WELCOME_MENU",
            "WELCOME_SEARCH",
            "WELCOME_NOTIFICATION"
        )
        val newFeatureKeys =  arrayOf(
            "NEW_HOMEPAGE",
            "NEW_LAYOUT",
            "NEW_JALVEDOR",
            "NEW_LIVE_MATCHES",
            "NEW_NAVIGATION",
            "NEW_TOP_COMPETITIONS"
        )
        /**
         * newFeatureKeys with a final NEW_DARK_MODE page, used for non-CP sites.
         */
        val newFeatureKeysWithDarkMode =  arrayOf(
            "NEW_HOMEPAGE",
            "NEW_LAYOUT",
            "NEW_JALVEDOR",
            "NEW_LIVE_MATCHES",
            "NEW_NAVIGATION",
            "NEW_TOP_COMPETITIONS",
            "NEW_DARK_MODE"
        )
        /**
         * The new-feature pages followed by the TUTORIAL_ pages, with no dark-mode page.
         */
        val cpTutorialKeys = arrayOf(
            "NEW_HOMEPAGE",
            "NEW_LAYOUT",
            "NEW_JALVEDOR",
            "NEW_LIVE_MATCHES",
            "NEW_NAVIGATION",
            "NEW_TOP_COMPETITIONS",
            "TUTORIAL_QUICKBET",
            "TUTORIAL_LOCK",
            "TUTORIAL_FULSCREEN",
            "TUTORIAL_FILTER"
        )
        /**
         * Same as cpTutorialKeys, with NEW_DARK_MODE inserted between the two groups.
         */
        val allKeysWithDarkMode =  arrayOf(
            "NEW_HOMEPAGE",
            "NEW_LAYOUT",
            "NEW_JALVEDOR",
            "NEW_LIVE_MATCHES",
            "NEW_NAVIGATION",
            "NEW_TOP_COMPETITIONS",
            "NEW_DARK_MODE",
            "TUTORIAL_QUICKBET",
            "TUTORIAL_LOCK",
            "TUTORIAL_FULSCREEN",
            "TUTORIAL_FILTER",
        )

        /**
         * Stores endOfTutorial under "all"; onCreateView sets up the pager only when arguments are
         * present, so this is how callers supply them.
         */
        fun newInstance(endOfTutorial: Boolean): TutorialWrapperDialog {
            return TutorialWrapperDialog().apply {
                arguments = bundleOf("all" to endOfTutorial)
            }
        }
    }
}
