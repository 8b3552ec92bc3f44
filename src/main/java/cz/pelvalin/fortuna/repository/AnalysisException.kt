/*
 * Maps a caught Throwable to a plain failure Outcome<Analysis> built by Outcome.factory.failure().
 */
package cz.pelvalin.fortuna.repository

import melnotro.matchpreview.Analysis
import melnotro.result.Outcome

@Suppress("UnusedParameter")
private suspend fun analysisException(throwable: Throwable): Outcome<Analysis> {
    return Outcome.factory.failure()
}
