/*
 * Declares a single content callback that takes a Compose Modifier, a Composer and an int.
 */
package melnotro.herobanner;

public interface ComposableContent {
    void content(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i);
}
