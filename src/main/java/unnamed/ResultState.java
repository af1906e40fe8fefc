/*
 * Closed set of four singleton states, Idle, Busy, Done and Closed, each a nested subclass of
 * ResultState with one INSTANCE that can be compared by identity.
 */
package unnamed;

public abstract class ResultState extends NamedObject {

    public static final class Idle extends ResultState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Busy extends ResultState {
        public static final Busy INSTANCE = new Busy();
    }

    public static final class Done extends ResultState {
        public static final Done INSTANCE = new Done();
    }

    public static final class Closed extends ResultState {
        public static final Closed INSTANCE = new Closed();
    }
}
