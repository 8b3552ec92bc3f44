/*
 * Holds a single shared instance and declares no other members.
 */
package melnotro.yy;

public final class k {
    public static final k a = new k();
}
