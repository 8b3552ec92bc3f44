/*
 * Holds one fixed colour per name as read-only properties of a singleton, built once when the
 * object is first used, so neither Kotlin nor Java callers can change them. Each literal is a Long
 * in 0xAARRGGBB form, and every one begins with FF, so all of them are fully opaque.
 */
package melnotro.livedetail3

import androidx.compose.ui.graphics.Color

/**
 * Named colors that the light and dark schemes and the screens pick from. Kotlin callers read
 * Color properties; the Java schemes call the same getters, which keep their plain names.
 */
object ColorPalette {
    @get:JvmName("getAzure")
    val azure: Color = Color(0xFFAA0E0E)

    /**
     * Black shows the format: alpha FF, with red, green and blue all 00.
     */
    @get:JvmName("getBlack")
    val black: Color = Color(0xFF000000)

    @get:JvmName("getBlue")
    val blue: Color = Color(0xFF0125FF)

    @get:JvmName("getCream")
    val cream: Color = Color(0xFFFFF6CE)

    @get:JvmName("getDawn")
    val dawn: Color = Color(0xFF2C8609)

    @get:JvmName("getDenim")
    val denim: Color = Color(0xFFD01111)

    @get:JvmName("getDusk")
    val dusk: Color = Color(0xFF32990A)

    @get:JvmName("getEmerald")
    val emerald: Color = Color(0xFF17171B)

    @get:JvmName("getForest")
    val forest: Color = Color(0xFF2E2E38)

    @get:JvmName("getGreen")
    val green: Color = Color(0xFF112E52)

    @get:JvmName("getKhaki")
    val khaki: Color = Color(0xFFC8C8CB)

    @get:JvmName("getLavender")
    val lavender: Color = Color(0xFF991C1F)

    @get:JvmName("getLightAmber")
    val lightAmber: Color = Color(0xFFFFDB01)

    @get:JvmName("getLilac")
    val lilac: Color = Color(0xFFE86D6D)

    @get:JvmName("getLime")
    val lime: Color = Color(0xFF3EA6FF)

    @get:JvmName("getMaroon")
    val maroon: Color = Color(0xFF318AC9)

    @get:JvmName("getMint")
    val mint: Color = Color(0xFFADD9FF)

    @get:JvmName("getMoss")
    val moss: Color = Color(0xFF4B4B53)

    @get:JvmName("getMustard")
    val mustard: Color = Color(0xFF68686E)

    @get:JvmName("getOchre")
    val ochre: Color = Color(0xFFBBBBBE)

    @get:JvmName("getOlive")
    val olive: Color = Color(0xFF58585F)

    @get:JvmName("getPeriwinkle")
    val periwinkle: Color = Color(0xFFDE3535)

    @get:JvmName("getPeach")
    val peach: Color = Color(0xFFE8B20B)

    @get:JvmName("getPink")
    val pink: Color = Color(0xFFD2252A)

    @get:JvmName("getRose")
    val rose: Color = Color(0xFFFFC2C4)

    @get:JvmName("getSage")
    val sage: Color = Color(0xFF3B3B44)

    @get:JvmName("getSky")
    val sky: Color = Color(0xFFC4D3E6)

    @get:JvmName("getSteel")
    val steel: Color = Color(0xFFD06406)

    @get:JvmName("getStorm")
    val storm: Color = Color(0xFF47A522)

    @get:JvmName("getTaupe")
    val taupe: Color = Color(0xFFD0D0D2)

    @get:JvmName("getTeal")
    val teal: Color = Color(0xFF19457A)

    /**
     * White is the other extreme: FF in all four bytes, opaque pure white.
     */
    @get:JvmName("getWhite")
    val white: Color = Color(0xFFFFFFFF)

    @get:JvmName("getGold")
    val gold: Color = Color(0xFFC1C1C3)

    @get:JvmName("getSand")
    val sand: Color = Color(0xFFE2E2E4)

    @get:JvmName("getBeige")
    val beige: Color = Color(0xFFD8D8D9)

    @get:JvmName("getIvory")
    val ivory: Color = Color(0xFFEFEFF0)
}
