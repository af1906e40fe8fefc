package unnamed;

public interface ItemCreator {
    Item create(long value, LayoutDirection layoutDirection, Density2 density);
}
