package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import melnotro.mz.m;
import melnotro.mz.o;
import melnotro.r30.a_2;
import melnotro.resources.ResourceRepository;
import melnotro.v8.l;
import melnotro.v8.z;
import melnotro.vz.q;

import org.koin.core.Koin;

/**
 * Holds no state. Every URL built here ends in picture/<size>/<id> under the configured cms
 * endpoint.
 */
public final class PictureLoader implements ResourceRepository, a_2 {
    public static final PictureLoader INSTANCE = new PictureLoader();

    @Override
    public String lookup(String str) {
        m.l(str, "resourceId");
        // lookup has no Context parameter, so it resolves one from Koin, using u() when this is an
        // melnotro.r30.b.
        Context context = (Context) ((Object) this instanceof melnotro.r30.b ? ((melnotro.r30.b) (Object) this).u() : getKoin().i().e()).g(o.b(Context.class), null, null);
        String url = buildPictureUrl(context, str);
        // A missing Context, configuration, cms endpoint or id all give null here, and lookup
        // turns that into an empty string.
        if (url == null) {
            return "";
        }
        return url;
    }

    @melnotro.yy.a_2
    public final String buildPictureUrl(Context context, String pictureId) {
        if (context == null) {
            return null;
        }
        ConfigurationHolder holder = ConfigurationHolder.INSTANCE;
        AppConfiguration appConfiguration = holder.getConfiguration();
        return composePictureUrl(appConfiguration != null ? appConfiguration.getEndpointUrl("cms") : null, getDensityBucket(context), pictureId);
    }

    public final String buildSizedPictureUrl(Context context, String pictureId, String size) {
        m.l(size, "size");
        if (context == null) {
            return null;
        }
        ConfigurationHolder holder = ConfigurationHolder.INSTANCE;
        AppConfiguration appConfiguration = holder.getConfiguration();
        // Same as buildPictureUrl, but the caller's size replaces the density bucket.
        return (composePictureUrl(appConfiguration != null ? appConfiguration.getEndpointUrl("cms") : null, size, pictureId));
    }

    public final String composePictureUrl(String pictureBaseUrl, String size, String pictureId) {
        m.l(size, "size");
        if (pictureBaseUrl == null || pictureId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(pictureBaseUrl);
        // q.u(...) picks between adding picture/ and /picture/. Either way, size "small" and id
        // "42" end the URL with picture/small/42.
        sb.append(q.u(pictureBaseUrl, "/", false, 2, null) ? "picture/" : "/picture/");
        sb.append(size);
        sb.append("/");
        sb.append(pictureId);
        return sb.toString();
    }

    public final String getDensityBucket(Context context) {
        m.l(context, "context");
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // 640 dpi and up gives original, 321 to 639 gives medium, and 320 and below gives small;
        // e.g. 480 dpi gives medium.
        return (dpi >= 640) ? "original" : dpi > 320 ? "medium" : "small";
    }


    public final void loadImage(ImageView imageView, ContentLoadingProgressBar progressBar, String pictureUrl, melnotro.o8.c diskCacheStrategy, int cornerRadius) {
        m.l(imageView, "imageView");
        m.l(progressBar, "progressBar");
        m.l(diskCacheStrategy, "diskCacheStrategy");

        progressBar.j();
        // Without configuration no request starts and no ProgressListener is attached, so nothing
        // later calls e() on the bar.
        if (ConfigurationHolder.INSTANCE.getConfiguration() != null) {
            melnotro.e9.f options = new melnotro.e9.f()
                    .e(diskCacheStrategy);
            m.k(options, "RequestOptions().diskCac…rategy(diskCacheStrategy)");
            melnotro.e9.f requestOptions = options;

            // A zero or negative radius keeps only the disk cache option; otherwise l and z are
            // applied as two transforms, in that order.
            if (cornerRadius > 0) {
                requestOptions = options.f0(new l(), new z(cornerRadius));
                m.k(requestOptions, "options.transforms(Cente…dCorners(roundedCorners))");
            }

            com.bumptech.glide.Glide.with(imageView.getContext()).t(pictureUrl)
                    .a(requestOptions)

                    .C0(melnotro.x8.c.h())
                    .w0(new ProgressListener(progressBar))
                    .u0(imageView);
        }
    }

    public final void loadImageFromContext(ImageView imageView, ContentLoadingProgressBar progressBar, String pictureId, melnotro.o8.c diskCacheStrategy, int cornerRadius) {
        m.l(imageView, "imageView");
        m.l(progressBar, "progressBar");
        m.l(diskCacheStrategy, "diskCacheStrategy");

        String pictureUrl = buildPictureUrl(imageView.getContext(), pictureId);
        loadImage(imageView, progressBar, pictureUrl, diskCacheStrategy, cornerRadius);
    }

    public static void loadImageWithDefaults(PictureLoader pictureLoader, ImageView imageView, ContentLoadingProgressBar contentLoadingProgressBar,
                                             String pictureUrl, melnotro.o8.c diskCacheStrategy, int cornerRadius, int defaultsMask, Object marker) {

        // Bit 16 in defaultsMask replaces the given radius with 0; e.g. mask 24 gives 0 and mask 8
        // keeps it. marker is not read.
        if ((defaultsMask & 16) != 0) {
            cornerRadius = 0;
        }
        pictureLoader.loadImage(imageView, contentLoadingProgressBar, pictureUrl, diskCacheStrategy, cornerRadius);
    }

    public static void loadImageFromContextWithDefaults(PictureLoader pictureLoader, ImageView imageView, ContentLoadingProgressBar contentLoadingProgressBar,
                                                        String pictureId, melnotro.o8.c diskCacheStrategy, int cornerRadius, int defaultsMask, Object marker) {
        if ((defaultsMask & 16) != 0) {
            cornerRadius = 0;
        }
        pictureLoader.loadImageFromContext(imageView, contentLoadingProgressBar, pictureId, diskCacheStrategy, cornerRadius);
    }

    @Override
    public Koin getKoin() {
        return a_2.a_3.a(this);
    }

}
