package melnotro.executor;

public final class ThemeResources {
    /**
     * Compile-time constant: callers get the value inlined, so changing it requires recompiling
     * them.
     */
    public static final int themeResId = 2132017227;

}
