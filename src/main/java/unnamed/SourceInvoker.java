/*
 * alk.a callback that passes the stored ijp's f value to f0 on each tjp.c it receives.
 */
package unnamed;

public final class SourceInvoker implements alk.a {
    public final ijp event;

    public SourceInvoker(ijp source) {
        this.event = source;
    }

    @Override
    public final void invoke(Object obj) {
        ((tjp.c) obj).f0(this.event.f);
    }
}
