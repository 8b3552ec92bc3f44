/*
 * Supplies app-wide settings that depend on the brand loaded through a Koin-injected BrandLoader,
 * which Koin resolves lazily on first use. The site getter maps the loaded Brand to a two-letter
 * code. isSite, defaultDarkTheme, timeZone, serverTimeZone and liveEventPrefix all read site, so
 * each of their calls loads the brand again, and nothing derived from it is cached.
 */
package cz.pelvalin.fortuna.model.configuration

import fortuna.core.brand.model.Brand
import fortuna.core.ticket.data.TicketKind
import app.brand.BrandLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.TimeZone

object LocalConfig : KoinComponent {
    const val TYPE = "ANDROID"

    private val loadBrand: BrandLoader by inject()
    val isPlayStoreBuild: Boolean
        get() = "ro" in arrayOf(
            "casaplay",
            "roplay",
            "czplay",
        )

    /**
     * True when the current site code equals any of the arguments, so isSite("CZ", "SK") matches
     * both Czech and Slovak builds; with no arguments it is false.
     */
    fun isSite(vararg site: String) = site.contains(this.site)
    /**
     * Dark theme is the default for every site except CP and HR.
     */
    val defaultDarkTheme: Boolean
        get() = !setOf("CP", "HR").contains(site)
    /**
     * The when has no else branch, so a new Brand value must be mapped here before the code
     * compiles.
     */
    val site: String
        get() = when (loadBrand.loadBrand()) {
            Brand.CZ -> "CZ"
            Brand.PL -> "PL"
            Brand.RO -> "RO"
            Brand.SK -> "SK"
            Brand.CP -> "CP"
            Brand.HR -> "HR"
        }
    val mode: String
        get() = when {
            "store".equals("store", ignoreCase = true) -> {
                "store"
            }
            "openshift".equals("store", ignoreCase = true) -> {
                "openshift"
            }
            else -> throw IllegalStateException(
                "Unsupported Mode: store " +
                    "Please define mode in AppMode annotation if it is valid application mode",
            )
        }
    val deeplinkScheme: String
        get() {
            return "ftnro"
        }

    /**
     * This is the zone for local display, and CP shares Bucharest time with RO; any other site
     * falls back to the device's default zone.
     */
    val timeZone: TimeZone
        get() {
            return when (site) {
                "CZ" -> TimeZone.getTimeZone("Europe/Prague")
                "SK" -> TimeZone.getTimeZone("Europe/Bratislava")
                "RO" -> TimeZone.getTimeZone("Europe/Bucharest")
                "CP" -> TimeZone.getTimeZone("Europe/Bucharest")
                "PL" -> TimeZone.getTimeZone("Europe/Warsaw")
                "HR" -> TimeZone.getTimeZone("Europe/Zagreb")
                else -> null
            } ?: TimeZone.getDefault()
        }

    /**
     * SK, PL and HR use Prague time on the server side, while their local zones in timeZone are
     * their own capitals.
     */
    val serverTimeZone: TimeZone
        get() = when (site) {
            "CZ" -> TimeZone.getTimeZone("Europe/Prague")
            "SK" -> TimeZone.getTimeZone("Europe/Prague")
            "RO" -> TimeZone.getTimeZone("Europe/Bucharest")
            "CP" -> TimeZone.getTimeZone("Europe/Bucharest")
            "PL" -> TimeZone.getTimeZone("Europe/Prague")
            "HR" -> TimeZone.getTimeZone("Europe/Prague")
            else -> null
        } ?: TimeZone.getDefault()
    /**
     * The first letter of the LIVE ticket kind is followed by the site code, so for Brand.PL the
     * prefix ends in "PL".
     */
    val liveEventPrefix: String
        get() = TicketKind.LIVE.firstLetter + site
}
