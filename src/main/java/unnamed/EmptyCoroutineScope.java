package unnamed;

public final class EmptyCoroutineScope implements CoroutineScope3 {
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final ElementContext getCoroutineContext() {
        return fkf.a;
    }
}
