/*
 * Supplies the strings for ticket screens: input hints, buttons, and the titles and info texts for
 * the pin, scan, success and error states.
 */
package melnotro.ticket.texts;

public interface TicketTexts {
   String getCodeHint();

   String getDepositAgainButton();

   String getDepositButton();

   String getErrorInfo();

   String getErrorInfoDailyLimit();

   String getErrorInfoInvalidTicket();

   String getErrorTitle();

   String getFormInvalidInput();

   String getPinButton();

   String getPinInfo();

   String getPinTitle();

   String getScanButton();

   String getScanInfo();

   String getSuccessInfo();

   String getSuccessTitle();

   String getTicketIdHint();
}
