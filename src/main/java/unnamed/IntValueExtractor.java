package unnamed;

public final class IntValueExtractor implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf((int) ((SingleFloatVector) obj).value);
    }
}
