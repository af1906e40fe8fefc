package unnamed;

public final class TrimmedTextMapper implements bbh {
    // Trims the text; blank or missing text maps to null
    @Override
    public final Object invoke(Object t) {
        String text = (String) t;
        if (text != null) {
            String trimmed = njv.i0(text).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }
}
