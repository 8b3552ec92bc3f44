/*
 * Renders text as a barcode bitmap with ZXing, choosing an EAN-13 or Code 128 writer from the
 * app's own format enum. The text is URI-encoded first and the writer produces a bit matrix. The
 * matrix's first row is then stretched down to the requested height. A writer or argument error
 * yields null instead of a bitmap.
 */
package cz.pelvalin.fortuna.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.Writer;
import kotlin.jvm.internal.Intrinsics;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public final class Barcode {

	public static final Barcode INSTANCE = new Barcode();

	/**
	 * The bitmap's width comes from the matrix rather than from the width argument, while height
	 * is used exactly as given.
	 */
	public static Bitmap createBarcode(String contentTxt, BarcodeFormat barcodeFormat, int width, int height) {
        Intrinsics.checkNotNullParameter(barcodeFormat, "barcodeFormat");
        try {
            Writer writer;
            switch (barcodeFormat) {
            case EAN_13:
                writer = new EAN13Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }

            com.google.zxing.BarcodeFormat format;
            switch (barcodeFormat) {
            case EAN_13:
                format = com.google.zxing.BarcodeFormat.EAN_13;
                break;
            case CODE_128:
                format = com.google.zxing.BarcodeFormat.CODE_128;
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }

            // Uri.encode percent-escapes characters outside the unreserved set, so a space becomes
            // %20 and the barcode carries the escaped text, not the raw input.
            BitMatrix matrix = writer.encode(Uri.encode(contentTxt), format, width, height);
            int bitmapWidth = matrix.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);

            // each column takes its colour from the first row of the matrix
            for(int x = 0; x < bitmapWidth; ++x) {
               int[] column = new int[height];
               Arrays.fill(column, matrix.get(x, 0) ? Color.BLACK : Color.WHITE);
               // A stride of 1 and a width of 1 write the filled array as a single column of
               // height pixels at x.
               bitmap.setPixels(column, 0, 1, x, 0, 1, height);
            }

            return bitmap;
        } catch (WriterException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

	public enum BarcodeFormat {
		EAN_13,
		CODE_128
	}
}
