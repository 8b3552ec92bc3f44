// Stand-in for the camera behind the barcode scanner (zxing-android-embedded's BarcodeView): Robolectric has no camera
// frames, so a run feeds one. scan() draws the code as a CODE_128 barcode frame (a luminance image), reads it with the
// view's own decoder (its DecoderFactory, as the view's DecoderThread does with a camera frame) and hands the result to
// the view's result handler as the decoder thread does (message zxing_decode_succeeded), so the screen's callback gets
// it the way it gets a camera scan. Returns false when the decoder reads nothing.
package stubs.device;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class BarcodeCameraStandIn {
    private BarcodeCameraStandIn() {
    }

    public static boolean scan(BarcodeView view, String code) throws Exception {
        BitMatrix matrix = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 120);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource frame = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        Result result = view.getDecoderFactory().createDecoder(new HashMap<>()).decode(frame);
        if (result == null) return false;
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(view);
        Message message = Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(result, null));
        message.sendToTarget();
        return true;
    }
}
