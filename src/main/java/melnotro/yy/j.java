/*
 * Boxes a long whose bits are treated as unsigned: ordering and text use the unsigned helpers in
 * m, while equality and hashing use the raw bits. For example, -1L prints as 18446744073709551615
 * and orders above 1.
 */
package melnotro.yy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class j implements Comparable {
    public static final a_2 b = new a_2(null);
    public final long a;

    public j(long value) {
        this.a = value;
    }

    public static final j c(long value) {
        return new j(value);
    }

    public static long f(long value) {
        return value;
    }

    public static boolean i(long value, Object obj) {
        // Equal only to another j holding the identical bits, so any other type, including a plain
        // Long, gives false.
        if (!(obj instanceof j) || value != ((j) obj).r()) {
            return false;
        }
        return true;
    }

    public static int m(long value) {
        return Long.hashCode(value);
    }

    public static String q(long value) {
        return m.c(value);
    }

    @Override
    public int compareTo(Object obj) {
        // Casts the argument to j, so comparing with any other type throws ClassCastException.
        return m.a(r(), ((j) obj).r());
    }

    @Override
    public boolean equals(Object obj) {
        return i(this.a, obj);
    }

    @Override
    public int hashCode() {
        return m(this.a);
    }

    public final long r() {
        return this.a;
    }

    @Override
    public String toString() {
        return q(this.a);
    }

    public static final class a_2 {
        public a_2() {
        }

        public a_2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
