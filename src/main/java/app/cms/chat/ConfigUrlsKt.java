/*
 * Looks up a named web view URL in the app configuration and passes it through
 * UrlUtilsKt.appendUtmParams.
 */
package app.cms.chat;

import app.config.AppConfiguration;
import app.util.UrlUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ConfigUrlsKt {
  public static final String getWebViewUrl(AppConfiguration appConfiguration, String webView) {
    Intrinsics.checkNotNullParameter(appConfiguration, "<this>");
    Intrinsics.checkNotNullParameter(webView, "webView");

    Map<String, String> webViews = appConfiguration.getWebViews();
    // A missing map and a missing key both give null, and that null is still handed to
    // appendUtmParams.
    String url = webViews != null ? webViews.get(webView) : null;
    return UrlUtilsKt.appendUtmParams(url);
  }
}
