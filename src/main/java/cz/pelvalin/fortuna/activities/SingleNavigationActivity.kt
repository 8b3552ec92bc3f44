/*
 * Hosts a single navigation host fragment inside a view-binding layout and exposes it to the base
 * activity as a navigation controller. onCreate inflates the binding and hands its container to
 * setBinding before the base onCreate runs. It then makes sure a NavHostFragment sits in
 * frameLayout_container, building one from the launching intent's data URI and its "navOptions"
 * bundle. createIntent builds an intent carrying those two values, and setSearchVisible swaps the
 * toolbar's up indicator.
 */
package cz.pelvalin.fortuna.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.ro.R
import melnotro.navigation.NavigationController
import melnotro.navigation2.NavHostFragment
import melnotro.viewbinding.ActivityNavigationSingleBinding

open class SingleNavigationActivity : NavigationActivity<ActivityNavigationSingleBinding>() {

    /**
     * Visible shows a back arrow chosen by the new-design flag; hidden shows the close icon. The
     * theme is reapplied after the icon change in both cases.
     */
    override fun setSearchVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                if (persistentData.isNewDesignEnabled())
                    R.drawable.ic_redesign_back_arrow
                else
                    com.exponea.sdk.R.drawable.abc_ic_ab_back_material
            )
            findToolbarBackButton()?.contentDescription = "ic_back"
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_inverse)
            findToolbarBackButton()?.contentDescription = "ic_close"
        }
        applyTheme(themeResource)
    }

    override fun onBackPressed() {
        // While isAutoClose is true, back presses are swallowed entirely.
        if (!isAutoClose) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = ActivityNavigationSingleBinding.inflate(layoutInflater)
        contentViewLayout = binding

        // These are set before super.onCreate, so the base onCreate already sees the binding and
        // its container.
        setBinding(contentViewLayout.layoutActivityContentContainer)

        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the host itself, so a new one is only
        // added when the container holds none.
        val navigationHost =
            supportFragmentManager.findFragmentById(R.id.frameLayout_container) as? NavHostFragment

        if (navigationHost == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout_container, createHostFragment())
                .commitNow()
        }

        navigationController = NavigationHostCallbacks(supportFragmentManager)
        // The banner is transparent by default; setBannerBackgroundColor can recolour it later.
        // Both calls do nothing when the layout has no banner view.
        findViewById<LinearLayout>(R.id.layout_responsibleGamingBanner)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Open so subclasses can supply another host. Both arguments are null when the intent carries
     * no URI or no "navOptions" bundle.
     */
    open fun createHostFragment(): NavHostFragment =
        NavHostFragment.Companion().newInstanceWithDeepLink(
            intent.data,
            intent.getBundleExtra("navOptions")
        )

    fun setBannerBackgroundColor(color: Int) {
        findViewById<LinearLayout>(R.id.layout_responsibleGamingBanner)?.setBackgroundColor(color)
    }

    /**
     * Forwards each NavigationController call to one method of the host fragment. The host is
     * looked up once, at construction, with a non-null cast, so it must already be committed or
     * construction throws.
     */
    class NavigationHostCallbacks(fragmentManager: FragmentManager) : NavigationController {
        val navigationHost =
            fragmentManager.findFragmentById(R.id.frameLayout_container) as NavHostFragment

        override fun navigate(fragment: Fragment, tag: String?) {
            navigationHost.replaceFragment(fragment, tag)
        }

        override fun canNavigateUp() = navigationHost.hasResumedNavigationChild()

        override fun isNavigationLocked() = navigationHost.popBackStackIfPossible()

        override fun popBackStack() = navigationHost.refreshNavigation()

        override fun isStateSaved() = navigationHost.hasBackStack()
    }

    companion object NavigationIntents {
        fun createIntent(context: Context, uri: Uri, navOptions: Bundle?): Intent {
            return Intent(context, SingleNavigationActivity::class.java).apply {
                data = uri
                // The extra is only put when non-null, so createHostFragment then reads null for
                // "navOptions".
                if (navOptions != null) {
                    putExtra("navOptions", navOptions)
                }
            }
        }
    }
}
