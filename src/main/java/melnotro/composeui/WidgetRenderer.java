/*
 * Contract for drawing a widget in its content, empty, error, loading, retry and title states,
 * each call receiving the Composer and an int alongside its own data.
 */
package melnotro.composeui;

import androidx.compose.runtime.Composer;

import melnotro.image.ImageData;
import androidx.compose.ui.text.style.TextOverflow;

public interface WidgetRenderer {
    void renderContent(String str, ImageData imageData, TextOverflow modifier, Integer num, Composer composer, int i);

    void renderEmpty(Composer composer, int i);

    void renderError(Composer composer, int i);

    void renderLoading(Composer composer, int i);

    void renderRetry(Composer composer, int i);

    void renderTitle(String str, Composer composer, int i);
}
