/*
 * Carries overask state for a jalvedor: its ids and numbers, expiry, status, messages, and
 * restrictions on stake and multiplicity.
 */
package app.jalvedor.data

import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.model.jalvedor.OveraskStatus
import org.joda.time.DateTime

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset.
 */
data class OveraskData(
    val jalvedorId: String? = null,
    val jalvedorNumbers: List<String>? = null,
    val expires: DateTime? = null,
    val multiplicityRestriction: Int? = null,
    val overaskStatusId: String? = null,
    val authorizationId: String? = null,
    val overaskStatus: OveraskStatus? = null,
    val messages: List<JalvedorMessage>? = null,
    val stakeRestriction: StakeStructureData? = null,
    val jalvedor: Jalvedor2? = null
)
