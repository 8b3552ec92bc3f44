/*
 * Three ticket origin constants; each passes a code string that the constructor does not store.
 */
package cz.pelvalin.fortuna.model.ticket;

public enum TicketOrigin {
  SB("SB"),
  SSBT("SSBT"),
  EM("EM");

  TicketOrigin(String code) {}
}
