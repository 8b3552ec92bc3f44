/*
 * Holds a second, wider brand colour set: FortunaColors keeps each colour in its own Compose
 * snapshot state, and fortunaColors builds one from the brand's primary and onPrimary and the dark
 * flag, with the rest fixed. BrandTheme remembers that instance and provides it through
 * LocalFortunaColors, so a composable reading one property recomposes when that property alone is
 * reassigned.
 */
package fortuna.core.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/** The brand colours provided through LocalFortunaColors; each is a state, so copyFrom updates the readers. */
@Stable
class FortunaColors(
    colorPrimary: Color,
    colorOnPrimary: Color,
    colorSecondary: Color,
    colorOnSecondary: Color,
    colorTertiary: Color,
    colorPrimarySurface: Color,
    colorOnPrimarySurface: Color,
    colorOnPrimarySurfaceHigh: Color,
    colorPrimarySurfaceLow: Color,
    colorSecondarySurface: Color,
    colorOnSecondarySurface: Color,
    colorOnSecondarySurfaceHigh: Color,
    colorSecondarySurfaceLow: Color,
    colorButtonSurface: Color,
    colorOutcomeButtonSurface: Color,
    colorSuccess: Color,
    colorWarning: Color,
    colorWarningLow: Color,
    colorError: Color,
    colorErrorLow: Color,
    colorOnSuccessOrError: Color,
    colorBonus: Color,
    colorGreen30: Color,
    colorGreen40: Color,
    colorGreen50: Color,
    colorGreen60: Color,
    colorGreen70: Color,
    colorGreen80: Color,
    colorRed30: Color,
    colorRed40: Color,
    colorRed50: Color,
    colorRed60: Color,
    colorRed70: Color,
    colorRed80: Color,
    colorGrey10: Color,
    colorGrey20: Color,
    colorGrey30: Color,
    colorGrey40: Color,
    colorGrey50: Color,
    colorGrey60: Color,
    colorGrey70: Color,
    colorGrey75: Color,
    colorGrey80: Color,
    colorGrey90: Color,
    webMessageEmergency: Color,
    webMessageCriticalError: Color,
    webMessageError: Color,
    webMessageInfo: Color,
    webMessageMarketing: Color,
) {
    /**
     * The constructor parameters only seed the states; afterwards each var is its own
     * mutableStateOf, so writing one invalidates just the readers of that property, and the
     * instance can be updated in place without being rebuilt.
     */
    var colorPrimary by mutableStateOf(colorPrimary)
    var colorOnPrimary by mutableStateOf(colorOnPrimary)
    var colorSecondary by mutableStateOf(colorSecondary)
    var colorOnSecondary by mutableStateOf(colorOnSecondary)
    var colorTertiary by mutableStateOf(colorTertiary)
    var colorPrimarySurface by mutableStateOf(colorPrimarySurface)
    var colorOnPrimarySurface by mutableStateOf(colorOnPrimarySurface)
    var colorOnPrimarySurfaceHigh by mutableStateOf(colorOnPrimarySurfaceHigh)
    var colorPrimarySurfaceLow by mutableStateOf(colorPrimarySurfaceLow)
    var colorSecondarySurface by mutableStateOf(colorSecondarySurface)
    var colorOnSecondarySurface by mutableStateOf(colorOnSecondarySurface)
    var colorOnSecondarySurfaceHigh by mutableStateOf(colorOnSecondarySurfaceHigh)
    var colorSecondarySurfaceLow by mutableStateOf(colorSecondarySurfaceLow)
    var colorButtonSurface by mutableStateOf(colorButtonSurface)
    var colorOutcomeButtonSurface by mutableStateOf(colorOutcomeButtonSurface)
    var colorSuccess by mutableStateOf(colorSuccess)
    var colorWarning by mutableStateOf(colorWarning)
    var colorWarningLow by mutableStateOf(colorWarningLow)
    var colorError by mutableStateOf(colorError)
    var colorErrorLow by mutableStateOf(colorErrorLow)
    var colorOnSuccessOrError by mutableStateOf(colorOnSuccessOrError)
    var colorBonus by mutableStateOf(colorBonus)
    /**
     * The green scale is fixed for all brands and both modes; colorGreen50 equals colorSuccess and
     * the palette's default success value.
     */
    var colorGreen30 by mutableStateOf(colorGreen30)
    var colorGreen40 by mutableStateOf(colorGreen40)
    var colorGreen50 by mutableStateOf(colorGreen50)
    var colorGreen60 by mutableStateOf(colorGreen60)
    var colorGreen70 by mutableStateOf(colorGreen70)
    var colorGreen80 by mutableStateOf(colorGreen80)
    /**
     * colorRed50 equals colorError, webMessageEmergency and the palette's default error value.
     */
    var colorRed30 by mutableStateOf(colorRed30)
    var colorRed40 by mutableStateOf(colorRed40)
    var colorRed50 by mutableStateOf(colorRed50)
    var colorRed60 by mutableStateOf(colorRed60)
    var colorRed70 by mutableStateOf(colorRed70)
    var colorRed80 by mutableStateOf(colorRed80)
    /**
     * The grey scale is fixed and does not follow darkTheme; only the surface and on-surface slots
     * switch with the mode.
     */
    var colorGrey10 by mutableStateOf(colorGrey10)
    var colorGrey20 by mutableStateOf(colorGrey20)
    var colorGrey30 by mutableStateOf(colorGrey30)
    var colorGrey40 by mutableStateOf(colorGrey40)
    var colorGrey50 by mutableStateOf(colorGrey50)
    var colorGrey60 by mutableStateOf(colorGrey60)
    var colorGrey70 by mutableStateOf(colorGrey70)
    var colorGrey75 by mutableStateOf(colorGrey75)
    var colorGrey80 by mutableStateOf(colorGrey80)
    var colorGrey90 by mutableStateOf(colorGrey90)
    /**
     * Among the web message colours only webMessageMarketing follows the brand, being given
     * primary in fortunaColors.
     */
    var webMessageEmergency by mutableStateOf(webMessageEmergency)
    var webMessageCriticalError by mutableStateOf(webMessageCriticalError)
    var webMessageError by mutableStateOf(webMessageError)
    var webMessageInfo by mutableStateOf(webMessageInfo)
    var webMessageMarketing by mutableStateOf(webMessageMarketing)
}

/**
 * Only primary and onPrimary come from the brand, and darkTheme switches the surface and
 * on-surface pairs between two values each; every other colour is the same in both modes. The
 * surface slots match appThemePalette's surfaceLow and the on-surface slots its text (dark: the
 * dark surfaceLow and Color.White; light: the light surfaceLow and text), so both colour sets
 * agree in either mode. It takes no toolbar, so colorSecondary stays the same even for a brand
 * whose toolbar differs.
 */
fun fortunaColors(primary: Color, onPrimary: Color, darkTheme: Boolean): FortunaColors =
    FortunaColors(
        colorPrimary = primary,
        colorOnPrimary = onPrimary,
        colorSecondary = Color(0xFF1C1C1C),
        colorOnSecondary = Color.White,
        colorTertiary = Color(0xFF2196F3),
        colorPrimarySurface = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorOnPrimarySurface = if (darkTheme) Color.White else Color(0xFF1C1C1C),
        colorOnPrimarySurfaceHigh = if (darkTheme) Color.White else Color(0xFF1C1C1C),
        colorPrimarySurfaceLow = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorSecondarySurface = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorOnSecondarySurface = if (darkTheme) Color.White else Color(0xFF1C1C1C),
        colorOnSecondarySurfaceHigh = if (darkTheme) Color.White else Color(0xFF1C1C1C),
        colorSecondarySurfaceLow = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorButtonSurface = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorOutcomeButtonSurface = if (darkTheme) Color(0xFF1E1E1E) else Color(0xFFF2F2F2),
        colorSuccess = Color(0xFF43A047),
        colorWarning = Color(0xFFFFA000),
        colorWarningLow = Color(0xFFFFECB3),
        colorError = Color(0xFFE53935),
        colorErrorLow = Color(0xFFFFCDD2),
        colorOnSuccessOrError = Color.White,
        colorBonus = Color(0xFF8E24AA),
        colorGreen30 = Color(0xFF8EC690),
        colorGreen40 = Color(0xFF68B36B),
        colorGreen50 = Color(0xFF43A047),
        colorGreen60 = Color(0xFF358038),
        colorGreen70 = Color(0xFF28602A),
        colorGreen80 = Color(0xFF1A401C),
        colorRed30 = Color(0xFFEF8885),
        colorRed40 = Color(0xFFEA605D),
        colorRed50 = Color(0xFFE53935),
        colorRed60 = Color(0xFFB72D2A),
        colorRed70 = Color(0xFF89221F),
        colorRed80 = Color(0xFF5B1615),
        colorGrey10 = Color(0xFFEBEBEB),
        colorGrey20 = Color(0xFFD8D8D8),
        colorGrey30 = Color(0xFFC4C4C4),
        colorGrey40 = Color(0xFFB1B1B1),
        colorGrey50 = Color(0xFF9E9E9E),
        colorGrey60 = Color(0xFF7E7E7E),
        colorGrey70 = Color(0xFF5E5E5E),
        colorGrey75 = Color(0xFF4F4F4F),
        colorGrey80 = Color(0xFF3F3F3F),
        colorGrey90 = Color(0xFF1F1F1F),
        webMessageEmergency = Color(0xFFE53935),
        webMessageCriticalError = Color(0xFFB71C1C),
        webMessageError = Color(0xFFE65100),
        webMessageInfo = Color(0xFF1565C0),
        webMessageMarketing = primary,
    )
