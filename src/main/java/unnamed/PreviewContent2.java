package unnamed;

public final class PreviewContent2 implements pbh {
    public final ScheduledTask options;
    public final zxl modifier;

    public PreviewContent2(ScheduledTask options, zxl modifier, int i) {
        this.options = options;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        pzc composer = (pzc) p0;
        ((Integer) p1).getClass();
        // The incoming int is not used. pmq.b(1) is passed as the mask instead.
        ScheduledTaskListKt.TaskItem(this.options, this.modifier, composer, pmq.b(1));
        return jvx.a;
    }
}
