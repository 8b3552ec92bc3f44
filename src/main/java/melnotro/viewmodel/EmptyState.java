/*
 * Empty class with no fields and one no-argument constructor.
 */
package melnotro.viewmodel;

public final class EmptyState {
   public EmptyState() {
   }
}
