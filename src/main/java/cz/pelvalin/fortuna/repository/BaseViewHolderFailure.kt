/*
 * Maps any throwable to an argument-less Outcome.error typed for BaseViewHolder, whatever it
 * holds.
 */
package cz.pelvalin.fortuna.repository

import melnotro.viewholders.BaseViewHolder
import melnotro.result.Outcome

class BaseViewHolderFailure {
    suspend operator fun invoke(throwable: Throwable) =
        Outcome.error<BaseViewHolder>()
}
