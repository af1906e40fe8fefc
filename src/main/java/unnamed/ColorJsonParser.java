/*
 * Reads a color as three or four JSON numbers, optionally wrapped in an array, and returns a
 * packed ARGB int.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public final class ColorJsonParser implements JsonValueParser {
    public static final ColorJsonParser INSTANCE = new ColorJsonParser();

    @Override
    public final Object parse(JsonReaderAdapter reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReaderAdapter.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        // Alpha is optional and defaults to 1.0, which becomes 255 after scaling.
        double a = reader.peek() == JsonReaderAdapter.Token.NUMBER ? reader.nextDouble() : 1.0D;

        if (isArray) {
            reader.endArray();
        }

        // If the values are all in the range [0, 1], then assume they are unscaled.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            // Alpha is scaled only together with RGB. For example, r, g, b = 0.5 and a = 200 give
            // argb(200, 127, 127, 127).
            if (a <= 1) {
                a *= 255;
            }
        }

        // The casts truncate instead of rounding: 127.5 becomes 127.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
