package unnamed;

//* Empty array constants. */
public final class EmptyArrays {
    /**
     * Zero length, so one shared instance serves every caller.
     */
    public static final l4k[] EMPTY = new l4k[0];
}
