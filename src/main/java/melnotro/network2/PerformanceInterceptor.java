/*
 * OkHttp interceptor that measures each call with a Firebase Performance HttpMetric. The metric is
 * keyed by the URL reduced to protocol, host and path, and by the HTTP method. It records the
 * request body size and a "url" attribute, starts before the call proceeds and stops afterwards,
 * adding the response code when one arrives.
 */
package melnotro.network2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

import java.io.IOException;
import java.net.URL;

public final class PerformanceInterceptor implements Interceptor {
    public final FirebasePerformance performanceMonitor;

    public PerformanceInterceptor(FirebasePerformance performanceInstance) {
        this.performanceMonitor = performanceInstance;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Dropping query, port and fragment lets calls that differ only in query parameters share
        // one metric URL.
        URL normalizeUrl = UrlKt.normalizeUrl(request.url().url());
        HttpMetric newHttpMetric = this.performanceMonitor.newHttpMetric(normalizeUrl, request.method());
        RequestBody body = request.body();
        // A request without a body reports 0; OkHttp's contentLength() returns -1 when the length
        // is unknown, and that is recorded as is.
        newHttpMetric.setRequestPayloadSize(body != null ? body.contentLength() : 0);
        newHttpMetric.putAttribute("url", normalizeUrl.toString());
        newHttpMetric.start();
        // If proceed throws, the failed call gets no response code but is still stopped before
        // the exception propagates.
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (IOException e) {
            newHttpMetric.stop();
            throw e;
        }
        newHttpMetric.setHttpResponseCode(response.code());
        newHttpMetric.stop();
        return response;
    }
}
