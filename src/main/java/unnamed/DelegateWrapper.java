package unnamed;

public final class DelegateWrapper implements CipherEngine {
    // The delegate is not kept.
    public DelegateWrapper(CipherEngine delegate) {
    }
}
