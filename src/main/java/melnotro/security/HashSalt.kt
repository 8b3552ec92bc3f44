package melnotro.security

/**
 * The salt of TicketCodec's checksum. Its real value is not in the tree: this is a plain value of the same use, so
 * codes this build makes check against each other but not against codes of the published app.
 */
class HashSalt {
    companion object {
        private const val VALUE = "ticket-id-salt"

        val bytes: ByteArray
            get() = VALUE.toByteArray(Charsets.UTF_8)
    }
}
