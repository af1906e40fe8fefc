package unnamed;

public final class TodoKeys {
    public static final Prefs.Key<Boolean> TODO_COMPLETED_KEY = new Prefs.Key<>("todoCompleted");
}
