package app.crypto.keystore;

import android.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Subclasses encrypt a value into a map of byte parts and decrypt single values; this class only
 * adds the Base64 conversion around them.
 * The ciphertext goes under "enc". Any parameter that decrypt needs is passed back as its second
 * argument.
 */
public abstract class EncryptedMapCodec {
    public static final Companion Companion = new Companion(null);

    public abstract String decrypt(byte[] value, byte[] iv);

    public abstract Map<String, byte[]> encrypt(String value)
            throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableEntryException,
            CertificateException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException;

    /**
     * A null map yields null. LinkedHashMap keeps the encrypted map's iteration order, and DEFAULT
     * encoding inserts line breaks, so each output string ends with a newline.
     */
    public final Map<String, String> encodeMap(Map<String, byte[]> map) {
        if (map == null) {
            return null;
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            result.put(entry.getKey(), Base64.encodeToString(entry.getValue(), Base64.DEFAULT));
        }
        return result;
    }

    /**
     * base64Value must be non-null. A null base64Iv reaches decrypt as a null IV instead of being
     * decoded.
     */
    public final String decodeValue(String base64Value, String base64Iv) {
        Intrinsics.checkNotNullParameter(base64Value, "base64Value");
        byte[] value = Base64.decode(base64Value, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(value, "decode(base64Value, Base64.DEFAULT)");
        return decrypt(value, base64Iv == null ? null : Base64.decode(base64Iv, Base64.DEFAULT));
    }

    /** The name the user repository calls decodeValue by. */
    public final String decryptValue(String base64Value, String base64Iv) {
        return decodeValue(base64Value, base64Iv);
    }

    public final Map<String, String> encryptValue(String value)
            throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            KeyStoreException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            UnrecoverableEntryException,
            CertificateException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(value, "value");
        // Checked exceptions from encrypting propagate unchanged, and a null encrypted map comes back
        // as null.
        return encodeMap(encrypt(value));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
