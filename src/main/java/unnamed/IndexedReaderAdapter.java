package unnamed;

public final class IndexedReaderAdapter implements Arrangements.Horizontal {
    public final HorizontalAlignment delegate;

    public IndexedReaderAdapter(HorizontalAlignment horizontalAlignment) {
        this.delegate = horizontalAlignment;
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        return this.delegate.align(0, i, layoutDirection);
    }
}
