package fortuna.core.odds.data

import fortuna.core.brand.model.Brand

/** A live market's description in each brand's language. */
data class LiveLocalDescription(
    val hr: String? = null,
    val pl: String? = null,
    val ro: String? = null,
    val en: String? = null,
    val sk: String? = null,
    val cs: String? = null,
) {
    fun getLocaleDescription(brand: Brand): String? =
        when (brand) {
            Brand.HR -> hr
            Brand.PL -> pl
            Brand.RO, Brand.CP -> ro
            Brand.SK -> sk
            Brand.CZ -> cs
        }
}
