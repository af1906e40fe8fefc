package unnamed;

/**
 * Forwards to onDismissRequest, dropping its result and returning UNIT.
 */
public final class DelegatingAction4 implements ThunkCallback {
    public final ThunkCallback $onDismissRequest;

    public DelegatingAction4(ThunkCallback onDismissRequest) {
        this.$onDismissRequest = onDismissRequest;
    }

    @Override
    public final Object invoke(){
        this.$onDismissRequest.invoke();
        return UnitValue.UNIT;
    }
}
