package unnamed;

public final class InvokeAdapter implements pbh {
    public final bbh val$action;

    public InvokeAdapter(bbh action) {
        this.val$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object unitArg) {
        // The second argument must be a jvx, otherwise this cast throws.
        jvx unused = (jvx) unitArg;
        this.val$action.invoke(obj);
        return jvx.a;
    }
}
