package melnotro.translations

import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.ticket.texts.TicketTexts

/**
 * The credit slip deposit texts (TicketTexts) read from the translations. Written from its one
 * construction in integrationModule; the keys are the texts' names under "ssbt.creditslip.", as no
 * caller names them.
 */
class TranslationTicketTexts(private val translations: TranslationsRepository) : TicketTexts {
    override fun getCodeHint(): String = translations.translate("ssbt.creditslip.codeHint")

    override fun getDepositAgainButton(): String = translations.translate("ssbt.creditslip.depositAgainButton")

    override fun getDepositButton(): String = translations.translate("ssbt.creditslip.depositButton")

    override fun getErrorInfo(): String = translations.translate("ssbt.creditslip.errorInfo")

    override fun getErrorInfoDailyLimit(): String = translations.translate("ssbt.creditslip.errorInfoDailyLimit")

    override fun getErrorInfoInvalidTicket(): String = translations.translate("ssbt.creditslip.errorInfoInvalidTicket")

    override fun getErrorTitle(): String = translations.translate("ssbt.creditslip.errorTitle")

    override fun getFormInvalidInput(): String = translations.translate("ssbt.creditslip.formInvalidInput")

    override fun getPinButton(): String = translations.translate("ssbt.creditslip.pinButton")

    override fun getPinInfo(): String = translations.translate("ssbt.creditslip.pinInfo")

    override fun getPinTitle(): String = translations.translate("ssbt.creditslip.pinTitle")

    override fun getScanButton(): String = translations.translate("ssbt.creditslip.scanButton")

    override fun getScanInfo(): String = translations.translate("ssbt.creditslip.scanInfo")

    override fun getSuccessInfo(): String = translations.translate("ssbt.creditslip.successInfo")

    override fun getSuccessTitle(): String = translations.translate("ssbt.creditslip.successTitle")

    override fun getTicketIdHint(): String = translations.translate("ssbt.creditslip.ticketIdHint")
}
