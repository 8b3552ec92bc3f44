package melnotro.util

import java.security.MessageDigest

/**
 * Encodes a text the way the configuration's lists of authorised locations hold their entries:
 * the MD5 digest of its UTF-8 bytes as 32 lower-case hex digits.
 */
object StringCodec {

    @JvmStatic
    fun encode(value: String): String =
        MessageDigest.getInstance("MD5")
            .digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
