/*
 * Maps the names the Compose screens use to drawable resource ids from the generated R class. Each
 * property is a read-only Int, set once when the object is first used. The @DrawableRes mark lets
 * lint flag a caller that passes one of them where a different kind of resource id is expected.
 */
package melnotro.resources

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The drawables that the Compose screens paint, by the names they use. */
object Drawables {
    @DrawableRes
    val logo: Int = R.drawable.core_logo
    @DrawableRes
    val emptyScreenBackground: Int = R.drawable.core_empty_screen_background
    @DrawableRes
    val webmessage: Int = R.drawable.core_webmessage
    @DrawableRes
    val warning: Int = R.drawable.core_warning
    @DrawableRes
    val unpinned: Int = R.drawable.core_unpinned
    @DrawableRes
    val redirectIcon: Int = R.drawable.core_redirect_icon
    @DrawableRes
    val pinned: Int = R.drawable.core_pinned
    @DrawableRes
    val paymentKindIcon: Int = R.drawable.core_payment_kind_icon
    @DrawableRes
    val iconSelected: Int = R.drawable.core_icon_selected
    /**
     * iconExpanded and iconCollapsed point at the core_icon_* drawables, which are different
     * resources from the core_ic_expand and core_ic_collapse pair below, so using one pair in
     * place of the other changes the image shown.
     */
    @DrawableRes
    val iconExpanded: Int = R.drawable.core_icon_expanded
    @DrawableRes
    val iconCollapsed: Int = R.drawable.core_icon_collapsed
    /**
     * ic_expand and chevron_right_72dp keep their underscore names because callers refer to these
     * exact property names, so renaming either means changing every caller.
     */
    @DrawableRes
    val ic_expand: Int = R.drawable.core_ic_expand
    @DrawableRes
    val ic_collapse: Int = R.drawable.core_ic_collapse
    @DrawableRes
    val filterIcon: Int = R.drawable.core_filter_icon
    @DrawableRes
    val favoriteOn: Int = R.drawable.core_favorite_on
    @DrawableRes
    val favoriteOff: Int = R.drawable.core_favorite_off
    @DrawableRes
    val error: Int = R.drawable.core_error
    @DrawableRes
    val dropdownArrow: Int = R.drawable.core_dropdown_arrow
    @DrawableRes
    val close: Int = R.drawable.core_close
    @DrawableRes
    val chevron_right_72dp: Int = R.drawable.core_chevron_right_72dp
    @DrawableRes
    val chevron: Int = R.drawable.core_chevron
    @DrawableRes
    val chatIcon: Int = R.drawable.core_chat_icon
    @DrawableRes
    val arrowUp: Int = R.drawable.core_arrow_up
    @DrawableRes
    val arrowDown: Int = R.drawable.core_arrow_down
    @DrawableRes
    val notificationOn: Int = R.drawable.core_notification_on
    @DrawableRes
    val notificationOff: Int = R.drawable.core_notification_off
}
