/*
 * OkHttp interceptor that reports every completed call to ConnectivityRepository as a
 * ResponseResult chosen by status-code range, then returns the response unchanged. A
 * SocketTimeoutException or ConnectException is reported as ConnectionFailure and rethrown. Any
 * other IOException is rethrown without a report. Each result carries the request URL; only
 * ServerError keeps the real status code, and every other subtype reports -1.
 */
package melnotro.network2;

import cz.pelvalin.fortuna.repository.ConnectivityRepository;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public final class ConnectivityInterceptor implements Interceptor {
    public final ConnectivityRepository connectivityRepository;

    /**
     * Each subtype stores its own requestedUrl and overrides getRequestedUrl. The base fields are
     * filled through the constructors below.
     */
    public static abstract class ResponseResult {
        public final String requestedUrl;
        public final int statusCode;

        /**
         * Used for 4xx responses; equals and hashCode compare the URL only, so two 4xx results for
         * one URL are equal whatever their codes.
         */
        public static final class ClientError extends ResponseResult {
            public final String requestedUrl;

            public ClientError(String requestedUrl) {
                // Mask 2 makes the base constructor replace the 0 with -1, so getStatusCode()
                // returns -1.
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ClientError)) {
                    return false;
                }
                // Intrinsics.areEqual is a null-tolerant equals, so two null URLs count as equal.
                return Intrinsics.areEqual(getRequestedUrl(), ((ClientError) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "ClientError(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        /**
         * Built only in the intercept catch block for timeouts and refused connections; its
         * toString label is "Exception", not the class name.
         */
        public static final class ConnectionFailure extends ResponseResult {
            public final String requestedUrl;

            public ConnectionFailure(String requestedUrl) {
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ConnectionFailure)) {
                    return false;
                }
                return Intrinsics.areEqual(getRequestedUrl(), ((ConnectionFailure) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "Exception(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        /**
         * Used for 1xx responses.
         */
        public static final class Informational extends ResponseResult {
            public final String requestedUrl;

            public Informational(String requestedUrl) {
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Informational)) {
                    return false;
                }
                return Intrinsics.areEqual(getRequestedUrl(), ((Informational) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "Info(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        /**
         * Used for 3xx responses.
         */
        public static final class Redirect extends ResponseResult {
            public final String requestedUrl;

            public Redirect(String requestedUrl) {
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Redirect)) {
                    return false;
                }
                return Intrinsics.areEqual(getRequestedUrl(), ((Redirect) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "Redirect(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        /**
         * Used for 5xx responses and the only subtype that keeps the real code, which it stores
         * and also hands to the base.
         */
        public static final class ServerError extends ResponseResult {
            public final String requestedUrl;
            public final int statusCode;

            public ServerError(String requestedUrl, int statusCode) {
                // The three-argument constructor applies no default, so a 503 stays 503.
                super(requestedUrl, statusCode, null);
                this.requestedUrl = requestedUrl;
                this.statusCode = statusCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ServerError)) {
                    return false;
                }
                ServerError serverError = (ServerError) obj;
                // Both URL and code must match; 500 and 503 for the same URL are not equal.
                return Intrinsics.areEqual(getRequestedUrl(), serverError.getRequestedUrl()) && getStatusCode() == serverError.getStatusCode();
            }

            @Override
            public int getStatusCode() {
                return this.statusCode;
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                // Standard 31-multiplier combination; for the same URL, the hashes of codes 500
                // and 503 differ by exactly 3.
                return (getRequestedUrl().hashCode() * 31) + getStatusCode();
            }

            @Override
            public String toString() {
                return "ServerError(requestedUrl=" + getRequestedUrl() + ", code=" + getStatusCode() + ")";
            }
        }

        /**
         * Used for 2xx responses.
         */
        public static final class Success extends ResponseResult {
            public final String requestedUrl;

            public Success(String requestedUrl) {
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                return Intrinsics.areEqual(getRequestedUrl(), ((Success) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "Success(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        /**
         * Used for any code outside 100–599, for example 600.
         */
        public static final class Unknown extends ResponseResult {
            public final String requestedUrl;

            public Unknown(String requestedUrl) {
                super(requestedUrl, 0, 2, null);
                this.requestedUrl = requestedUrl;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Unknown)) {
                    return false;
                }
                return Intrinsics.areEqual(getRequestedUrl(), ((Unknown) obj).getRequestedUrl());
            }

            @Override
            public String getRequestedUrl() {
                return this.requestedUrl;
            }

            @Override
            public int hashCode() {
                return getRequestedUrl().hashCode();
            }

            @Override
            public String toString() {
                return "Unknown(requestedUrl=" + getRequestedUrl() + ")";
            }
        }

        public ResponseResult(String requestedUrl, int statusCode) {
            this.requestedUrl = requestedUrl;
            this.statusCode = statusCode;
        }

        // Status code defaults to -1 when not given
        public ResponseResult(String requestedUrl, int statusCode, int mask, DefaultConstructorMarker marker) {
            // Bit 2 of the mask means the status code was not given; for example, mask 2 with 0
            // stores -1.
            this(requestedUrl, (mask & 2) != 0 ? -1 : statusCode, null);
        }

        public ResponseResult(String requestedUrl, int statusCode, DefaultConstructorMarker marker) {
            this(requestedUrl, statusCode);
        }

        /**
         * ServerError overrides this to return its own field; all other subtypes return -1 from
         * here.
         */
        public int getStatusCode() {
            return this.statusCode;
        }

        public abstract String getRequestedUrl();
    }

    public ConnectivityInterceptor(ConnectivityRepository connectivityRepository) {
        this.connectivityRepository = connectivityRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read before the try so that the catch block can still report the URL.
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            String requestedUrl = request.url().toString();
            int code = response.code();
            // The ranges are checked in order, each half-open, e.g. 204 gives Success, 404 gives
            // ClientError, 503 gives ServerError(url, 503) and 600 gives Unknown.
            ResponseResult responseResult = (100 <= code && code < 200) ? new ResponseResult.Informational(requestedUrl) : (200 <= code && code < 300) ? new ResponseResult.Success(requestedUrl) : (300 <= code && code < 400) ? new ResponseResult.Redirect(requestedUrl) : (400 <= code && code < 500) ? new ResponseResult.ClientError(requestedUrl) : (500 <= code && code < 600) ? new ResponseResult.ServerError(requestedUrl, response.code()) : new ResponseResult.Unknown(requestedUrl);
            // Reported before the response goes back up the chain.
            this.connectivityRepository.handleResponse(responseResult);
            return response;
        } catch (IOException exception) {
            // Only these two failure types are reported; for example, an UnknownHostException
            // passes through silently.
            if (exception instanceof SocketTimeoutException || exception instanceof ConnectException) {
                this.connectivityRepository.handleResponse(new ResponseResult.ConnectionFailure(request.url().toString()));
            }
            // Rethrown so that the caller still sees the failure after it has been reported.
            throw exception;
        }
    }
}
