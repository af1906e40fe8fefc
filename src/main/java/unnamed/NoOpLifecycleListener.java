package unnamed;

/**
 * All three lifecycle hooks do nothing.
 */
public final class NoOpLifecycleListener implements LifecycleHooks {
    @Override
    public final void onStart(){}

    @Override
    public final void onDestroy(){}

    @Override
    public final void onStop(){}
}
