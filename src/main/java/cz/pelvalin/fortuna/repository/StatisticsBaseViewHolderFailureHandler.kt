/*
 * Maps a throwable to a failure Outcome typed for BaseViewHolder, discarding it.
 */
package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome
import melnotro.viewholders.BaseViewHolder

internal suspend fun statisticsBaseViewHolderFailureHandler(throwable: Throwable): Outcome<BaseViewHolder> {
    return Outcome.factory.failure()
}
