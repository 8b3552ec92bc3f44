/*
 * Checks keystore-backed AES-GCM storage of a value: encryptValue's ciphertext decodes with its
 * own IV, while another value's ciphertext paired with the first value's IV yields null.
 */
package app.crypto.keystore

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.device.AndroidKeyStoreStandIn

/** Biometric log-in: the credentials are kept encrypted under a keystore-held key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain application: this rule needs none of the app's start
class AesGcmKeystoreCipherTest {
    private val cipher = AesGcmKeystoreCipher()

    @Before
    fun keystore() {
        AndroidKeyStoreStandIn.install()
        AndroidKeyStoreStandIn.clear()
    }

    @Test
    fun storedPasswordComesBackWithItsIv() {
        val stored = cipher.encryptValue("s3cret-pass")
        assertEquals("s3cret-pass", cipher.decodeValue(stored["enc"]!!, stored["iv"]))
    }

    @Test
    fun tamperedCiphertextGivesNull() {
        val stored = cipher.encodeMap(cipher.encrypt("s3cret-pass"))
        val other = cipher.encodeMap(cipher.encrypt("another-pass"))
        // The mismatched IV fails GCM's tag check, which decodeValue reports as null.
        assertNull(cipher.decodeValue(other["enc"]!!, stored["iv"]))
    }
}
