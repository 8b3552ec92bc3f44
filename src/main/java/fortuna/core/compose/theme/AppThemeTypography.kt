/*
 * Builds the theme's text styles from one font family: each style is a TextStyle fixed at
 * construction from that family, a weight and a size, and LocalAppThemeTypography supplies a
 * default-font instance when no theme provides one. Many names share the same weight and size and
 * so render alike; a different family needs a new instance.
 */
package fortuna.core.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles that the theme objects give (AppTheme.typography, FortunaTheme.typography/texts, ...). */
@Immutable
class AppThemeTypography(val fontFamily: FontFamily = FontFamily.Default) {
    /**
     * Sizes here run from 10 sp to 18 sp; no line height or letter spacing is set, so those come
     * from whatever style the text merges with.
     */
    val badge: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp)
    val baseMedium: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp)
    /**
     * body, body2Regular, bodyDefault, inputPrimary, inputSecondary, labelLarge and
     * lightMBackground are all Normal 14 sp, so they can be swapped for one another.
     */
    val body: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val body16Bold: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    val body2Regular: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val bodyDefault: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val bodyMedium: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp)
    val bodySecondaryMedium: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp)
    val bold: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp)
    val button: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp)
    val caption: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    /**
     * cardTitle, h6, heading, headline, title and titleMedium are all Bold 18 sp; titleSmall,
     * subtitle, subtitle1 and body16Bold are Bold 16 sp.
     */
    val cardTitle: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val h6: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val heading: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val headline: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val inputPrimary: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val inputSecondary: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val label: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    val labelBold: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp)
    val labelLarge: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val labelMedium: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp)
    /**
     * labelSmall is the only 10 sp style.
     */
    val labelSmall: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp)
    val leagueSmallItem: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    val lightMBackground: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
    val overline: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    val scoreStyle: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp)
    val subtitle: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    val subtitle1: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    val tabLabel: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
    val title: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val titleMedium: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val titleSmall: TextStyle = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
}

/**
 * BrandTheme also provides AppThemeTypography() with no argument, so under it every style uses
 * FontFamily.Default as well.
 */
val LocalAppThemeTypography = staticCompositionLocalOf { AppThemeTypography() }
