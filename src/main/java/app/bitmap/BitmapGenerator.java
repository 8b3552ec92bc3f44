/*
 * Contract for producing an Android Bitmap from a given Context.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapGenerator {
  Bitmap generate(Context arg1);
}
