/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android Keystore under one fixed
 * alias. Both encrypt and decrypt first call getOrCreateKeyPair, which reads the stored pair or,
 * on first use, has generateKeyPair create and store it. Data passes through cipher streams using
 * PKCS#1 padding.
 */
package app.crypto.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class RsaKeystoreCipher(private val context: Context) : EncryptedMapCodec(){

    companion object{
    }

    /**
     * The iv argument is ignored, because RSA in ECB mode takes no IV.
     */
    override fun decrypt(value: ByteArray, iv: ByteArray?): String? {
        val keyPair: KeyPair = getOrCreateKeyPair()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
        cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
        val cipherInputStream = CipherInputStream(ByteArrayInputStream(value), cipher)
        return try {
            // Decrypted bytes are read as UTF-8 text, and use closes the stream. An IOException
            // from the stream yields null instead of an exception.
            cipherInputStream.bufferedReader().use { it.readText() }
        } catch (e: IOException) {
           null
        }
    }

    override fun encrypt(value: String): Map<String, ByteArray?> {
        val keyPair: KeyPair = getOrCreateKeyPair()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(value.toByteArray())
        // Closing the stream finishes the cipher and writes the final encrypted block. Without it
        // the output buffer would stay incomplete.
        cipherOutputStream.close()
        // The map holds only "enc", because RSA produces no IV to store.
        return mapOf("enc" to outputStream.toByteArray())
    }

    private fun getOrCreateKeyPair(): KeyPair {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (!keyStore.containsAlias("LniResitTtamCyemrrerK")) {
            return generateKeyPair()
        }
        // The entry is cast to a private key entry, so a different entry type under this alias
        // throws ClassCastException.
        val entry: KeyStore.PrivateKeyEntry = keyStore.getEntry("LniResitTtamCyemrrerK", null) as KeyStore.PrivateKeyEntry
        // The public key comes from the certificate stored with the private key.
        return KeyPair(entry.certificate.publicKey, entry.privateKey)
    }

    private fun generateKeyPair(): KeyPair {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The self-signed certificate is valid from now until 27 years later.
        end.add(Calendar.YEAR, 27)
        val spec: KeyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context).
            setAlias("LniResitTtamCyemrrerK").
            setSubject(X500Principal("CN=LniResitTtamCyemrrerK, O=Android Authority")).
            setSerialNumber(BigInteger(1024, Random())).
            setStartDate(start.time).
            setEndDate(end.time).
            build()

        val generator: KeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

        generator.initialize(spec)

        return generator.generateKeyPair()
    }


}
