package app.jalvedor.data

/** A ticket prepared for a retail shop, found again by its short code (shown as a QR code). */
data class QrTicketData(
    val shortcode: String? = null,
    // The token a shop template is copied by (JalvedorService.copyTicket).
    val jalvedorToken: String? = null,
)
