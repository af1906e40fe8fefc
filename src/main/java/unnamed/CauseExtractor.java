package unnamed;

public final class CauseExtractor implements SingleParamCallback {

    @Override
    public final Object invoke(Object object) {
        Throwable th = (Throwable) object;
        // A null throwable throws here. A missing cause is returned as null.
        th.getClass();
        return th.getCause();
    }
}
