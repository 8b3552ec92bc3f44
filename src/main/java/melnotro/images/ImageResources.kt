/*
 * Property aliases for five drawable ids: three numbered images, plus the back arrow and search
 * icon.
 */
package melnotro.images

import cz.pelvalin.fortuna.R

object ImageResources {
    val imageResId1 = R.drawable.mascot_support_call
    val imageResId2 = R.drawable.mascot_happy_robot
    val imageResId3 = R.drawable.ill_dynamic_high_fi
    val backArrow = R.drawable.core_back_arrow
    val icSearch = R.drawable.core_ic_search
}
