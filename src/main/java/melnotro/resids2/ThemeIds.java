/*
 * Two compile-time int constants named for a light theme and a dark theme, so their values are
 * copied into the code that reads them.
 */
package melnotro.resids2;

public final class ThemeIds {
    public static final int lightThemeId = 2131100724;
    public static final int darkThemeId = 2131100725;
}
