package unnamed;

public final class RowValueExtractor implements Function2 {


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemMatcher saver = (ItemMatcher) obj;
        FontStyleSpan it = (FontStyleSpan) obj2;
        return it.values;
    }
}
