package unnamed;

public final class StringConverter implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return NoteSummary.trimSpaces((String) obj);
    }
}
