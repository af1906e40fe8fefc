package unnamed;

public final class ActionLabelComposable implements pbh {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final zah onAction;

    public ActionLabelComposable(int unused, zah onAction, String title, String subtitle, String caption) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object nested_save) {
        pzc comp = (pzc) composer;
        ((Integer) nested_save).intValue();
        int l = pmq.b(1);
        InviteActivityKt.InvitePage(this.title, this.subtitle, this.caption, this.onAction, comp, l);
        return jvx.a;
    }
}
