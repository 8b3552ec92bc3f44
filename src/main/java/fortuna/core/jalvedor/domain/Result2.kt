package fortuna.core.jalvedor.domain

/**
 * The state of one operation: not started, running, failed or done with its data. Written in
 * Kotlin because its callers use the objects (Result2.Idle, Result2.Loading) and its covariance;
 * Result2.java is the decompiled form of the same class.
 */
sealed class Result2<out T> {
    object Idle : Result2<Nothing>()

    object Loading : Result2<Nothing>()

    /** Any failure; Failure is the one that operations produce. */
    open class Error(val exception: Exception) : Result2<Nothing>() {
        override fun equals(other: Any?): Boolean =
            this === other || (other is Error && other.javaClass == javaClass && exception == other.exception)

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Error(exception=$exception)"
    }

    class Failure(exception: Exception = RuntimeException("Error")) : Error(exception)

    data class Success<out T>(val data: T) : Result2<T>() {
        override fun toString(): String = "Data(data=$data)"
    }
}
