/*
 * Maps an item's index in a list of a given size onto a multi-stop color gradient.
 * interpolateColor finds which pair of neighbouring stops the index falls between, and blendColor
 * mixes those two stops channel by channel.
 */
package app.util;

import android.graphics.Color;

public final class ColorGradient {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final int interpolateColor(int index, int size, int[] colors) {
            int segmentSize = colors.length - 1;
            // Example: three stops (segmentSize 2) and size 5 give index 3 a position of 6/4 =
            // 1.5, so stop 1 is blended halfway toward stop 2. Index 4 reaches 2 and returns the
            // last stop.
            float position = size > 1 ? (float) (index * segmentSize) / (size - 1) : 0f;

            int segment = (int) position;
            float relativePosition = position - segment;

            return position >= segmentSize ? colors[segmentSize] : blendColor(colors[segment], colors[segment + 1], relativePosition);
        }

        public final int blendColor(
                int startColor,
                int endColor,
                float ratio) {
            if (ratio == 0f) {
                return startColor;
            } else if (ratio == 1f) {
                return endColor;
            } else {
                int sr = Color.red(startColor);
                int sg = Color.green(startColor);
                int sb = Color.blue(startColor);

                int er = Color.red(endColor);
                int eg = Color.green(endColor);
                int eb = Color.blue(endColor);

                int r = (int) (sr + (er - sr) * ratio);
                int g = (int) (sg + (eg - sg) * ratio);
                int b = (int) (sb + ratio * (eb - sb));

                // Color.rgb yields an opaque color, so any alpha in the inputs is dropped.
                return Color.rgb(r & 0xFF, g & 0xFF, b & 0xFF);
            }
        }
    }
}
