package unnamed;

@u6e(c = "com.jvziyaoyao.scale.zoomable.previewer.TransformPreviewerState$awaitMounted$2", f = "TransformPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class MountedContinuation extends msv implements pbh {
    public boolean mounted;

    public MountedContinuation(int arity, zcd completion) {
        super(arity, completion);
    }

    @Override
    final public zcd<jvx> create(Object obj, zcd<?> completion) {
        MountedContinuation copy = new MountedContinuation(2, completion);
        // The boolean argument is stored on a fresh copy, so each invocation runs with its own
        // value.
        copy.mounted = (Boolean) obj;
        return (zcd<jvx>) (zcd) copy;
    }

    @Override
    final public Object invoke(Object obj, Object obj1) {
        boolean value = ((Boolean) obj).booleanValue();
        return ((MountedContinuation) (Object) create((Boolean) obj, (zcd) obj1)).invokeSuspend(jvx.a);
    }

    @Override
    final public Object invokeSuspend(Object object) {
        boolean mounted = this.mounted;
        x2r.b(object);
        // Returns the negation of the stored value, which is true while not mounted.
        return !mounted;
    }
}
