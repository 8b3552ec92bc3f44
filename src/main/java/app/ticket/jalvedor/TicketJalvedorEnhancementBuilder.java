package app.ticket.jalvedor;

import fortuna.core.ticket.data.CurrencyCode;

import melnotro.jalvedor.JalvedorEnhancementInfo;

/**
 * Builder interface of {@link TicketAvailableJalvedorEnhancementModel}.
 */
public interface TicketJalvedorEnhancementBuilder {

  //region Builder methods

  TicketJalvedorEnhancementBuilder ticketTotalWin(Double ticketTotalWin);

  /**
   * The model stores this as its currency.
   */
  TicketJalvedorEnhancementBuilder currencyCode(CurrencyCode currencyCode);

  /**
   * The model stores this as its jalvedor item.
   */
  TicketJalvedorEnhancementBuilder jalvedorEnhancementInfo(JalvedorEnhancementInfo jalvedorEnhancementInfo);

  TicketJalvedorEnhancementBuilder id(CharSequence key);
}
