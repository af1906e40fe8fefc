/*
 * BaseModifier subclass that adds no members and is also offered as a shared INSTANCE.
 */
package unnamed;

public final class DefaultFooterModifier extends BaseModifier {

    public static final DefaultFooterModifier INSTANCE = new DefaultFooterModifier();

}
