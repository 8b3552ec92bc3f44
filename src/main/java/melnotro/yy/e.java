/*
 * Singleton holder whose static factory builds a new d for 1.8.10.
 */
package melnotro.yy;

public final class e {
    public static final e a = new e();

    public static final d a() {
        return new d(1, 8, 10);
    }
}
