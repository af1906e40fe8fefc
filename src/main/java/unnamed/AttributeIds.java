/*
 * Two constant arrays of integer attribute resource identifiers: two in the first array and eight
 * in the second.
 */
package unnamed;

public final class AttributeIds {
    public static final int[] firstIds = {2130968652, 2130968653};
    public static final int[] secondIds = {2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205};
}
