/*
 * Turns the messages of a ticket operation into one newline-separated, translated error text.
 * Messages are copied, sorted by priority and filtered by an optional set of excluded ids. Then
 * each one is translated through TranslationsRepository using its betSysId, or its errorItemId
 * when betSysId is null.
 */
package cz.pelvalin.fortuna.utils

import android.content.Context
import app.util.OrderComparators
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.ticket.TicketMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object TicketInteractionHelper : KoinComponent {

    private val translationsRepository by inject<TranslationsRepository>()

    /**
     * Same as buildErrorMessage with nothing excluded.
     */
    fun buildErrorMessageAll(
        context: Context,
        data: List<TicketMessage>?
    ): StringBuilder = buildErrorMessage(context, data, null)

    fun buildErrorMessage(
        context: Context,
        data: List<TicketMessage>?,
        excludeIds: IntArray?
    ): StringBuilder {
        // For these codes, the first parameter decides between the "can bet" and "cannot bet"
        // texts.
        val limitErrorCodes = intArrayOf(370, 372, 373)

        val sb = StringBuilder()
        // The list is copied, so sorting does not reorder the caller's list; a null or empty list
        // returns an empty builder.
        var messagesData = data?.toMutableList()
        if (!messagesData.isNullOrEmpty()) {
            messagesData.sortWith(OrderComparators.priorityOrder)
            for (error in messagesData) {
                // A message with no betSysId is tested as -1, so it is excluded only if excludeIds
                // contains -1.
                val excludeId = excludeIds != null && excludeIds.contains(error.betSysId ?: -1)
                if (excludeIds != null && excludeId) {
                    continue
                }
                if (sb.isNotEmpty()) {
                    sb.append("\n")
                }
                val errorId = error.betSysId ?: error.errorItemId
                if (errorId != null) {
                    if (limitErrorCodes.contains(errorId)) {
                        val messageParams = error.transformParams()
                        if (messageParams.isNotEmpty()) {
                            // check if amount is possible or not
                            val amount = try {
                                // "150" gives true and the canbet text with "150"; "0" gives false
                                // and "abc" throws and gives false, both selecting cannotbet.
                                val amount = messageParams[0]?.toFloat()
                                amount != 0f
                            } catch (e: NumberFormatException) {
                                false
                            }
                            val errorText =
                                if (amount) translationsRepository.getTranslationWithArg("ticket.error.limits.canbet", messageParams[0])
                                else translationsRepository.getTranslation("ticket.error.limits.cannotbet")
                            sb.append(translationsRepository.formatTranslationWithCount(key = "betsys.invoker.errorcode", errorCode = errorId, errorText))
                        } else {
                            sb.append(translationsRepository.getTranslationWithCount(key = "betsys.invoker.errorcode", errorCode = errorId))
                        }
                    } else if (errorId == 383) {
                        // Returns at once, so messages sorted after a 383 are never added.
                        return sb.append(translationsRepository.getTranslationWithCount(key = "betsys.invoker.errorcode", errorCode = errorId))
                    } else {
                        // Other codes pass all transformed parameters as format arguments to the
                        // translation.
                        val messageText = error.transformParams()
                        sb.append(
                            translationsRepository.formatTranslationWithCount(
                                key = "betsys.invoker.errorcode",
                                errorCode = errorId, *messageText
                            )
                        )
                    }
                }
            }
        }
        return sb
    }
}
