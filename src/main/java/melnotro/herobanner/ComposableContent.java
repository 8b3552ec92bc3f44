package melnotro.herobanner;

public interface ComposableContent {
    /**
     * Draws with the caller's modifier; composer and i come from the caller.
     */
    void content(androidx.compose.ui.b modifier, androidx.compose.runtime.a_2 composer, int i);
}
