package app.crypto.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AesGcmKeystoreCipher: EncryptedMapCodec() {

    companion object{}

    /**
     * iv must be the "iv" bytes returned with this ciphertext, and the tag is 128 bits. A tag
     * mismatch gives null, but a null iv throws instead.
     */
    override fun decrypt(value: ByteArray, iv: ByteArray?): String? {
        val secret = getOrCreateSecretKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secret, spec)
        return try {
            String(cipher.doFinal(value), Charsets.UTF_8)
        }
        catch (bpe: BadPaddingException) { null }
        catch (ibe: IllegalBlockSizeException) { null }
    }

    override fun encrypt(value: String): Map<String, ByteArray?> {
        val data: ByteArray = value.toByteArray(Charsets.UTF_8)

        val secret = getOrCreateSecretKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is supplied. The keystore picks a fresh random one, so it must be kept with the
        // ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, secret)

        // cipher.iv is read before doFinal because map entries are evaluated in order.
        return mutableMapOf(
                "iv" to cipher.iv,
                "enc" to cipher.doFinal(data))
    }

    @Throws(InvalidKeyException::class)
    private fun getOrCreateSecretKey(clearResult: Boolean = true): SecretKey {

        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null)
        if (!keyStore.containsAlias("LniResitTtamCyemrrerK")) {
            val keyGenerator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // The Builder class helps to configure the
            // parameters that are used to init the KeyGenerator.
            // The algorithm one uses to encrypt and decrypt data must be specified.
            val keyGenParameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                    "LniResitTtamCyemrrerK",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM).
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).
            setRandomizedEncryptionRequired(true).
            build()

            keyGenerator.init(keyGenParameterSpec)
            return keyGenerator.generateKey()
        }
        // Retrieves the generated key from the Android Keystore.
        return try {
            val existingKey = keyStore.getEntry("LniResitTtamCyemrrerK", null) as KeyStore.SecretKeyEntry
            existingKey.secretKey
        } catch (invalid: InvalidKeyException){
            // An unusable key is dropped once and a new one is generated.
            if (!clearResult) throw invalid
            keyStore.deleteEntry("LniResitTtamCyemrrerK")
            getOrCreateSecretKey(false)
        } catch (unrecoverable: UnrecoverableEntryException){
            // An unusable key is dropped once and a new one is generated.
            if (!clearResult) throw unrecoverable
            keyStore.deleteEntry("LniResitTtamCyemrrerK")
            getOrCreateSecretKey(false)
        }


    }

}
