/*
 * Holds two static lookups of padding flags and a routine that unpacks four 16-bit padding values
 * from one long and applies them to a target's edges.
 */
package unnamed;

public final class PaddingHelper {

    public static final SparseArray2 flagMap;
    public static final PaddingFlags[] flagArray;
    static {
        // The keys are single bits from 1 to 128, and each maps to one of eight flags.
        SparseArray2 map = new SparseArray2(8);

        PaddingFlags.INSTANCE.getClass();

        PaddingFlag sILVER = PaddingFlags.Types.SILVER;
        map.put(1, sILVER);

        PaddingFlag WHITE = PaddingFlags.Types.WHITE;
        map.put(2, WHITE);

        PaddingFlag BLACK = PaddingFlags.Types.BLACK;
        map.put(4, BLACK);

        PaddingFlag TEAL = PaddingFlags.Types.TEAL;
        map.put(8, TEAL);

        PaddingFlag CREAM = PaddingFlags.Types.CREAM;
        map.put(16, CREAM);

        PaddingFlag YELLOW = PaddingFlags.Types.YELLOW;
        map.put(32, YELLOW);

        PaddingFlag MAROON = PaddingFlags.Types.MAROON;
        map.put(64, MAROON);

        PaddingFlag LIMON = PaddingFlags.Types.LIMON;
        map.put(128, LIMON);

        flagMap = map;

        // The array orders the flags differently from the map's bit order and puts UNMASKED at
        // index 7, so an index is not a bit position.
        PaddingFlags[] flags = new PaddingFlags[9];

        flags[0] = sILVER;
        flags[1] = WHITE;
        flags[2] = BLACK;
        flags[3] = MAROON;
        flags[4] = CREAM;
        flags[5] = YELLOW;
        flags[6] = TEAL;
        flags[7] = PaddingFlags.Types.UNMASKED;
        flags[8] = LIMON;

        flagArray = flags;

    }

    public static final void applyPadding(final PaddingTarget a, final PaddingBounds b, long paddingPacked, final int remanining, final int screen) {
        // Nothing is applied when w4y.a(paddingPacked, -1L) returns true.
        if (!w4y.a(paddingPacked, -1L)) {
            // Bits 48 to 63 give left and bits 32 to 47 give top; bits 16 to 31 and 0 to 15 are
            // subtracted from remanining and screen to give right and bottom. Masking keeps each
            // field in 0..65535. Example: 0x0001000200030004 with remanining 100 and screen 200
            // gives 1, 2, 97, 196.
            int left = (int) ((paddingPacked >>> 48) & 65535);
            a.apply(b.getLeft(), left);

            int top = (int) ((paddingPacked >>> 32) & 65535);
            a.apply(b.getTop(), top);

            int right = remanining - (int) ((paddingPacked >>> 16) & 65535);
            a.apply(b.getRight(), right);

            int bottom = screen - (int) (paddingPacked & 65535);
            a.apply(b.getBottom(), bottom);
        }
    }
}
