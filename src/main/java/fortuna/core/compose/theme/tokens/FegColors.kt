/*
 * Holds 66 numbered token colours, each in its own snapshot state, and builds a greyscale set of
 * them for light or dark mode. fegColors computes an even grey ramp, reverses it when darkTheme is
 * true, and hands the list to FegColors. FegColors copies entries 0 to 65, in order, into color1
 * to color66. Because every property is mutable state, assigning one later recomposes only the
 * composables that read it, without rebuilding the whole object.
 */
@file:JvmName("FegColorsTheme") // FegColorsKt.kt holds the FegColorsKt facade

package fortuna.core.compose.theme.tokens

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/** The numbered design-token colours provided through LocalFegColors. */
@Stable
class FegColors(colors: List<Color>) {
    /**
     * The constructor reads indices 0 to 65 in turn, so a list shorter than 66 throws
     * IndexOutOfBoundsException while the object is being built, and any entries past index 65 are
     * ignored.
     */
    var color1 by mutableStateOf(colors[0])
    var color2 by mutableStateOf(colors[1])
    var color3 by mutableStateOf(colors[2])
    var color4 by mutableStateOf(colors[3])
    var color5 by mutableStateOf(colors[4])
    var color6 by mutableStateOf(colors[5])
    var color7 by mutableStateOf(colors[6])
    var color8 by mutableStateOf(colors[7])
    var color9 by mutableStateOf(colors[8])
    var color10 by mutableStateOf(colors[9])
    var color11 by mutableStateOf(colors[10])
    var color12 by mutableStateOf(colors[11])
    var color13 by mutableStateOf(colors[12])
    var color14 by mutableStateOf(colors[13])
    var color15 by mutableStateOf(colors[14])
    var color16 by mutableStateOf(colors[15])
    var color17 by mutableStateOf(colors[16])
    var color18 by mutableStateOf(colors[17])
    var color19 by mutableStateOf(colors[18])
    var color20 by mutableStateOf(colors[19])
    var color21 by mutableStateOf(colors[20])
    var color22 by mutableStateOf(colors[21])
    var color23 by mutableStateOf(colors[22])
    var color24 by mutableStateOf(colors[23])
    var color25 by mutableStateOf(colors[24])
    var color26 by mutableStateOf(colors[25])
    var color27 by mutableStateOf(colors[26])
    var color28 by mutableStateOf(colors[27])
    var color29 by mutableStateOf(colors[28])
    var color30 by mutableStateOf(colors[29])
    var color31 by mutableStateOf(colors[30])
    var color32 by mutableStateOf(colors[31])
    var color33 by mutableStateOf(colors[32])
    var color34 by mutableStateOf(colors[33])
    var color35 by mutableStateOf(colors[34])
    var color36 by mutableStateOf(colors[35])
    var color37 by mutableStateOf(colors[36])
    var color38 by mutableStateOf(colors[37])
    var color39 by mutableStateOf(colors[38])
    var color40 by mutableStateOf(colors[39])
    var color41 by mutableStateOf(colors[40])
    var color42 by mutableStateOf(colors[41])
    var color43 by mutableStateOf(colors[42])
    var color44 by mutableStateOf(colors[43])
    var color45 by mutableStateOf(colors[44])
    var color46 by mutableStateOf(colors[45])
    var color47 by mutableStateOf(colors[46])
    var color48 by mutableStateOf(colors[47])
    var color49 by mutableStateOf(colors[48])
    var color50 by mutableStateOf(colors[49])
    var color51 by mutableStateOf(colors[50])
    var color52 by mutableStateOf(colors[51])
    var color53 by mutableStateOf(colors[52])
    var color54 by mutableStateOf(colors[53])
    var color55 by mutableStateOf(colors[54])
    var color56 by mutableStateOf(colors[55])
    var color57 by mutableStateOf(colors[56])
    var color58 by mutableStateOf(colors[57])
    var color59 by mutableStateOf(colors[58])
    var color60 by mutableStateOf(colors[59])
    var color61 by mutableStateOf(colors[60])
    var color62 by mutableStateOf(colors[61])
    var color63 by mutableStateOf(colors[62])
    var color64 by mutableStateOf(colors[63])
    var color65 by mutableStateOf(colors[64])
    /**
     * The last index read is 65, which is why fegColors builds exactly 66 entries.
     */
    var color66 by mutableStateOf(colors[65])
}

/** 66 greys from light to dark (reversed for the dark theme). */
fun fegColors(darkTheme: Boolean): FegColors {
    // Each channel steps down by 1/65. Entry 0 is 1f (white), entry 13 is 1 - 13/65 = 0.8f, and
    // entry 65 is 0f (black), so the ramp covers the full range with no rounding gap at either
    // end.
    val greys = List(66) { i -> Color(1f - i / 65f, 1f - i / 65f, 1f - i / 65f) }
    // In dark mode color1 becomes black and color66 becomes white, so a given token number keeps
    // its contrast role when the theme flips.
    return FegColors(if (darkTheme) greys.reversed() else greys)
}
