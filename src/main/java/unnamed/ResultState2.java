/*
 * Closed set of result states, each a singleton held in its instance field. Callers can compare
 * them with == or instanceof, and the states carry no data beyond their type.
 */
package unnamed;

public abstract class ResultState2 extends NamedObject {

    public static final class Empty extends ResultState2 {
        public static final Empty instance = new Empty();
    }

    public static final class Failure extends ResultState2 {
        public static final Failure instance = new Failure();
    }

    public static final class Idle extends ResultState2 {
        public static final Idle instance = new Idle();
    }

    public static final class Loading extends ResultState2 {
        public static final Loading instance = new Loading();
    }

    public static final class Success extends ResultState2 {
        public static final Success instance = new Success();
    }
}
