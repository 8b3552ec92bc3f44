/*
 * Derives the theme's named colours from one AppThemePalette: appThemePalette builds a light or
 * dark palette around a brand's primary, onPrimary and toolbar colours, AppThemeColors reads it
 * once into plain vals, and LocalAppThemeColors holds the instance that composables get when no
 * BrandTheme provides one. Every val is computed in the constructor, so a new palette needs a new
 * AppThemeColors, which BrandTheme makes through remember when its inputs change. Most names are
 * aliases of a handful of palette slots, so changing a slot moves every name that reads it.
 */
package fortuna.core.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The colours that the theme objects give (AppTheme.colors, FortunaTheme.colors and the other names
 * that callers use for the same theme), each taken from one palette.
 */
@Immutable
class AppThemeColors(val palette: AppThemePalette) {
    val isDark: Boolean = palette.isDark

    /** The brand colour as text on the surface: one that would not read there (the CZ yellow on white) takes its pair, onPrimary. */
    private val primaryOnSurface: Color = if ((palette.primary.luminance() > 0.5f) != palette.isDark) palette.onPrimary else palette.primary
    /**
     * accent, action, brand, link, primary and tabIndicator take palette.primary unchanged, with
     * no contrast check against the surface; only iconTint and secondary go through
     * primaryOnSurface.
     */
    val accent: Color = palette.primary
    val action: Color = palette.primary
    val activeBorder: Color = palette.divider
    val activeText: Color = palette.text
    val background: Color = palette.surface
    val backgroundBrandPrimary: Color = palette.primary
    val backgroundColor: Color = palette.surface
    val backgroundColorInversePrimary: Color = palette.text
    val backgroundColorInverseSecondary: Color = palette.text
    val backgroundColorQuaternary: Color = palette.surfaceLow
    val backgroundContentStrong: Color = palette.surface
    /**
     * A vertical gradient from palette.primary at the top to palette.surface at the bottom;
     * headerBrush builds an identical but separate Brush, so editing one leaves the other as it
     * is.
     */
    val backgroundGradient: Brush = Brush.verticalGradient(listOf(palette.primary, palette.surface))
    val backgroundInverted: Color = palette.text
    val backgroundLow: Color = palette.surfaceLow
    val backgroundPrimary: Color = palette.surface
    val backgroundSecond: Color = palette.surfaceLow
    val backgroundSecondary: Color = palette.surfaceLow
    val backgroundSurface: Color = palette.surface
    val badgeBackground: Color = palette.surface
    val badgeContent: Color = palette.text
    val barBackground: Color = palette.surface
    /**
     * Error backgrounds such as bgError, errorBackground and bonusErrorBg read palette.error
     * directly, the same slot as error itself; onError is fixed white to sit on them.
     */
    val bgError: Color = palette.error
    val bgR2: Color = palette.surfaceLow
    val bgR4: Color = palette.surfaceLow
    val bgShadow: Color = palette.divider
    val bodyTextInversePrimary: Color = palette.surface
    val bonusBg: Color = palette.surface
    val bonusBlue: Color = palette.primary
    val bonusDark: Color = palette.primary
    val bonusErrorBg: Color = palette.error
    val bonusLight: Color = palette.surfaceLow
    val bonusPrimaryBonus: Color = palette.primary
    val border: Color = palette.divider
    val borderGrey: Color = palette.divider
    val brand: Color = palette.primary
    val btnBgPressed: Color = palette.surfaceLow
    val btnTextDirectBonusButton: Color = palette.text
    val buttonBackground: Color = palette.surface
    val buttonContent: Color = palette.text
    val buttonPrimaryBackground: Color = palette.primary
    val buttonPrimaryContent: Color = palette.onPrimary
    val buttonSecondaryBackground: Color = palette.surfaceLow
    val cardBackground: Color = palette.surface
    val cardBorder: Color = palette.divider
    val cardColor: Color = palette.surface
    val cardContainer: Color = palette.surface
    val cardContent: Color = palette.text
    val checkboxActivated: Color = palette.primary
    val checkboxActivatedBackground: Color = palette.surface
    val checkboxDisabled: Color = palette.divider
    val checkedThumb: Color = palette.primary
    val checkedTrack: Color = palette.divider
    val chipBackground: Color = palette.surfaceLow
    val colorBackground: Color = palette.surface
    val colorBannerBackground: Color = palette.surface
    val colorBorder: Color = palette.divider
    /**
     * colorClDarkBlue follows the brand's onPrimary rather than a fixed value, so it changes with
     * each brand passed to appThemePalette.
     */
    val colorClDarkBlue: Color = palette.onPrimary
    val colorGreyScale7: Color = palette.text
    val colorOnPrimarySurface: Color = palette.text
    val colorOutcomeDown: Color = palette.error
    val colorOutcomeUp: Color = palette.success
    val colorSecondaryContent: Color = palette.textSecondary
    val colorSelectedBackground: Color = palette.primary
    val colorSelectedBorder: Color = palette.divider
    val contentPrimary: Color = palette.text
    val contextInfoDarker: Color = palette.text
    val contextPrimary: Color = palette.text
    val contextSecondaryDarker: Color = palette.textSecondary
    /**
     * darkIcon and darkSecondaryText are fixed Color.White in both modes; the light palette's
     * surface is also Color.White, so they show only on a darker background.
     */
    val darkIcon: Color = Color.White
    val darkSecondaryText: Color = Color.White
    val decreased: Color = palette.error
    val disabled: Color = palette.divider
    val divider: Color = palette.divider
    val dividerColor: Color = palette.divider
    val error: Color = palette.error
    val errorBackground: Color = palette.error
    val f2Grey100: Color = palette.surfaceLow
    val filterHeaderBackground: Color = palette.surface
    val filtersBackground: Color = palette.surfaceLow
    val footerText: Color = palette.textSecondary
    val freshGreen: Color = palette.success
    val freshGreenHovered: Color = palette.success
    val headerBackground: Color = palette.surface
    val headerBrush: Brush = Brush.verticalGradient(listOf(palette.primary, palette.surface))
    val headerText: Color = palette.text
    val highlight: Color = palette.onPrimary
    /**
     * A fixed literal, unaffected by brand or dark mode, unlike the palette-based names around it.
     */
    val highlightDarkBlue: Color = Color(0xFF0D47A1)
    val iconButtonBackground: Color = palette.surface
    val iconColor: Color = palette.textSecondary
    /**
     * primaryOnSurface swaps primary for onPrimary when primary is light (luminance above 0.5) on
     * a light palette or dark on a dark one. A primary of luminance 0.8 on the light palette: true
     * != false, so onPrimary; in dark mode true != true is false, so primary stays. A primary of
     * luminance 0.2 stays in light mode and becomes onPrimary in dark mode.
     */
    val iconTint: Color = primaryOnSurface
    val imperiaOne: Color = palette.primary
    val imperiaTwo: Color = palette.surface
    val inactive: Color = palette.textSecondary
    val increased: Color = palette.success
    val indicatorSelected: Color = palette.primary
    val l50: Color = palette.surfaceLow
    val labelText: Color = palette.textSecondary
    val layoutBackground: Color = palette.surface
    val lightDefaultText: Color = palette.text
    val lightIcon: Color = palette.text
    val link: Color = palette.primary
    val live: Color = palette.primary
    val loadingIndicator: Color = palette.primary
    val mauve9: Color = palette.divider
    val neutralLow: Color = palette.surfaceLow
    val neutralsWhite: Color = Color.White
    val noteBackground: Color = palette.surface
    val noteText: Color = palette.text
    val onAccent: Color = palette.onPrimary
    val onBackground: Color = palette.text
    val onDisabled: Color = palette.textSecondary
    val onError: Color = Color.White
    val onPrimary: Color = palette.onPrimary
    val onPrimarySurface: Color = palette.textSecondary
    val onSecondary: Color = palette.onPrimary
    val onSecondaryToolbar: Color = palette.text
    val onSurface: Color = palette.text
    val onSurfaceHigh: Color = palette.text
    val onSurfaceVariant: Color = palette.textSecondary
    val outline: Color = palette.divider
    val outlinedButtonBackground: Color = palette.surface
    val outlinedButtonContent: Color = palette.text
    val pagerBackground: Color = palette.surfaceLow
    val prematchDetailIcon: Color = palette.textSecondary
    val primary: Color = palette.primary
    val primaryBackground: Color = palette.surface
    val primaryBackgroundDark: Color = palette.surface
    val primaryColor: Color = palette.primary
    val primaryForeground: Color = palette.text
    val primaryTextColor: Color = palette.text
    val primaryToolbar: Color = palette.surface
    val primaryVariant: Color = palette.primary
    val progressFill: Color = palette.primary
    val progressLosing: Color = palette.error
    val progressTrack: Color = palette.divider
    val progressWinning: Color = palette.success
    val redSelector: Color = palette.error
    val redirectButton: Color = palette.error
    val redirectButtonColor: Color = palette.error
    val retailButtonBackground: Color = palette.surface
    val retailButtonContent: Color = palette.text
    val scoreColor: Color = palette.primary
    /**
     * secondary shares iconTint's primaryOnSurface rule, while secondaryS200, secondaryS500 and
     * tertiary take palette.primary unchanged.
     */
    val secondary: Color = primaryOnSurface
    /**
     * A fixed literal equal to the light palette's text and the default toolbar value; it does not
     * switch in dark mode.
     */
    val secondaryColor: Color = Color(0xFF1C1C1C)
    val secondaryContainer: Color = palette.surfaceLow
    val secondaryForeground: Color = palette.textSecondary
    val secondaryS200: Color = palette.primary
    val secondaryS500: Color = palette.primary
    val secondaryTextColor: Color = palette.textSecondary
    /**
     * secondaryToolbar and toolbarDark read palette.toolbar, the brand's toolbar colour, while
     * primaryToolbar and toolbarLight read the surface.
     */
    val secondaryToolbar: Color = palette.toolbar
    val sectionBackground: Color = palette.surface
    val selectedButtonBackground: Color = palette.primary
    val selectedButtonContent: Color = palette.onPrimary
    val separationDark: Color = palette.divider
    val separator: Color = palette.divider
    val shineBase: Color = palette.surfaceLow
    val sliderThumb: Color = palette.text
    val success: Color = palette.success
    val successAlt: Color = palette.success
    val superiorColor: Color = palette.success
    val surface: Color = palette.surface
    val surfaceHigh: Color = palette.surface
    val surfaceLight: Color = palette.surfaceLow
    val surfacePrimary: Color = palette.surface
    val surfaceSecondary: Color = palette.surfaceLow
    val tabBackground: Color = palette.surface
    val tabIndicator: Color = palette.primary
    val tabRowBackground: Color = palette.surface
    val tertiary: Color = palette.primary
    val text: Color = palette.text
    val text1: Color = palette.text
    val text4: Color = palette.textSecondary
    val textAndIconActive: Color = palette.textSecondary
    val textColor: Color = palette.text
    val textDisabled: Color = palette.textSecondary
    val textGreyDim: Color = palette.textSecondary
    val textHigh: Color = palette.text
    val textInteractionPrimaryOverColorSurface: Color = palette.onPrimary
    val textInverse: Color = palette.surface
    val textInverted: Color = palette.surface
    val textLow: Color = palette.textSecondary
    val textOnAccent: Color = palette.onPrimary
    val textPrimary: Color = palette.text
    val textPrimaryOnMediumStatic: Color = palette.onPrimary
    val textSecondary: Color = palette.textSecondary
    val textStaticOnLight: Color = palette.textSecondary
    val textSubdued: Color = palette.textSecondary
    val textTertiary: Color = palette.textSecondary
    /**
     * textToolbar, toolbarText and tintTransparentToolbar are fixed white, matching the white
     * content that the toolbar slot is meant to carry.
     */
    val textToolbar: Color = Color.White
    val themePrimary: Color = palette.primary
    val tintTransparentToolbar: Color = Color.White
    val toolbarDark: Color = palette.toolbar
    val toolbarLight: Color = palette.surface
    val toolbarText: Color = Color.White
    val uiBackground: Color = palette.surface
    val uncheckedThumb: Color = palette.textSecondary
    val uncheckedTrack: Color = palette.divider
    /**
     * The only name that reads palette.warning, which appThemePalette never passes, so it keeps
     * the constructor default in both modes.
     */
    val warningBackground: Color = palette.warning
    val white: Color = Color.White
}

/**
 * The few base colours of a brand, light or dark, from which every named colour is taken; [toolbar] is the brand's
 * dark toolbar (AppThemeStyle.toolbarBackground), whose content is white.
 */
@Immutable
class AppThemePalette(
    val primary: Color,
    val onPrimary: Color,
    val surface: Color,
    val surfaceLow: Color,
    val text: Color,
    val textSecondary: Color,
    val divider: Color,
    val error: Color = Color(0xFFE53935),
    val success: Color = Color(0xFF43A047),
    val warning: Color = Color(0xFFFFA000),
    val isDark: Boolean = false,
    val toolbar: Color = Color(0xFF1C1C1C),
)

/**
 * Only primary, onPrimary and toolbar vary with the brand; surfaces, texts and divider are fixed
 * per mode, and error, success and warning keep the constructor defaults in both modes. The
 * toolbar default equals the constructor's, so leaving it out in either place gives the same
 * value.
 */
fun appThemePalette(primary: Color, onPrimary: Color, darkTheme: Boolean, toolbar: Color = Color(0xFF1C1C1C)): AppThemePalette =
    if (darkTheme) {
        /**
         * In the dark branch text is Color.White and isDark is true, which flips the luminance
         * test behind iconTint and secondary; the positional colours follow the constructor order
         * surface, surfaceLow, text, textSecondary, divider.
         */
        AppThemePalette(primary, onPrimary, Color(0xFF121212), Color(0xFF1E1E1E), Color.White, Color(0xFF9E9E9E), Color(0xFF333333), isDark = true, toolbar = toolbar)
    } else {
        // In the light branch surface is Color.White and isDark keeps its false default; the text
        // value equals the default toolbar value and fortunaColors' colorSecondary.
        AppThemePalette(primary, onPrimary, Color.White, Color(0xFFF2F2F2), Color(0xFF1C1C1C), Color(0xFF757575), Color(0xFFE0E0E0), toolbar = toolbar)
    }

/**
 * The fallback for readers with no provider above them, a light palette with a fixed primary and
 * onPrimary; since the local is static, providing a new value recomposes the whole provided
 * content rather than only the readers.
 */
val LocalAppThemeColors = staticCompositionLocalOf {
    AppThemeColors(appThemePalette(Color(0xFFFFDB01), Color(0xFF1C1C1C), darkTheme = false))
}
