/*
 * Recolours a NavigationActivity's status bar, background, collapsing toolbar and toolbar contents
 * to the accent and text colours of a ticket FabStyle. The colours are resolved once from resource
 * ids and then applied to every part, including the account holder view through a listener.
 */
package cz.pelvalin.fortuna.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import melnotro.util.setLightStatusBarIcons
import melnotro.util.setTransparentStatusBar
import cz.pelvalin.fortuna.utils.TicketFabStyles as TicketBranding

fun NavigationActivity<*>.applyTicketBranding(branding: TicketBranding.FabStyle) {

    // Set the colors to the views.
    val accentColor = ContextCompat.getColor(this, branding.accentColor)
    setTransparentStatusBar(window, accentColor)
    binding.backgroundView.setBackgroundColor(accentColor)
    binding.collapsingToolbar.setContentScrimColor(accentColor)
    val textOnAccent = ContextCompat.getColor(this, branding.textOnAccentColor)
    binding.toolbar.setTitleTextColor(textOnAccent)
    binding.toolbar.setSubtitleTextColor(textOnAccent)
    binding.toolbar.tintViews(textOnAccent)
    // The argument is true for dark text. For example, black text has luminance 0 and gives true;
    // white has luminance 1 and gives false.
    window.setLightStatusBarIcons(ColorUtils.calculateLuminance(textOnAccent) <= .5)

    // The holder may be null, so the refresh is skipped when the callback delivers none.
    setAccountHolderListener {
        it?.refreshColor(textOnAccent, textOnAccent)
    }
}

/**
 * Walks the view tree recursively. A TextView (and any subclass) gets a text colour, an ImageView
 * gets a SRC_ATOP filter, and all other leaf views are left unchanged.
 */
fun ViewGroup.tintViews(color: Int) {
    children.forEach {
        when (it) {
            is TextView -> {
                it.setTextColor(color)
            }
            is ImageView -> {
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            is ViewGroup -> {
                it.tintViews(color)
            }
        }
    }
}
