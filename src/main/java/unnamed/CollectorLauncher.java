package unnamed;

public final class CollectorLauncher implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final ShareActionSheetState firstSource;
    public final ShareActionSheetState secondSource;

    public CollectorLauncher(final CoroutineScope3 scope, final ShareActionSheetState firstSource, final ShareActionSheetState secondSource) {
        this.scope = scope;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public Object invoke() {
        final var tertiaryAction = new TertiaryActionContinuation(
                this.firstSource,
                this.secondSource,
                null
        );
        // Fire and forget: the job is not kept, so only cancelling the scope stops it.
        CoroutineLauncher4.launch(this.scope, null, null, tertiaryAction, 3);
        return UnitValue.UNIT;
    }
}
