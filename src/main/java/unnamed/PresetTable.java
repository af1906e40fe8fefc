/*
 * Builds, once at class load, a sparse table of three entries keyed by a pair of font ids: the
 * second id shifted left by six, ORed with the first. With ids 1 and 2, the first-to-second entry
 * sits at 2<<6|1 = 129.
 */
package unnamed;

public final class PresetTable {
    public static final SparseArray2<ColorConverter> PRESETS;

    static {
        Font a = Fonts.PRIMARY;
        int i = a.id;
        PresetStyle f = new PresetStyle(a, a, 1);
        Font b = Fonts.SECONDARY;
        int firstToSecondKey = b.id << 6 | i;
        ColorConverter g = new ColorConverter(a, b, 0);
        int secondToFirstKey = i << 6 | b.id;
        ColorConverter presets = new ColorConverter(b, a, 0);

        SparseArray2 presets2 = EmptyTable.EMPTY;
        SparseArray2<ColorConverter> presets3 = new SparseArray2<>();
        presets3.put(i | i << 6, f);
        presets3.put(firstToSecondKey, g);
        presets3.put(secondToFirstKey, presets);
        PRESETS = presets3;
    }
}
