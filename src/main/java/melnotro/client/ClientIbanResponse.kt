/*
 * Wraps an IBAN request result, exposing its outcome only through isError.
 */
package melnotro.client

data class ClientIbanResponse(
    private val result: Boolean = false,
    val message: String? = null
) {
    val isError: Boolean get() = !result
}
