package unnamed;

/**
 * Restart lambda that calls ChatDialog again with the captured arguments.
 */
public final class BoxedContent implements Function2 {
    public final NoteDetailSmartCardMarkdown theme;
    public final ThunkCallback label;
    public final Function2 icon;
    public final ThunkCallback prefix;
    public final ThunkCallback suffix;
    public final Function1 shape;
    public final float spacing;
    public final int flags;
    public final int extraFlags;

    public BoxedContent(NoteDetailSmartCardMarkdown theme, ThunkCallback label, Function2 icon, ThunkCallback prefix, ThunkCallback suffix, Function1 shape, float spacing, int flags, int extraFlags) {
        this.theme = theme;
        this.label = label;
        this.icon = icon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.shape = shape;
        this.spacing = spacing;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is always set on the captured flags before they are updated and passed on. The
        // incoming p2 is only unboxed and otherwise ignored.
        int updatedFlags = Bits.updateChangedFlags(this.flags | 1);
        ChatCards.ChatDialog(theme, this.label, this.icon, prefix, suffix, shape, spacing, composer, updatedFlags, extraFlags);
        return UnitValue.UNIT;
    }
}
