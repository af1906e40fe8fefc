package unnamed;

/**
 * Adds only the lt00 type to zr00; source goes straight to super.
 */
public final class a500 extends zr00 implements lt00 {
    public a500(hs00 source) {
        super(source);
    }
}
