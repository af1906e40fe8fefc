package unnamed;

/**
 * Re-invokes ShellEchoOptionRow with the captured row state; pmq.b(1) supplies the flags.
 */
public final class TextFieldContent3 implements pbh {
    public final boolean selected;
    public final String label;
    public final zah onClick;

    public TextFieldContent3(int changed, zah onClick, String label, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        pzc composer = (pzc) composerObj;
        ((Integer) changedObj).intValue();
        ShellEchoSheetUI.ShellEchoOptionRow(pmq.b(1), composer, this.onClick, this.label, this.selected);
        return jvx.a;
    }
}
