/*
 * Declares the composition local that carries the app's color set, plus an extension that copies
 * another color set into an existing instance. The local has no usable default, so a value must be
 * provided above any code that reads it. copyFrom assigns all 44 color properties one by one. It
 * changes the receiver in place rather than building a new object, so every holder of that
 * reference sees the copied values.
 */
package fortuna.core.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

import fortuna.core.compose.theme.FortunaColors

/**
 * Because this is a static local, replacing the provided instance recomposes everything below the
 * provider instead of only the places that read it.
 */
val LocalFortunaColors = staticCompositionLocalOf<FortunaColors> {
    // Reading the local with no provider above it throws IllegalStateException with this message.
    error("No colors defined")
}

/** Copies the color values of [other] into this instance. */
fun FortunaColors.copyFrom(other: FortunaColors) {
    // Only properties listed here are copied, so a color added to FortunaColors but not assigned
    // below keeps its previous value after copyFrom.
    colorPrimary = other.colorPrimary
    colorOnPrimary = other.colorOnPrimary
    colorSecondary = other.colorSecondary
    colorOnSecondary = other.colorOnSecondary
    colorTertiary = other.colorTertiary
    colorPrimarySurface = other.colorPrimarySurface
    colorOnPrimarySurface = other.colorOnPrimarySurface
    colorOnPrimarySurfaceHigh = other.colorOnPrimarySurfaceHigh
    colorPrimarySurfaceLow = other.colorPrimarySurfaceLow
    colorSecondarySurface = other.colorSecondarySurface
    colorOnSecondarySurface = other.colorOnSecondarySurface
    colorOnSecondarySurfaceHigh = other.colorOnSecondarySurfaceHigh
    colorSecondarySurfaceLow = other.colorSecondarySurfaceLow
    colorButtonSurface = other.colorButtonSurface
    colorOutcomeButtonSurface = other.colorOutcomeButtonSurface
    colorSuccess = other.colorSuccess
    colorWarning = other.colorWarning
    colorWarningLow = other.colorWarningLow
    colorError = other.colorError
    colorErrorLow = other.colorErrorLow
    colorOnSuccessOrError = other.colorOnSuccessOrError
    colorBonus = other.colorBonus
    // The numbered green, red and grey shades are copied like the named roles. The grey scale
    // includes an extra 75 step between 70 and 80.
    colorGreen30 = other.colorGreen30
    colorGreen40 = other.colorGreen40
    colorGreen50 = other.colorGreen50
    colorGreen60 = other.colorGreen60
    colorGreen70 = other.colorGreen70
    colorGreen80 = other.colorGreen80
    colorRed30 = other.colorRed30
    colorRed40 = other.colorRed40
    colorRed50 = other.colorRed50
    colorRed60 = other.colorRed60
    colorRed70 = other.colorRed70
    colorRed80 = other.colorRed80
    colorGrey10 = other.colorGrey10
    colorGrey20 = other.colorGrey20
    colorGrey30 = other.colorGrey30
    colorGrey40 = other.colorGrey40
    colorGrey50 = other.colorGrey50
    colorGrey60 = other.colorGrey60
    colorGrey70 = other.colorGrey70
    colorGrey75 = other.colorGrey75
    colorGrey80 = other.colorGrey80
    colorGrey90 = other.colorGrey90
}
