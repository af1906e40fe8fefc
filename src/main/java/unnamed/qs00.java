package unnamed;

/**
 * Protocol Buffer exception for a tag with an invalid wire type.
 */
public final class qs00 extends rs00 {
    /**
     * The message is fixed; no detail about the offending tag is kept.
     */
    public qs00() {
        super("Protocol message tag had invalid wire type.");
    }
}
