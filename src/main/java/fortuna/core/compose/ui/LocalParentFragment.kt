package fortuna.core.compose.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment

/** The fragment whose composition this is; embedded fragments go into its child fragment manager. */
val LocalParentFragment = staticCompositionLocalOf<Fragment> { error("LocalParentFragment is not provided") }
