/*
 * Builds the one-time payment URL. It resolves a base URL from the UrlResolver using fixed segment
 * and series codes, then appends the caller's custom field, a code for the repository's current
 * ticket kind and the net amount as query parameters.
 */
package fortuna.feature.jalvedor.domain

import android.net.Uri
import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.ticket.data.TicketKind
import melnotro.prematchbetslip.UrlResolver
import melnotro.prematchbetslip.UrlResult

class OtpGetUrlUseCase(
    private val urlRepository: UrlResolver,
    private val jalvedorRepository: JalvedorRepository
) {

    private val SEGMENT_CODE = "onetimepayment_native"
    private val GA_SERIES_CODE = "1"

    suspend operator fun invoke(
        netAmount: Double,
        customField1: String
    ): String {

        // Any result other than UrlResult.SuccessResult ends in the RuntimeException below, so
        // callers must handle the throw.
        val urlResult = urlRepository.resolveUrl(SEGMENT_CODE, GA_SERIES_CODE)

        if (urlResult is UrlResult.SuccessResult) {
            val builder = Uri.parse(urlResult.url).buildUpon()

            builder.appendQueryParameter("customField1", customField1)
            builder.appendQueryParameter("customField2", mapKindToCode(jalvedorRepository.getTicketKind()))
            builder.appendQueryParameter("ptNetAmount", netAmount.toString())

            return builder.build().toString()
        } else {
            throw RuntimeException("Error getting URL for OTP")
        }
    }

    /**
     * EGAMES maps to "IVG", LIVE maps to "Live", and every other kind falls back to "PM".
     */
    fun mapKindToCode(kind: TicketKind): String {
        return when (kind) {
            TicketKind.EGAMES -> "IVG"
            TicketKind.LIVE -> "Live"
            else -> "PM"
        }
    }
}
