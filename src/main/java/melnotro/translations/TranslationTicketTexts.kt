package melnotro.translations

import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.ticket.texts.TicketTexts

/**
 * The credit-slip deposit screens' texts from the app's translations, under the
 * "ssbt.creditslip.deposit." keys (the screen's title key is "ssbt.creditslip.deposit.title"). Each text
 * is looked up when it is read, so a translation update shows on the next screen.
 */
class TranslationTicketTexts(private val translations: TranslationsRepository) : TicketTexts {

    private fun text(key: String) = translations.getTranslation("ssbt.creditslip.deposit.$key")

    override fun getCodeHint() = text("code.hint")

    override fun getDepositAgainButton() = text("again.button")

    override fun getDepositButton() = text("button")

    override fun getErrorInfo() = text("error.info")

    override fun getErrorInfoDailyLimit() = text("error.info.dailyLimit")

    override fun getErrorInfoInvalidTicket() = text("error.info.invalidTicket")

    override fun getErrorTitle() = text("error.title")

    override fun getFormInvalidInput() = text("form.invalidInput")

    override fun getPinButton() = text("pin.button")

    override fun getPinInfo() = text("pin.info")

    override fun getPinTitle() = text("pin.title")

    override fun getScanButton() = text("scan.button")

    override fun getScanInfo() = text("scan.info")

    override fun getSuccessInfo() = text("success.info")

    override fun getSuccessTitle() = text("success.title")

    override fun getTicketIdHint() = text("ticketId.hint")
}
