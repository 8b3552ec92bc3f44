package melnotro.layout

import androidx.compose.foundation.layout.RowScope

/** The row that a toolbar's trailing actions are placed in. */
interface ActionsScope : RowScope
