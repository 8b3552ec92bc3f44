package melnotro.prematchbetslip

/**
 * Built from UrlResolver.java (its suspend resolve in the decompiled Continuation form) under the name
 * its Kotlin callers use: resolves the URL stored under key for the given type.
 */
interface UrlResolver {
    suspend fun resolveUrl(type: String, key: String): UrlResult
}
