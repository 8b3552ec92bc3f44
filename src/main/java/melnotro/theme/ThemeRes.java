package melnotro.theme;

/**
 * Constant id not taken from generated resources, so it has to be kept in step with them.
 */
public final class ThemeRes {
    // raw resource id
    public static final int THEME_ID = 2132083017;
}
