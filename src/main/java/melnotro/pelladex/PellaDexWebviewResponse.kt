/*
 * Pairs a nullable jalvedorUid with a nullable command string, compared by value.
 */
package melnotro.pelladex

data class PellaDexWebviewResponse(
	val jalvedorUid: String?,
	val command: String?
)
