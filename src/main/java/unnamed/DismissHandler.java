package unnamed;

public final class DismissHandler implements bbh {
    public final Dismissable host;

    public DismissHandler(Dismissable dismissable) {
        this.host = dismissable;
    }

    @Override
    public final Object invoke(Object event) {

        this.host.dismiss();
        return jvx.a;
    }
}
