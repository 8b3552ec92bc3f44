/*
 * Turns a Base64 string into a Bitmap by decoding the text to bytes and the bytes to an image.
 * When memory runs out, it logs the error and returns null.
 */
package app.home.model2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.bitmap.BitmapDecoder;
import app.logging.FileLogger;
import kotlin.jvm.internal.Intrinsics;

public final class Base64BitmapDecoder implements BitmapDecoder {

    public static final int $stable = 0;

    @Override
    public Bitmap decode(String base64) {
        Bitmap decoded;
        Intrinsics.checkNotNullParameter(base64, "base64");
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray also returns null when the bytes are not a decodable image.
            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (OutOfMemoryError error) {
            FileLogger.Companion.logError("Base64DecoderImpl", "Unable to decode base64 bitmap", error);
            decoded = null;
        }
        return decoded;
    }
}
