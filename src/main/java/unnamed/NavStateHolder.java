package unnamed;

@ApiMarker
public interface NavStateHolder extends Modifier4.Listener {
    /**
     * Also a Modifier4.Listener. Returns the state as an AutoSaveWorker.
     */
    AutoSaveWorker getNavState();
}
