/*
 * When the remote configuration enables responsibleGamingBanner, onCreate makes the banner layout
 * the activity's content. Every setContentView overload then adds the screen's view on top of the
 * banner, with a bottom margin of bannerHeight, instead of replacing it. Banner visibility is
 * refreshed in onResume, on configuration changes, and after one specific activity result. The
 * banner is shown only to logged-in users, only when the configuration enables it, and only when
 * the screen's "extra-url-key" is not "7". Its info view then opens the web view for key "7".
 */
package cz.pelvalin.fortuna.activities.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cz.pelvalin.fortuna.isLandscape
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import app.cms.chat.ConfigurationHolder
import melnotro.localisation.LocalisationService
import melnotro.viewbinding.ResponsibleGamingBannerBinding
import fortuna.core.localisation.domain.StringKey
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("Registered")
open class BottomBannerActivity : AppCompatActivity() {

    val userViewModel: UserViewModel by viewModel()
    private val localisation: LocalisationService by inject()
    /**
     * Non-null only when onCreate inflated the banner, so every use goes through safe calls.
     */
    private var binding: ResponsibleGamingBannerBinding? = null

    /**
     * Every other child of the content frame gets a bottom margin of bannerHeight when showing and
     * 0 when hiding. If binding is null, banner is null and all children are adjusted. Each child
     * is cast to FrameLayout.LayoutParams.
     */
    fun setBannerVisible(visible: Boolean) {
        val root = findViewById<FrameLayout>(android.R.id.content)
        val banner = binding?.frameLayoutResponsibleGamingBanner
        banner?.visibility = if (visible) View.VISIBLE else View.GONE
        for (i in 0 until root.childCount) {
            if (root.getChildAt(i) != banner) {
                val layoutParams = root.getChildAt(i).layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = if (visible) bannerHeight else 0
            }
        }
    }

    fun updateBanner() {
        // A missing configuration counts as disabled.
        val isBannerVisible = ConfigurationHolder.configuration?.responsibleGamingBanner ?: false
        val responsibilityBanner = findViewById<TextView>(R.id.textView_responsibleGamingBanner)
        // Nothing is updated when the current layout has no textView_responsibleGamingBanner.
        responsibilityBanner?.let { bannerView ->
            if (userViewModel.isLoggedIn()) {
                bannerView.text = localisation.getString(StringKey.SETTINGS_RESPONSIBILITY)
                val bundle = intent.getBundleExtra("navOptions")
                val urlKey = bundle?.getString("extra-url-key")
                // Example: with the banner enabled and the screen opened with url key "7", the
                // result is true && false, so the banner is hidden.
                setBannerVisible(isBannerVisible && urlKey != "7")
                binding?.infoView?.setOnClickListener {
                    Navigation.openWebView(this, WebViewFragment.buildUrlKeyArgs("7"))
                }
            } else {
                setBannerVisible(false)
                // Logged-out users get no click handler, so a stale listener cannot open the web
                // view.
                binding?.infoView?.setOnClickListener(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ConfigurationHolder.configuration?.responsibleGamingBanner == true) {
            val binding = ResponsibleGamingBannerBinding.inflate(layoutInflater)
            this.binding = binding
            // This is the base class's setContentView, so the banner layout becomes the content
            // root. Later setContentView calls on this class go through the overrides below and
            // add views beside it.
            super.setContentView(binding.getRoot())
            binding.frameLayoutResponsibleGamingBanner.setOnApplyWindowInsetsListener { view: View, insets: WindowInsets ->
                // Needs new instance of WindowsInset
                view.onApplyWindowInsets(WindowInsets(insets))
                insets
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        updateBanner()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the banner is hidden and the other children lose their margin. In portrait
        // both are set again by updateBanner.
        if (newConfig.isLandscape()) {
            setBannerVisible(false)
        } else {
            updateBanner()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isShowAfterLogin = ConfigurationHolder.configuration?.responsibleGamingAfterLogin ?: false
        // Only request code 1 with result code 10, and only when responsibleGamingAfterLogin is
        // enabled, logs the impression, refreshes the banner and opens the key "7" web view with
        // request code 321.
        if (requestCode == 1 && resultCode == 10 && isShowAfterLogin) {
            Analytics.trackBannerImpression("responsible_gaming_banner_impression")
            updateBanner()

            Navigation.startWebViewFromActivity(
                this,
                WebViewFragment.buildUrlKeyArgs("7", true),
                321
            )
        }
    }

    /**
     * Read from resources on every access, so it follows the current configuration.
     */
    val bannerHeight: Int
        get() = resources.getDimensionPixelSize(R.dimen.responsibleGamingBannerHeight)

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        if (ConfigurationHolder.configuration?.responsibleGamingBanner != true) {
            super.setContentView(view, params)
        } else {
            // Only margin-capable params get the extra margin; other params types are added
            // without it. Because of the +=, passing the same params object twice adds the height
            // twice.
            if (params is ViewGroup.MarginLayoutParams) {
                params.bottomMargin += bannerHeight
            }
            // The base class addContentView is called, not this class's override, so the margin is
            // added only once.
            super.addContentView(view, params)
        }
    }

    /**
     * Unlike the setContentView overloads, this adds bannerHeight to any margin-capable params
     * whether or not the banner is enabled.
     */
    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        if (params is FrameLayout.LayoutParams) {
            params.bottomMargin += bannerHeight
        } else if (params is ViewGroup.MarginLayoutParams) {
            params.bottomMargin += bannerHeight
        }

        super.addContentView(view, params)
    }

    override fun setContentView(view: View?) {
        if (ConfigurationHolder.configuration?.responsibleGamingBanner != true) {
            super.setContentView(view)
        } else {
            if (view?.layoutParams == null) {
                view?.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The view is always added with new full-size FrameLayout params whose bottom margin
            // equals bannerHeight.
            with(
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            ) {
                bottomMargin += bannerHeight
                super.addContentView(view, this)
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        if (ConfigurationHolder.configuration?.responsibleGamingBanner != true) {
            super.setContentView(layoutResID)
        } else {
            // Inflating against the content frame with attachToRoot false gives the layout's root
            // frame-style params without attaching it. The view is then attached exactly once by
            // addContentView.
            super.addContentView(
                layoutInflater.inflate(layoutResID, findViewById(android.R.id.content), false),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    bottomMargin += bannerHeight
                }
            )
        }
    }

    companion object
}
