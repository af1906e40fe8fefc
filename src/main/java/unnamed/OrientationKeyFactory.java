/*
 * Returns a two-element list: the state's current float position and whether its orientation is
 * vertical. The matcher argument is not used.
 */
package unnamed;

public final class OrientationKeyFactory implements SingleParamCallback2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ItemMatcher itemMatcher = (ItemMatcher) p1;
        OrientedScrollState state = (OrientedScrollState) p2;
        return ListFactory.listOf(new Object[]{state.position.getFloatValue(), (LayoutOrientation) state.orientation.getValue() == LayoutOrientation.Vertical});
    }
}
