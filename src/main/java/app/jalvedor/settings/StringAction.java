package app.jalvedor.settings;

import melnotro.coroutines.c;
import melnotro.util.l;

public interface StringAction {
    /**
     * Single-method callback taking one String value and a continuation.
     */
    Object execute(String value, c<? super l> continuation);
}
