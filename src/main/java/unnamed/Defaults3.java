package unnamed;

/**
 * Holds the shared default flag constant, whose value is zero.
 */
public final class Defaults3 {

    public static final int DEFAULT_FLAG = 0;
}
