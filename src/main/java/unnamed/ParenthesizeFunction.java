package unnamed;

public final class ParenthesizeFunction implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        return "(" + str + ")";
    }
}
