/*
 * Declares an empty final class with no fields or methods.
 */
package melnotro.placeholder2;

public final class EmptyHolder {
}
