package unnamed;

public final class TrimToNull implements SingleParamCallback {
    @Override
    public final Object invoke(Object p1) {
        String s = (String) p1;
        if (s != null) {
            String charSequence = TrimNotch.trim(s).toString();
            if (charSequence != null && charSequence.length() > 0)
                return charSequence;
        }
        return null;
    }
}
