/*
 * Declares an empty generic interface with one type parameter and no members.
 */
package melnotro.yy;

public interface c<R> {
}
