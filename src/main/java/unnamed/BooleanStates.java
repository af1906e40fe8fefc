package unnamed;

public final class BooleanStates {
    public final MutableState2 trueState$delegate = StateFactory.of(Boolean.TRUE);
    public final MutableState2 falseState$delegate = StateFactory.of(Boolean.FALSE);
    public final MutableState2 nullState$delegate = StateFactory.of(null);
}
