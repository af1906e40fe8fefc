/*
 * Deferred zero-argument action whose kind selects what runs. Kind 0 launches a coroutine in a
 * task scope that emits a delete-dialog confirmation through a busy-flag gate. Every other kind
 * resolves the argument string with a text resolver and returns the result.
 */
package unnamed;

// Runs one of two captured actions, chosen by kind.
public final class SwitchCallable implements Func0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchCallable(int i, Object obj, Object obj1) {
        this.kind = i;
        this.target = obj;
        this.argument = obj1;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // The casts depend on kind matching the captured objects; a mismatch fails with
        // ClassCastException.
        switch (kind) {
            case 0: {
                TaskScope scope = (TaskScope) target;
                BusyFlagGate gate = (BusyFlagGate) argument;
                Launchers.launch(scope, null, null, new DeleteDialogConfirmEmitter(gate, null), 3);
                return UnitResult.INSTANCE;
            }
            default:
                return ((TextResolvers.Resolver) target).resolve((String) argument);
        }
    }
}
