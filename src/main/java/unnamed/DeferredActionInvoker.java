package unnamed;

public final class DeferredActionInvoker implements pbh {
    public final int mode;
    public final zah action;

    /**
     * The first argument is ignored; only mode and action are kept.
     */
    public DeferredActionInvoker(int i, int mode, zah action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int i = mode;
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();

        // Mode 0 shows the assistant list page; any other value shows the invite image page.
        switch (i) {
            case 0: {
                int changed = pmq.b(1);
                AssistantListPageKt.AssistantListPage(action, composer, changed);
                obj3 = jvx.a;
                return obj3;
            }

            default: {
                int changed = pmq.b(1);
                InviteImageKt.InviteImagePage(action, composer, changed);
                obj3 = jvx.a;
            }

        }
        return obj3;
    }
}
