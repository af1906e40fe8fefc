package unnamed;

public final class LaunchJobAction implements zah {
    public final pgd scope;
    public final TypewriterPlayer repository;

    public LaunchJobAction(pgd scope, TypewriterPlayer repository) {
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Every invoke launches a fresh ClearEmitter in scope. Earlier launches are not cancelled
        // here.
        ClearEmitter emitter = new ClearEmitter(this.repository, null);
        ow3.c(this.scope, null, null, emitter, 3);
        return jvx.a;
    }
}
