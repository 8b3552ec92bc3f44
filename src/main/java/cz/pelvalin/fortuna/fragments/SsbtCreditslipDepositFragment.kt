/*
 * Adapts the library deposit screen by dropping the account action from its menu and putting a
 * translated title with no subtitle in the action bar.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import eu.tormetor.lib.ssbt.creditslip.deposit.view.DepositFragment
import org.koin.android.ext.android.inject

class SsbtCreditslipDepositFragment: DepositFragment() {

    private val translations: TranslationsRepository by inject()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Runs after super, so the item is removed once the menu is filled; an absent id is
        // ignored.
        menu.removeItem(R.id.action_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        activity?.run {
            (this as AppCompatActivity).supportActionBar?.run {
                title = translations.translate("ssbt.creditslip.deposit.title")
                subtitle = null
            }
        }
    }
}
