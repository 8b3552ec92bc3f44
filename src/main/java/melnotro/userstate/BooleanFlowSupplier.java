package melnotro.userstate;

import melnotro.d00.c;

/**
 * Single-method supplier whose invoke returns a c of Boolean values.
 */
public interface BooleanFlowSupplier {
    c<Boolean> invoke();
}
