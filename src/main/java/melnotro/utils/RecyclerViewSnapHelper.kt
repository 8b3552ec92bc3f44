package melnotro.utils

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a horizontal list of the home page to the item nearest its centre after a fling. */
class RecyclerViewSnapHelper : LinearSnapHelper()
