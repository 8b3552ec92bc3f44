/*
 * Holds one banner rule whose three criteria are all optional and default to null.
 */
package app.config

import fortuna.core.config.data.KycDepositRule

data class KycBannerRule(
    val phase: String? = null,
    val ageVerificationProcess: String? = null,
    val deposit: KycDepositRule? = null,
)
