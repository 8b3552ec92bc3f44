/*
 * Static key helpers. generateKeyPair creates a 4096-bit RSA pair, saves both halves
 * Base64-encoded through PreferenceStore, and then asks ConnectionManager to update the device.
 * decryptRsa reverses that storage: loadPrivateKey rebuilds the private key from its Base64 PKCS#8
 * form, and rsaDecrypt uses it on the decoded ciphertext. decryptAes uses the raw bytes of a key
 * string directly as an AES key. Each decrypt path logs failures under TAG and returns an empty
 * string instead of throwing.
 */
package melnotro.security;

import android.content.Context;
import android.util.Base64;

import galroren.core.PushConnector;
import app.push.inapp.Logger;
import app.push.inapp.PreferenceStore;

import ie.imobile.extremepush.network.ConnectionManager;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
   public static final String TAG;

   public static String decryptAes(String data, String key) {
      try {
         // The string's bytes become the key unchanged, so they must total 16, 24 or 32 bytes. Any
         // other length fails in init, and the method returns "".
         SecretKey key_spec = createAesKey(key);
         byte[] encryptedBytes = Base64.decode(data, 0);
         Cipher cipherAes = Cipher.getInstance("AES/ECB/PKCS5Padding");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipherAes.init(2, key_spec);
         String clearText = new String(cipherAes.doFinal(encryptedBytes), "UTF-8");
         return clearText;
      } catch (Exception e) {
         Logger.logError(TAG, e.toString());
         // Bad Base64, a wrong key length and a padding error all end here, so an empty result can
         // mean either failure or an empty plaintext.
         return "";
      }
   }

   public static String decryptRsa(String messageEnc, String privkey) {
      try {
         byte[] decoded = Base64.decode(messageEnc.getBytes(), 0);
         PrivateKey privKey = loadPrivateKey(privkey);
         // If loadPrivateKey returns null, rsaDecrypt fails in init and its catch returns "" after
         // calling PushConnector.onKeyFailure.
         return rsaDecrypt(decoded, privKey);
      } catch (Exception e) {
         Logger.logError(TAG, e.getMessage());
         return "";
      }
   }

   public static String rsaDecrypt(byte[] data, PrivateKey key) {
      try {
         Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
         cipher.init(2, key);
         // Without a charset argument, the plaintext bytes are decoded with the platform default
         // charset, which is UTF-8 on Android.
         return new String(cipher.doFinal(data));
      } catch (Exception e) {
         Logger.logError(TAG, e.getMessage());
         // Only this decrypt path reports key failures to PushConnector. Both decryptRsa and
         // direct callers therefore trigger onKeyFailure.
         PushConnector.onKeyFailure();
         return "";
      }
   }

   public static void generateKeyPair(Context context) {
      try {
         KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
         kpg.initialize(4096);
         KeyPair kp = kpg.genKeyPair();
         Key privateKey = kp.getPrivate();
         privateKey.getEncoded();
         Key publicKey = kp.getPublic();
         publicKey.getEncoded();
         KeyFactory fact = KeyFactory.getInstance("RSA");
         // Base64 flag 0 is DEFAULT, which inserts line breaks into long output. The DEFAULT
         // decoder in loadPrivateKey skips them.
         String privKey = Base64.encodeToString(kp.getPrivate().getEncoded(), 0);
         String pubKey = Base64.encodeToString(kp.getPublic().getEncoded(), 0);
         // Both keys are stored Base64-encoded.
         PreferenceStore.savePrivateKey(privKey, context);
         PreferenceStore.savePublicKey(pubKey, context);
         // Runs only after both saves succeed. An exception earlier in the try skips the device
         // update and is only logged.
         ConnectionManager.getInstance().updateDevice(context);
      } catch (Exception e) {
         Logger.logError(TAG, e.toString());
      }
   }

   public static PrivateKey loadPrivateKey(String privkey) {
      // RSA private keys encode to PKCS#8 DER, which is what generateKeyPair stores. A malformed
      // Base64 string throws IllegalArgumentException here; this method does not catch it, and
      // decryptRsa does.
      byte[] privkeyByte = Base64.decode(privkey.getBytes(), 0);
      PKCS8EncodedKeySpec pubKeySpec = new PKCS8EncodedKeySpec(privkeyByte);

      try {
         return KeyFactory.getInstance("RSA").generatePrivate(pubKeySpec);
      } catch (NoSuchAlgorithmException e) {
         Logger.logError(TAG, e.getMessage());
      } catch (InvalidKeySpecException e) {
         Logger.logError(TAG, e.getMessage());
      }

      // Reached when the algorithm or key spec is rejected, so callers must expect null.
      return null;
   }

   public static SecretKey createAesKey(String keyString) {
      // getBytes uses the platform default charset, so non-ASCII keys yield more bytes than
      // characters.
      byte[] byteKey = keyString.getBytes();
      return new SecretKeySpec(byteKey, 0, byteKey.length, "AES");
   }

   static {
      TAG = "a";
   }
}
