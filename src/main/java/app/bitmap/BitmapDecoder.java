/*
 * Contract for decoding a string argument into an Android Bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapDecoder {
  Bitmap decode(String arg1);
}
