package unnamed;

public final class ObservationUnavailableReporter implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ActivityScreenTracker.WorkTracker.Exit exit = (ActivityScreenTracker.WorkTracker.Exit) obj;
        EmptyParams emptyParams = EmptyParams.instance;
        // Tracks the event with empty parameters; obj must be a WorkTracker.Exit or the cast
        // throws.
        exit.work.work.track("observation_unavailable", emptyParams);
        return UnitValue.UNIT;
    }
}
