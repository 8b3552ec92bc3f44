package melnotro.icons

import cz.pelvalin.fortuna.ro.R

/** Drawable ids of the betslip's leg captions. */
object Icons {
    val note: Int = R.drawable.ic_info

    /** Settings and contact-and-help row icons, read as static fields by the Java icon mappers. */
    @JvmField val defaultIcon: Int = R.drawable.ic_info
    @JvmField val biometrics: Int = R.drawable.ic_fingerprint
    @JvmField val darkMode: Int = R.drawable.ic_dark_mode
    @JvmField val notifications: Int = R.drawable.ic_notifications
    @JvmField val ticketScanner: Int = R.drawable.ic_ticket_scanner
    @JvmField val help: Int = R.drawable.ic_help
    @JvmField val shops: Int = R.drawable.ic_shops
    @JvmField val contactUs: Int = R.drawable.ic_contact_us
    @JvmField val careers: Int = R.drawable.ic_careers
    @JvmField val about: Int = R.drawable.ic_info
    @JvmField val responsibleGaming: Int = R.drawable.ic_responsible_gaming
}
