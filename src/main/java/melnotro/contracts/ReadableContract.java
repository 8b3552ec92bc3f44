/*
 * Empty sub-interface of BaseContract that declares nothing beyond what it inherits.
 */
package melnotro.contracts;

public interface ReadableContract extends BaseContract {
}
