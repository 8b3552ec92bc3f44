package app.util;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import melnotro.security.HashSalt;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.text.StringsKt;

public final class TicketCodec {

    public static final Codec codec = new Codec(null);

    public static final Charset UTF8 = Charset.forName("utf-8");

    public static final class Codec {
        public Codec() {
        }

        public Codec(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String decodeTicketId(String ticketHash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
            Intrinsics.checkNotNullParameter(ticketHash, "ticketHash");

            byte[] bytes;
            try {
                // Tries the URL-safe alphabet first and the default alphabet if that throws; if
                // both throw, the method returns null.
                bytes = Base64.decode(ticketHash, Base64.URL_SAFE);
            } catch (Exception ex) {
                try {
                    bytes = Base64.decode(ticketHash, Base64.DEFAULT);
                } catch (Exception ex2) {
                    bytes = null;
                }
            }
            if (bytes == null) return null;

            // Layout is the id (16 bytes, or more for a longer id), the first ':' from index 16 on
            // and a 12-byte checksum, so at least 29 bytes are needed; bytes past the checksum are
            // ignored.
            int idLength = new String(bytes, StandardCharsets.ISO_8859_1).indexOf(':', 16);
            if (idLength < 0 || bytes.length < idLength + 13) return null;

            byte[] idPart = Arrays.copyOf(bytes, idLength);
            byte[] checksum = new byte[12];
            System.arraycopy(bytes, idLength + 1, checksum, 0, checksum.length);
            Intrinsics.checkNotNullExpressionValue(idPart, "ticketIdBytes");
            // Compared against the first 12 bytes of the salted MD5 over the id bytes, as
            // encodeTicketId writes them.
            byte[] calculated = md5Digest(idPart).digest();
            byte[] calculatedChecksum = Arrays.copyOf(calculated, 12);

            if (!Arrays.equals(checksum, calculatedChecksum)) return null;

            return new String(bytes, 0, idLength, getUTF8());
        }

        public final String encodeTicketId(String ticketId) throws NoSuchAlgorithmException, UnsupportedEncodingException {
            Intrinsics.checkNotNullParameter(ticketId, "ticketId");

            String objectIdHex = StringsKt.padStart(ticketId, 16, '0');
            Charset charset = Charset.defaultCharset();
            Intrinsics.checkNotNullExpressionValue(charset, "defaultCharset()");
            byte[] niceObjectId = objectIdHex.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(niceObjectId, "this as java.lang.String).getBytes(charset)");

            // Must be fed here, before niceObjectId is rebuilt with the colon, because the digest
            // covers only the id bytes.
            MessageDigest algorithm = md5Digest(niceObjectId);

            // room for the id (16 bytes or more), a colon and 12 bytes of MD5
            niceObjectId = (objectIdHex + ":").getBytes(Charset.defaultCharset());
            // copyOf zero-fills 12 bytes after the colon; with a 16-byte id the colon lands at
            // index 16 and the code is 29 bytes, as decoding expects.
            niceObjectId = Arrays.copyOf(niceObjectId, niceObjectId.length + 12);
            // the first 12 digest bytes go right after the colon
            System.arraycopy(algorithm.digest(), 0, niceObjectId, niceObjectId.length - 12, 12);
            // A 16-byte id's 29 bytes encode to 40 characters ending in one '=' pad. Without
            // NO_WRAP the output also ends with a line terminator.
            String ticketIdentifier = Base64.encodeToString(niceObjectId, Base64.URL_SAFE);
            Intrinsics.checkNotNullExpressionValue(ticketIdentifier, "encodeToString(finalHash, Base64.URL_SAFE)");
            return ticketIdentifier;
        }

        public final MessageDigest md5Digest(byte[] data) throws NoSuchAlgorithmException {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            // The salt goes after the data. Encode and decode both build their digests here, so
            // they agree only while they share it.
            messageDigest.update(HashSalt.Companion.getBytes());

            MessageDigest messageDigest2 = messageDigest;
            Intrinsics.checkNotNullExpressionValue(messageDigest2, "messageDigest");
            return messageDigest2;
        }

        public final String md5Hex(String input) {
            try {
                Intrinsics.checkNotNullParameter(input, "input");

                MessageDigest md = MessageDigest.getInstance("MD5");

                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] messageDigest = md.digest(input.getBytes(charset));
                // toString(16) drops leading zero digits; 32 is the hex length of a 16-byte
                // digest.
                String digest = new BigInteger(1, messageDigest).toString(16);
                Intrinsics.checkNotNullExpressionValue(digest, "BigInteger(1, md.digest(…yteArray())).toString(16)");
                return StringsKt.padStart(digest, 32, '0');
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Static forms of the codec for callers that name the class: encode and decode a ticket id, and read a
     * Base64 share code (URL-safe alphabet first, then the default one) as UTF-8 text.
     */
    public static String encodeTicketId(String ticketId) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return codec.encodeTicketId(ticketId);
    }

    public static String decode(String ticketHash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return codec.decodeTicketId(ticketHash);
    }

    public static String fromBase64(String value) {
        byte[] bytes;
        try {
            bytes = Base64.decode(value, Base64.URL_SAFE);
        } catch (IllegalArgumentException ex) {
            bytes = Base64.decode(value, Base64.DEFAULT);
        }
        return new String(bytes, UTF8);
    }

    public static final Charset getUTF8() {
        return UTF8;
    }

}
