/*
 * Sets the repository's scheduler enabled flag to the negation of the argument.
 */
package cz.pelvalin.fortuna.repository

internal suspend fun CombinedJalvedorRepository.invokeBoolean(enabled: Boolean) {
    getSchedulerOf(this).setSchedulerEnabled(!enabled)
}
