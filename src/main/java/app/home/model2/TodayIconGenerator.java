/*
 * Draws today's day of the month onto the ic_today icon loaded through SportIcons. If that icon
 * cannot be loaded, a blank square ARGB_8888 bitmap sized by homepage_today_icon_size is used
 * instead, with 18sp text rather than 11sp. The text is anti-aliased, centred and drawn in the
 * quick navigation icon color.
 */
package app.home.model2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import cz.pelvalin.fortuna.ro.R;

import app.bitmap.BitmapGenerator;
import app.util.DimensionUtils;
import app.util.SportIcons;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class TodayIconGenerator implements BitmapGenerator {

    public static final int $stable = 0;

    @Override
    public Bitmap generate(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Bitmap baseBitmap = SportIcons.INSTANCE.loadBitmap(ctx, R.drawable.ic_today);
        int textSize = baseBitmap == null ? 18 : 11;
        Bitmap bitmap = baseBitmap == null
                ? Bitmap.createBitmap(ctx.getResources().getDimensionPixelSize(R.dimen.homepage_today_icon_size), ctx.getResources().getDimensionPixelSize(R.dimen.homepage_today_icon_size), Bitmap.Config.ARGB_8888)
                : baseBitmap;
        Paint paint = new TextPaint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensionUtils.spToPx(ctx, textSize));
        paint.setColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.homepageQuickNavigationIconColor));
        if (bitmap != null) {
            // The text is centred at half the width with its baseline at three quarters of the
            // height, so on a 48 px canvas it sits at x 24 with baseline y 36.
            Canvas canvas = new Canvas(bitmap);
            // Draws the current day of the month onto the icon
            canvas.drawText(String.valueOf(Calendar.getInstance().get(5)),
                    canvas.getWidth() * 0.5f,
                    canvas.getHeight() * 0.75f,
                    paint);
        }
        return bitmap;
    }
}
