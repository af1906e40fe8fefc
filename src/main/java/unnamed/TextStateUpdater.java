package unnamed;

public final class TextStateUpdater implements SingleParamCallback {

    public final f4m state;

    public TextStateUpdater(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        gkw textFieldValue = (gkw) obj;
        textFieldValue.getClass();
        FileConstants fileConstants = ConstantsHolder.FILE_CONSTANTS;
        enw composition = textFieldValue.c;
        long selection = textFieldValue.b;
        du0 annotatedString = textFieldValue.a;
        if (composition == null) {
            int i = enw.c;
            String str = annotatedString.b;
            // Appends "#" when the cursor sits at the end of the text and the last character passes the check
            if (((int) (4294967295L & selection)) == str.length() && enw.d(selection)) {
                Character valueOf = str.length() == 0 ? null : Character.valueOf(str.charAt(str.length() - 1));
                if (valueOf != null && CharChecks.isSeparator(valueOf.charValue())) {
                    String text = str.concat("#");
                    int length = text.length();
                    textFieldValue = new gkw(text, TextRangeUtils.packRange(length, length), 4);
                }
            }
        }
        this.state.setValue(textFieldValue);
        return UnitValue.UNIT;
    }
}
