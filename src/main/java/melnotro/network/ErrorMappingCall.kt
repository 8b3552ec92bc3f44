/*
 * Wraps a Retrofit call so asynchronous failures reach the caller as application exceptions.
 * enqueue installs ErrorMappingCallback, which passes successful responses through and sends
 * non-2xx responses and transport failures to resolveFailure. resolveFailure reads the request's
 * Invocation tag to find an ErrorHandler annotation on the service method and builds its mapper.
 * mapThrowable then prefers that mapper for HTTP errors, otherwise building an ApiException from
 * the parsed error body. Synchronous execute goes straight to the delegate with no mapping.
 */
package melnotro.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.pelvalin.fortuna.services.rest.exception.UnexpectedException
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import melnotro.apierror.ApiError
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Call wrapper that turns failures into application exceptions.
 *
 * @property delegate wrapped call
 */
internal class ErrorMappingCall(
    private val delegate: Call<Any>
) : Call<Any> {

    /**
     * Cloning wraps the delegate's clone so the copy keeps error mapping.
     */
    override fun clone(): ErrorMappingCall = ErrorMappingCall(delegate.clone())

    override fun execute(): Response<Any> = delegate.execute()

    override fun enqueue(callback: Callback<Any>) {
        // The callback keeps this call so it can reach the private resolveFailure.
        this.delegate.enqueue(ErrorMappingCallback(callback, this))
    }

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Maps a throwable to an application exception.
     *
     * @param throwable failure to map
     * @param customErrorHandler optional mapper for HTTP errors
     * @return mapped exception
     */
    private fun mapThrowable(
        throwable: Throwable,
        customErrorHandler: ExceptionMapper?
    ): Exception =
        when (throwable) {
            is IOException -> NoInternetException(delegate.request().toString())
            is HttpException -> {
                // A non-null mapper result wins; a null result falls back to the generic
                // ApiException below.
                val customException = customErrorHandler?.mapException(throwable)
                if (customException != null) {
                    customException
                } else {
                    val code = throwable.code()
                    // The body is parsed as a JSON array of arrays of ApiError; any parse
                    // exception is swallowed so a malformed body yields null instead of a new
                    // failure.
                    val errorsAsString = throwable.response()?.errorBody()?.let {
                        @Suppress("TooGenericExceptionCaught")
                        try {
                            // TypeToken keeps the nested generic type that erasure would otherwise
                            // lose for Gson.
                            val type = object : TypeToken<List<List<ApiError>>>() {}.type
                            Gson().fromJson<List<List<ApiError>>>(it.charStream(), type)
                        } catch (exception: Exception) {
                            null
                        }
                    }
                    // Nested lists are flattened, e.g. [[a],[b,c]] becomes [a,b,c]; a missing or
                    // unparsable body gives an empty list.
                    ApiException(
                        code,
                        throwable.response(),
                        errorsAsString?.flatten() ?: emptyList()
                    )
                }
            }
            else -> {
                UnexpectedException(throwable)
            }
        }

    /**
     * Resolves the exception for a failed call, using the mapper declared
     * by the method's [ErrorHandler] annotation when there is one.
     *
     * @param call failed call
     * @param throwable failure
     * @return mapped exception
     */
    private fun resolveFailure(call: Call<Any>, throwable: Throwable): Exception {
        // Retrofit tags requests it builds with an Invocation holding the service method and its
        // arguments; without the tag no custom mapper is used.
        val invocation = call.request().tag(
            Invocation::class.java
        )
        val method = invocation?.method()
        val annotation = method?.getAnnotation(ErrorHandler::class.java)
        val customErrorHandler = try {
            // The first constructor of the annotation's class gets the invocation's argument list
            // as one argument; reflection errors or a class that is not an ExceptionMapper fall
            // back to null.
            val customException = annotation?.value?.java?.constructors?.firstOrNull()
            if (invocation != null && customException != null) {
                customException.newInstance(invocation.arguments())
                        as ExceptionMapper
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
        return mapThrowable(throwable, customErrorHandler)
    }

    /**
     * Callback that reports unsuccessful responses and failures as mapped exceptions.
     *
     * @param callback wrapped callback
     * @param errorMappingCall call used to map failures
     */
    class ErrorMappingCallback(
        private val callback: Callback<Any>,
        private val errorMappingCall: ErrorMappingCall
    ) : Callback<Any> {
        override fun onFailure(call: Call<Any>, exception: Throwable) {
            callback.onFailure(call, errorMappingCall.resolveFailure(call, exception))
        }

        /**
         * Retrofit delivers non-2xx responses here, so they are rewrapped as HttpException to
         * follow the same mapping path as transport failures.
         */
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful) {
                callback.onResponse(call, response)
            } else {
                callback.onFailure(
                    call,
                    errorMappingCall.resolveFailure(call, HttpException(response))
                )
            }
        }
    }
}
