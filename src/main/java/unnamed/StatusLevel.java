package unnamed;

/**
 * Each level holds the colour resource used to draw it.
 */
public enum StatusLevel {
    Normal(2131099776),
    Warning(2131099927),
    Critical(2131099962);

    public final int colorRes;

    StatusLevel(int i) {
        this.colorRes = i;
    }
}
