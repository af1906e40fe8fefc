package unnamed;

public interface ScopeEffect extends CoroutineContextSpec.ContextElementKey {
    void execute(Function2 block, Continuation2 continuation);

    @Override
    default CoroutineContextSpec.Key<?> getKey() {
        return ScopeEffect.Key2.KEY;
    }

    final class Key2 implements CoroutineContextSpec.Key<ScopeEffect> {
        public static final ScopeEffect.Key2 KEY = new ScopeEffect.Key2();
    }
}
