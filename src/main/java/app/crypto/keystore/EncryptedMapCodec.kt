/*
 * Declares the decrypt and loadEncryptedMap contract that the keystore cipher classes extend.
 */
package app.crypto.keystore

abstract class EncryptedMapCodec {
    abstract fun decrypt(value: ByteArray,param: ByteArray?=null): String?
    abstract fun loadEncryptedMap(value: String): Map<String, ByteArray?>
}
