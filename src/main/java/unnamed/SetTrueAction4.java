package unnamed;

public final class SetTrueAction4 implements zah {
    public final f4m flag;

    public SetTrueAction4(f4m flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Sets the flag to true on every call and never resets it.
        this.flag.setValue(Boolean.TRUE);
        return jvx.a;
    }
}
