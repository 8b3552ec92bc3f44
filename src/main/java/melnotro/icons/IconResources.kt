/*
 * Numbered aliases for four drawable ids: goal, hockey, table tennis and tennis icons.
 */
package melnotro.icons

import cz.pelvalin.fortuna.R

object IconResources {
    val iconResId1 = R.drawable.ic_goal
    val iconResId2 = R.drawable.ic_results_hockey
    val iconResId3 = R.drawable.ic_results_table_tennis
    val iconResId4 = R.drawable.ic_results_tennis
}
