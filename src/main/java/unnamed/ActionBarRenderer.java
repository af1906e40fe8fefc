package unnamed;

public final class ActionBarRenderer implements pbh {
    public final LoadingState state;

    public ActionBarRenderer(LoadingState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        pzc composer = (pzc)o;
        int changed = ((Integer)o1);
        if(composer.m(changed & 1, (changed & 3) != 2)) {
            ThemeApplier.apply(this.state, composer, 8);
        }
        else {
            composer.f();
        }

        return jvx.a;
    }
}
