package unnamed;

public final class ResetFlagAction implements zah {
    public final f4m flag;

    public ResetFlagAction(f4m flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Always writes false, so repeated calls leave the flag false.
        this.flag.setValue(Boolean.FALSE);
        return jvx.a;
    }
}
