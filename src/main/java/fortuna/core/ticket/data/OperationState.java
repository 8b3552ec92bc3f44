/*
 * Three states of an operation: running, stopped or finished.
 */
package fortuna.core.ticket.data;

public enum OperationState {
  RUNNING,
  STOPPED,
  FINISHED,
}
