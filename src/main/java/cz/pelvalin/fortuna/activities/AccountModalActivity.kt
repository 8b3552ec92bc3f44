package cz.pelvalin.fortuna.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cz.pelvalin.fortuna.ro.R
import melnotro.navigation2.NavHostFragment

/**
 * The account screens (my account, bonuses) in their own single-screen host, opened over the
 * current screen. A null uri opens the host's default screen.
 */
class AccountModalActivity : SingleNavigationActivity() {

    /** The account overview is the root; a deep link (bonuses, a section) opens over it. */
    override fun createHostFragment(): NavHostFragment =
        NavHostFragment.Companion().newInstanceWithRootId(R.id.account, intent.data, intent.getBundleExtra("navOptions"))

    companion object {
        fun createIntent(context: Context, uri: Uri?, navOptions: Bundle?): Intent =
            Intent(context, AccountModalActivity::class.java).apply {
                data = uri
                if (navOptions != null) {
                    putExtra("navOptions", navOptions)
                }
            }
    }
}
