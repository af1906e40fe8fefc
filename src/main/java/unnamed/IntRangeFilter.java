package unnamed;

public final class IntRangeFilter implements ks00 {
    public static final IntRangeFilter instance = new IntRangeFilter();

    @Override
    public final boolean a(int i) {
        if (i == 0 || i == 1 || i == 2 || i == 3) {
            return true;
        }
        return i == 4;
    }
}
