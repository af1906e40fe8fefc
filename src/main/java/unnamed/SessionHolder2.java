package unnamed;

/**
 * Initial values: statusCode -1, label "", enabled false; callbacks starts with no entries.
 */
public final class SessionHolder2 {
    public final MutableState2 statusCode = StateFactory.mutableStateOf(-1);
    public final MutableState2 label = StateFactory.mutableStateOf("");
    public final MutableState2 enabled = StateFactory.mutableStateOf(false);
    public final SnapshotStateList<AskToolProcessStepUi> callbacks = new SnapshotStateList<>();

    public SessionHolder2() {
        this(0);
    }

    public SessionHolder2(int i) {}
}
