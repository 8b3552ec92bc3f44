package melnotro.prematchbetslip

/**
 * Built from UrlResult.java under the names its Kotlin callers use (SuccessResult, MissingResult,
 * ErrorResult). One outcome of resolving the URL stored under urlKey.
 */
sealed class UrlResult {
    data class ErrorResult(val urlKey: String) : UrlResult() {
        override fun toString(): String = "Error(urlKey=$urlKey)"
    }

    /** No URL under the key; alternativeUrl is the web-view fallback, if any. */
    data class MissingResult(val urlKey: String, val alternativeUrl: String?) : UrlResult() {
        override fun toString(): String = "Missing(urlKey=$urlKey, alternativeUrl=$alternativeUrl)"
    }

    /** url may be null even on success. */
    data class SuccessResult(val urlKey: String, val url: String?) : UrlResult() {
        /** The resolved URL (the cashier reads it under this name). */
        val data: String? get() = url

        override fun toString(): String = "Success(urlKey=$urlKey, url=$url)"
    }
}
