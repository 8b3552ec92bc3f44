package melnotro.executor;

public final class ThemeResources {
    /**
     * Compile-time constant: callers get the value inlined, so changing it requires recompiling
     * them.
     */
    public static final int themeResId = 2132017227;

    // The format of a bonus multiplier (stringResource(multiplierFormat, value)).
    public static final int multiplierFormat = cz.pelvalin.fortuna.ro.R.string.core_multiplier_format;

}
