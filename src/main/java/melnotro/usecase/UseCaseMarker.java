/*
 * Empty interface with no methods, usable only as a type tag.
 */
package melnotro.usecase;

public interface UseCaseMarker {
}
