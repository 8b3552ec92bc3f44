/*
 * Binds an inflated view to FragmentAboutBinding; AboutFragment passes this object to viewBinding
 * for its binding delegate.
 */
package cz.pelvalin.fortuna.fragments

import android.view.View
import melnotro.viewbinding.FragmentAboutBinding

internal object AboutFragmentBinder : Function1<View, FragmentAboutBinding> {
    override fun invoke(view: View): FragmentAboutBinding = FragmentAboutBinding.bind(view)
}
