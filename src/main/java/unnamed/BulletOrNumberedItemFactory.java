/*
 * Builds the list marker span for a list item from its render props: a bullet span for bullet
 * items, and a numbered span for every other type.
 */
package unnamed;

public final class BulletOrNumberedItemFactory implements ColorMapper {
    @Override
    public final Object getSpans(SpanConfiguration configuration, RenderProps props) {
        Object listType = ListItemProps.LIST_ITEM_TYPE.require(props);
        if (ListItemProps.ListItemType.BULLET == listType) {
            return new BulletItemSpan(configuration.theme, ((Number) ListItemProps.BULLET_LEVEL.require(props)).intValue());
        }
        // The number is turned into a label such as "3." followed by a non-breaking space, so the
        // marker never wraps apart from the item text.
        return new NumberedItemSpan(configuration.theme, String.valueOf(ListItemProps.ORDERED_NUMBER.require(props)).concat(".\u00a0"));
    }
}
