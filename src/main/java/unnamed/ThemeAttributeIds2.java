/*
 * Constant int arrays of resource attribute ids, two of them empty. The arrays are shared, so no
 * caller should change their elements.
 */
package unnamed;

public final class ThemeAttributeIds2 {
    public static final int[] BUTTON_ATTRS = {16843173, 16844052};
    public static final int[] EMPTY_ATTRS_A = new int[0];
    public static final int[] EMPTY_ATTRS_B = new int[0];
    public static final int[] LAYOUT_ATTRS = {16843173, 16843551, 16844359, 2130968632, 2130969369};
    public static final int[] TAB_ATTRS = {2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233};
}
