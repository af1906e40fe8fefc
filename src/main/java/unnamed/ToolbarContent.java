package unnamed;

public final class ToolbarContent implements pbh {
    public final jic content;

    public ToolbarContent(jic composable, int temp) {
        this.content = composable;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc compose = (pzc) composer;
        // Incoming change flags are ignored; the container always receives pmq.b(7).
        int dirty = pmq.b(7);
        ShellEchoSheetUI.ShellEchoCardContainer(content, compose, dirty);

        return jvx.a;
    }
}
