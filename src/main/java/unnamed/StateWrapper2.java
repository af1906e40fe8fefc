package unnamed;

/**
 * Adds no behaviour of its own: everything comes from BaseContinuation, and the class only marks
 * the type as Stateful.
 */
public final class StateWrapper2 extends BaseContinuation implements Stateful {

    public StateWrapper2(StateHolder stateHolder) {
        super(stateHolder);
    }
}
