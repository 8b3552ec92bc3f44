package cz.pelvalin.fortuna.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * The account screens (my account, bonuses) in their own single-screen host, opened over the
 * current screen. A null uri opens the host's default screen.
 */
class AccountModalActivity : SingleNavigationActivity() {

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
