package unnamed;

/**
 * Adds no behaviour: it only passes hs to zr00 and takes on the lt00 type.
 */
public final class la00 extends zr00 implements lt00 {
    public la00(hs00 hs) {
        super(hs);
    }
}
