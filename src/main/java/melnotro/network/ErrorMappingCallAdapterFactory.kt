/*
 * Tells Retrofit to use CallWithErrorHandlingAdapter for service methods returning Call with
 * exactly one type argument. That adapter wraps the adapter Retrofit would otherwise pick. Any
 * other return type gets null, so Retrofit tries its remaining factories.
 */
package melnotro.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory that wraps calls with error handling.
 */
class ErrorMappingCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, Call<*>>? {

        if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {

            val upperBound = returnType.actualTypeArguments.size == 1

            if (upperBound) {
                // nextCallAdapter skips this factory, so the wrapped adapter comes from factories
                // after it.
                val wrappedAdapter = retrofit.nextCallAdapter(this, returnType, annotations)

                @Suppress("UNCHECKED_CAST")
                return CallWithErrorHandlingAdapter(wrappedAdapter as CallAdapter<Any?, Call<*>>)
            }
        }

        return null
    }
}
