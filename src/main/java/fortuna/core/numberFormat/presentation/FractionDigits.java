/*
 * Lists four constants, ZERO through THREE, as named choices with no behavior of their own.
 */
package fortuna.core.numberFormat.presentation;

public enum FractionDigits {
    ZERO, ONE, TWO, THREE
}
