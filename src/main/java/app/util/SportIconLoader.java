/*
 * Loads an esport icon into an ImageView through Glide and returns the scoreboard background color
 * it used. That color serves as both the placeholder and the error drawable, so the view shows a
 * plain background until the bitmap arrives or when loading fails.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

public final class SportIconLoader {
    public static final int loadSportIcon(ImageView imageView, String sportResourceId, Context context) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(sportResourceId, "sportResourceId");
        Intrinsics.checkNotNullParameter(context, "context");
        int scoreboardBgColor = SportThemeMapper.INSTANCE.getScoreboardBgColor(context);
        ColorDrawable colorDrawable = new ColorDrawable(scoreboardBgColor);
        // The URL comes only from the esport resources and is null when no resource or
        // configuration exists. ARGB_8888 keeps full color and alpha, and the cross-fade blends
        // the placeholder into the loaded bitmap.
        Glide.with(context).asBitmap().load(SportResourceResolver.INSTANCE.getEsportIconUrl(context, sportResourceId)).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(colorDrawable).error(colorDrawable)).transition(BitmapTransitionOptions.withCrossFade()).into(imageView);
        return scoreboardBgColor;
    }
}
