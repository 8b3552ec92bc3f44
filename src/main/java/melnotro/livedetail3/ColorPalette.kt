package melnotro.livedetail3

import androidx.compose.ui.graphics.Color

/**
 * Named colors that the light and dark schemes and the screens pick from. Kotlin callers read
 * Color properties; the Java schemes call the same getters, which keep their plain names.
 */
object ColorPalette {
    @get:JvmName("getAzure")
    val azure: Color = Color(4289334798L)

    @get:JvmName("getBlack")
    val black: Color = Color(4278190080L)

    @get:JvmName("getBlue")
    val blue: Color = Color(4278265343L)

    @get:JvmName("getCream")
    val cream: Color = Color(4294964942L)

    @get:JvmName("getDawn")
    val dawn: Color = Color(4281107977L)

    @get:JvmName("getDenim")
    val denim: Color = Color(4291825937L)

    @get:JvmName("getDusk")
    val dusk: Color = Color(4281506058L)

    @get:JvmName("getEmerald")
    val emerald: Color = Color(4279703323L)

    @get:JvmName("getForest")
    val forest: Color = Color(4281216568L)

    @get:JvmName("getGreen")
    val green: Color = Color(4279316050L)

    @get:JvmName("getKhaki")
    val khaki: Color = Color(4291348683L)

    @get:JvmName("getLavender")
    val lavender: Color = Color(4288224287L)

    @get:JvmName("getLightAmber")
    val lightAmber: Color = Color(4294957825L)

    @get:JvmName("getLilac")
    val lilac: Color = Color(4293422445L)

    @get:JvmName("getLime")
    val lime: Color = Color(4282296063L)

    @get:JvmName("getMaroon")
    val maroon: Color = Color(4281436873L)

    @get:JvmName("getMint")
    val mint: Color = Color(4289583615L)

    @get:JvmName("getMoss")
    val moss: Color = Color(4283124563L)

    @get:JvmName("getMustard")
    val mustard: Color = Color(4285032558L)

    @get:JvmName("getOchre")
    val ochre: Color = Color(4290493374L)

    @get:JvmName("getOlive")
    val olive: Color = Color(4283979871L)

    @get:JvmName("getPeriwinkle")
    val periwinkle: Color = Color(4292752693L)

    @get:JvmName("getPeach")
    val peach: Color = Color(4293440011L)

    @get:JvmName("getPink")
    val pink: Color = Color(4291962154L)

    @get:JvmName("getRose")
    val rose: Color = Color(4294951620L)

    @get:JvmName("getSage")
    val sage: Color = Color(4282071876L)

    @get:JvmName("getSky")
    val sky: Color = Color(4291089382L)

    @get:JvmName("getSteel")
    val steel: Color = Color(4291847174L)

    @get:JvmName("getStorm")
    val storm: Color = Color(4282885410L)

    @get:JvmName("getTaupe")
    val taupe: Color = Color(4291875026L)

    @get:JvmName("getTeal")
    val teal: Color = Color(4279846266L)

    @get:JvmName("getWhite")
    val white: Color = Color(4294967295L)

    @get:JvmName("getGold")
    val gold: Color = Color(4290888131L)

    @get:JvmName("getSand")
    val sand: Color = Color(4293059300L)

    @get:JvmName("getBeige")
    val beige: Color = Color(4292401369L)

    @get:JvmName("getIvory")
    val ivory: Color = Color(4293914608L)
}
