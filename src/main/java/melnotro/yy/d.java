/*
 * Immutable three-part version packed into one int at 8 bits per part, so ordering, equality and
 * hashing all reduce to that packed value. Construction rejects any part outside 0 to 255. A
 * shared static instance holds the value returned by e.a().
 */
package melnotro.yy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class d implements Comparable<d> {
    public static final a_2 e_3 = new a_2(null);
    public static final d f = e.a();
    public final int a;
    public final int b;
    public final int d;
    public final int c;

    public d(int major, int minor, int patch) {
        this.a = major;
        this.b = minor;
        this.c = patch;
        // For 1.8.10 this gives (1 << 16) + (8 << 8) + 10 = 65536 + 2048 + 10 = 67594.
        this.d = f(major, minor, patch);
    }

    // Packs the three components into one comparable int, one byte each
    public final int f(int major, int minor, int patch) {
        boolean inRange;
        IntRange intRange = new IntRange(0, 255);
        boolean expected = true;
        if (intRange.contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch)) {
            inRange = true;
        } else {
            inRange = false;
        }
        // The two flags reduce to a plain test: the parts are packed only when all three lie in
        // 0..255, and otherwise the method throws.
        if (expected == inRange) {
            return (major << 16) + (minor << 8) + patch;
        }
        throw new IllegalArgumentException(("Version components are out of range: " + major + '.' + minor + '.' + patch).toString());
    }

    @Override
    public int compareTo(d other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values lie between 0 and 16777215, so this subtraction cannot overflow and its
        // sign gives the order.
        return this.d - other.d;
    }

    @Override
    public boolean equals(Object obj) {
        d other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof d) {
            other = (d) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        // Packing is one-to-one within the allowed ranges, so equal packed values mean all three
        // parts match.
        if (this.d == other.d) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.d;
    }

    @Override
    public String toString() {
        return this.a + "." + this.b + "." + this.c;
    }

    public static final class a_2 {
        public a_2() {
        }

        public a_2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
