/*
 * Supplies the FegColors that themed composables read through a composition local, and copies one
 * FegColors into another in place. The local has no default, so reading it without a provider
 * above it fails. copyFrom overwrites all sixty-six color slots of the receiver with the other
 * instance's values, so every existing reference to the receiver sees the new colors.
 */
@file:JvmName("FegColorsKt")

package fortuna.core.compose.theme.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import fortuna.core.compose.theme.tokens.FegColors

/**
 * Reading this with no CompositionLocalProvider above throws IllegalStateException("No colors
 * defined"); being static, a new provided value recomposes the whole provided subtree.
 */
val LocalFegColors: ProvidableCompositionLocal<FegColors> =
    staticCompositionLocalOf { error("No colors defined") }

/**
 * Assigns color1 through color66 in order; passing the receiver itself leaves it unchanged, and
 * any color property not listed here keeps its old value.
 */
fun FegColors.copyFrom(other: FegColors) {
    color1 = other.color1
    color2 = other.color2
    color3 = other.color3
    color4 = other.color4
    color5 = other.color5
    color6 = other.color6
    color7 = other.color7
    color8 = other.color8
    color9 = other.color9
    color10 = other.color10
    color11 = other.color11
    color12 = other.color12
    color13 = other.color13
    color14 = other.color14
    color15 = other.color15
    color16 = other.color16
    color17 = other.color17
    color18 = other.color18
    color19 = other.color19
    color20 = other.color20
    color21 = other.color21
    color22 = other.color22
    color23 = other.color23
    color24 = other.color24
    color25 = other.color25
    color26 = other.color26
    color27 = other.color27
    color28 = other.color28
    color29 = other.color29
    color30 = other.color30
    color31 = other.color31
    color32 = other.color32
    color33 = other.color33
    color34 = other.color34
    color35 = other.color35
    color36 = other.color36
    color37 = other.color37
    color38 = other.color38
    color39 = other.color39
    color40 = other.color40
    color41 = other.color41
    color42 = other.color42
    color43 = other.color43
    color44 = other.color44
    color45 = other.color45
    color46 = other.color46
    color47 = other.color47
    color48 = other.color48
    color49 = other.color49
    color50 = other.color50
    color51 = other.color51
    color52 = other.color52
    color53 = other.color53
    color54 = other.color54
    color55 = other.color55
    color56 = other.color56
    color57 = other.color57
    color58 = other.color58
    color59 = other.color59
    color60 = other.color60
    color61 = other.color61
    color62 = other.color62
    color63 = other.color63
    color64 = other.color64
    color65 = other.color65
    color66 = other.color66
}
