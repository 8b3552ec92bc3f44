/*
 * Picks one stored description by brand.
 */
package fortuna.core.odds.data

import fortuna.core.brand.model.Brand

/** A live market's description in each brand's language. */
data class LiveLocalDescription(
    val hr_HR: String? = null,
    val pl_PL: String? = null,
    val ro_RO: String? = null,
    val en_US: String? = null,
    val sk_SK: String? = null,
    val cs_CZ: String? = null,
) {
    /**
     * CP shares ro_RO with RO. en_US is kept, but no brand returns it, and a null field yields
     * null.
     */
    fun getLocaleDescription(brand: Brand): String? =
        when (brand) {
            Brand.HR -> hr_HR
            Brand.PL -> pl_PL
            Brand.RO, Brand.CP -> ro_RO
            Brand.SK -> sk_SK
            Brand.CZ -> cs_CZ
        }
}
