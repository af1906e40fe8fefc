/*
 * Wraps a four-number PDF array as a rectangle given by lower-left and upper-right corners. The
 * array constructor reorders any input so the first pair holds the smaller coordinates, while the
 * size constructor puts the lower-left corner at zero and uses width and height as the upper
 * corner. Accessors read numbers back from the array by position.
 */
package unnamed;

import java.util.Arrays;

public final class PdfRectangle implements PdfObjectWrapper {

    public final PdfArray array;

    public PdfRectangle() {
        this(0.0F, 0.0F, 0);
    }

    public PdfRectangle(PdfArray arr) {
        float[] floats = arr.toFloatArray();
        // Padding to four entries fills missing values with 0 and drops any extras; for example,
        // [10, 20, 5] becomes [10, 20, 5, 0] and is then normalized to [5, 0, 10, 20].
        floats = Arrays.copyOf(floats, 4);
        array = new PdfArray();
        array.add(new PdfFloat(Math.min(floats[0], floats[2])));
        array.add(new PdfFloat(Math.min(floats[1], floats[3])));
        array.add(new PdfFloat(Math.max(floats[0], floats[2])));
        array.add(new PdfFloat(Math.max(floats[1], floats[3])));
    }

    /**
     * The third argument is not read.
     */
    public PdfRectangle(float width, float height, int reserved) {
        array = new PdfArray();
        array.add(new PdfFloat(0.0F));
        array.add(new PdfFloat(0.0F));
        array.add(new PdfFloat(0 + width));
        array.add(new PdfFloat(0 + height));
    }

    public final float lowerLeftX() {
        // Each accessor casts the stored entry, so a non-numeric entry fails with
        // ClassCastException.
        return ((PdfNumeric) array.get(0)).floatValue();
    }

    public final float lowerLeftY() {
        return ((PdfNumeric) array.get(1)).floatValue();
    }

    @Override
    public final PdfBaseObject toPdfObject() {
        return array;
    }

        /**
         * LETTER is 612 by 792 points, which is 8.5 by 11 inches at 72 points per inch.
         */
        public static final PdfRectangle LETTER = new PdfRectangle(612.0F, 792.0F, 0);

        // Further standard page sizes in points; the instances are not kept.
        static {
            new PdfRectangle(612.0F, 1008.0F, 0);
            new PdfRectangle(2383.937F, 3370.3938F, 0);
            new PdfRectangle(1683.7795F, 2383.937F, 0);
            new PdfRectangle(1190.5513F, 1683.7795F, 0);
            new PdfRectangle(841.8898F, 1190.5513F, 0);
            new PdfRectangle(595.27563F, 841.8898F, 0);
            new PdfRectangle(419.52756F, 595.27563F, 0);
            new PdfRectangle(297.63782F, 419.52756F, 0);
        }

        @Override
        public final String toString() {
            // Prints all four numbers; for example, LETTER gives [0.0,0.0,612.0,792.0].
            return "[" + lowerLeftX() + "," + lowerLeftY() + "," + ((PdfNumeric) array.get(2)).floatValue() + "," + ((PdfNumeric) array.get(3)).floatValue() + "]";
        }
    }
