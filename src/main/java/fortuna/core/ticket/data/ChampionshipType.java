/*
 * Two-state switch for a championship setting on ticket data: OFF or ON.
 */
package fortuna.core.ticket.data;

public enum ChampionshipType {
  OFF,

  ON
}
