package melnotro.utils

import androidx.fragment.app.Fragment
import melnotro.util.dpToPx

/** Density-independent pixels to pixels for the fragment's context. */
fun Fragment.dp(value: Int): Int = requireContext().dpToPx(value)
