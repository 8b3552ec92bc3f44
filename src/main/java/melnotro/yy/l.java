/*
 * Singleton whose only override makes toString return kotlin.Unit.
 */
package melnotro.yy;

public final class l {
    public static final l a = new l();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
