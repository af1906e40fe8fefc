package unnamed;

public abstract class BoundedSpan extends q420 {
    public BoundedSpan() {
        super();
        // Always throws; this constructor is not meant to be used.
        throw null;
    }

    public abstract boolean compareItems(BoundedSpan other, int first, int second);

    @Override
    public final int l() {
        return 0;
    }

    @Override
    public final boolean p() {
        return true;
    }

    public BoundedSpan(int i) {}
}
