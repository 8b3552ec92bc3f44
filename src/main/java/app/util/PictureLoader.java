/*
 * Turns picture ids into CMS picture URLs and loads those URLs into image views with Glide,
 * showing a progress bar while each load runs. The base URL is the "cms" endpoint of the
 * configuration in ConfigurationHolder, read on every call. lookup and buildPictureUrl choose the
 * size segment from the screen density, and buildSizedPictureUrl takes it from the caller. Both
 * end in composePictureUrl. loadImage shows the bar, then either starts a Glide request whose
 * ProgressListener hides the bar when the load ends, or hides the bar at once when no
 * configuration is loaded. The static *WithDefaults methods take a defaults mask and then pass the
 * call on.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import melnotro.resources.ResourceRepository;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.text.StringsKt;

import org.koin.core.Koin;

public final class PictureLoader implements ResourceRepository, KoinComponent {
    public static final PictureLoader INSTANCE = new PictureLoader();

    @Override
    public String lookup(String str) {
        Intrinsics.checkNotNullParameter(str, "resourceId");
        // lookup has no Context parameter, so it resolves one from Koin, using u() when this is an
        // org.koin.core.component.KoinScopeComponent.
        Context context = (Context) ((Object) this instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The Context only selects the density bucket; the base URL still comes from
        // ConfigurationHolder.
        String url = buildPictureUrl(context, str);
        // A missing configuration, a missing endpoint or a null context gives an empty string
        // instead of null, so ResourceRepository callers always get a String back.
        if (url == null) {
            return "";
        }
        return url;
    }

    @Deprecated
    public final String buildPictureUrl(Context context, String pictureId) {
        if (context == null) {
            return null;
        }
        ConfigurationHolder holder = ConfigurationHolder.INSTANCE;
        AppConfiguration appConfiguration = holder.getConfiguration();
        // When configuration is missing, a null base URL goes on to composePictureUrl, which then
        // returns null.
        return composePictureUrl(appConfiguration != null ? appConfiguration.getEndpointUrl("cms") : null, getDensityBucket(context), pictureId);
    }

    public final String buildSizedPictureUrl(Context context, String pictureId, String size) {
        Intrinsics.checkNotNullParameter(size, "size");
        if (context == null) {
            return null;
        }
        ConfigurationHolder holder = ConfigurationHolder.INSTANCE;
        AppConfiguration appConfiguration = holder.getConfiguration();
        // Works like buildPictureUrl, except that size is the caller's value and is used as given
        // instead of being chosen from the density.
        return (composePictureUrl(appConfiguration != null ? appConfiguration.getEndpointUrl("cms") : null, size, pictureId));
    }

    public final String composePictureUrl(String pictureBaseUrl, String size, String pictureId) {
        Intrinsics.checkNotNullParameter(size, "size");
        // Both a base URL and an id are needed. If either one is null the result is null, and no
        // partial URL is built.
        if (pictureBaseUrl == null || pictureId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(pictureBaseUrl);
        // StringsKt.u(...) picks between adding picture/ and /picture/. Either way, size "small" and id
        // "42" end the URL with picture/small/42.
        sb.append(StringsKt.endsWith(pictureBaseUrl, "/", false) ? "picture/" : "/picture/");
        sb.append(size);
        sb.append("/");
        sb.append(pictureId);
        return sb.toString();
    }

    public final String getDensityBucket(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // The thresholds are 640 and above gives "original", above 320 gives "medium", and
        // anything else gives "small". For example, 480 dpi gives "medium", and exactly 320 dpi
        // gives "small".
        return (dpi >= 640) ? "original" : dpi > 320 ? "medium" : "small";
    }


    public final void loadImage(ImageView imageView, ContentLoadingProgressBar progressBar, String pictureUrl, com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");

        // The bar is shown before the configuration check, so both branches below have to lead to
        // a hide().
        progressBar.show();
        // Without configuration no request starts and no ProgressListener is attached, so the bar
        // is hidden again here.
        if (ConfigurationHolder.INSTANCE.getConfiguration() != null) {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(diskCacheStrategy);
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().diskCac…rategy(diskCacheStrategy)");
            com.bumptech.glide.request.RequestOptions requestOptions = options;

            // CenterCrop comes first, so the corners are rounded on the cropped bitmap. A radius
            // of 0 or less only sets the disk cache strategy.
            if (cornerRadius > 0) {
                requestOptions = options.transform(new CenterCrop(), new RoundedCorners(cornerRadius));
                Intrinsics.checkNotNullExpressionValue(requestOptions, "options.transforms(Cente…dCorners(roundedCorners))");
            }

            // Glide.with binds the request to the lifecycle of the image view's context.
            com.bumptech.glide.Glide.with(imageView.getContext()).load(pictureUrl)
                    .apply(requestOptions)

                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .listener(new ProgressListener(progressBar))
                    .into(imageView);
        } else {
            progressBar.hide();
        }
    }

    public final void loadImageFromContext(ImageView imageView, ContentLoadingProgressBar progressBar, String pictureId, com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy, int cornerRadius) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");

        // pictureUrl is null here when the context or configuration is missing. loadImage still
        // shows the bar and passes the null on.
        String pictureUrl = buildPictureUrl(imageView.getContext(), pictureId);
        loadImage(imageView, progressBar, pictureUrl, diskCacheStrategy, cornerRadius);
    }

    public static void loadImageWithDefaults(PictureLoader pictureLoader, ImageView imageView, ContentLoadingProgressBar contentLoadingProgressBar,
                                             String pictureUrl, com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy, int cornerRadius, int defaultsMask, Object marker) {

        // Bit 16 of defaultsMask marks cornerRadius as left at its default. The radius then
        // becomes 0, which means no crop or rounding. For example, mask 16 with radius 12 loads
        // with radius 0.
        if ((defaultsMask & 16) != 0) {
            cornerRadius = 0;
        }
        pictureLoader.loadImage(imageView, contentLoadingProgressBar, pictureUrl, diskCacheStrategy, cornerRadius);
    }

    public static void loadImageFromContextWithDefaults(PictureLoader pictureLoader, ImageView imageView, ContentLoadingProgressBar contentLoadingProgressBar,
                                                        String pictureId, com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy, int cornerRadius, int defaultsMask, Object marker) {
        if ((defaultsMask & 16) != 0) {
            cornerRadius = 0;
        }
        pictureLoader.loadImageFromContext(imageView, contentLoadingProgressBar, pictureId, diskCacheStrategy, cornerRadius);
    }

    @Override
    public Koin getKoin() {
        // Resolves the Koin instance through KoinComponent's default implementation; lookup reads
        // its Context from this instance's root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
