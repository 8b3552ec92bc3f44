/*
 * Declares one reset operation that implementers carry out on request.
 */
package melnotro.callbacks2;

public interface Resettable {

    public void reset();
}
