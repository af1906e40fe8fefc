package unnamed;

public final class TouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return other instanceof TouchBoundsExpansion
                && c4f.c(10.0F, 10.0F)
                && c4f.c(40.0F, 40.0F)
                && c4f.c(10.0F, 10.0F)
                && c4f.c(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        int result = evg.a(40.0F, evg.a(10.0F, evg.a(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion("
                + "start="
                + c4f.d(10.0F)
                + ", top="
                + c4f.d(40.0F)
                + ", end="
                + c4f.d(10.0F)
                + ", bottom="
                + c4f.d(40.0F)
                + ", isLayoutDirectionAware="
                + true
                + ')';
    }
}
