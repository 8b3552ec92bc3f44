/*
 * Binds a home page root view to its generated view binding.
 */
package cz.pelvalin.fortuna.fragments.home

import android.view.View
import melnotro.viewbinding.FragmentHomepageBinding

internal object HomePageBinder : (View) -> FragmentHomepageBinding by ({ FragmentHomepageBinding.bind(it) })
