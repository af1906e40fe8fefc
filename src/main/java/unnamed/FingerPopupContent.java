package unnamed;

public final class FingerPopupContent implements pbh {
    public final PolicyHolder policy;

    public FingerPopupContent(PolicyHolder policy) {
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object o, Object b) {
        pzc composer = (pzc) o;
        int i = (Integer) b;
        // The popup is emitted only when composer.m allows; otherwise composer.f() is called and
        // nothing is drawn.
        if (composer.m(i & 1, (i & 3) != 2)) {
            FingerPopupKt.FingerPopup(policy, composer, 8);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
