/*
 * Empty interface that extends RootContract and declares no methods of its own.
 */
package melnotro.contracts;

import melnotro.contractbase.RootContract;

public interface BaseContract extends RootContract {

}
