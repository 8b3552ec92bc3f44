package fortuna.core.ui.viewbinding

import androidx.fragment.app.Fragment
import melnotro.viewbinding2.ValueBinding

/** What viewBinding gives a fragment: its binding B, read as a delegated property. */
typealias FragmentViewBindingDelegate<B> = ValueBinding<Fragment, B>
