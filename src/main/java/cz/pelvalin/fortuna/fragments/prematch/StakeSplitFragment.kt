package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import cz.pelvalin.fortuna.databinding.ComposeContainerBinding
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import fortuna.core.brand.model.Brand
import fortuna.core.compose.theme.AppTheme
import org.koin.android.ext.android.inject

/**
 * The stake split page of the prematch match detail: the StakeSplit composable in a ComposeView.
 */
class StakeSplitFragment : ViewBindingFragment<ComposeContainerBinding>() {

    private val persistentData: PersistentData by inject()
    private val brand: Brand by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComposeContainerBinding
        get() = ComposeContainerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppTheme(persistentData.isDarkThemeEnabled, brand) {
                StakeSplit()
            }
        }
    }
}
