package app.ticket.jalvedor;

/**
 * Builder interface of a ticket controls model.
 */
public interface TicketControlsBuilder {

  //region Builder methods

  TicketControlsBuilder id(CharSequence key);

  /**
   * Toggles whether the controls accept input.
   */
  TicketControlsBuilder enabled(boolean enabled);
}
