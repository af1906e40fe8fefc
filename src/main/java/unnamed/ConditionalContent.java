package unnamed;

public final class ConditionalContent implements pbh {
    public final boolean show;
    public final ThunkCallback actionsContent;

    /**
     * The constructor takes the callback first and the flag second, the reverse of the field
     * order.
     */
    public ConditionalContent(ThunkCallback unitCallback, boolean z) {
        this.show = z;
        this.actionsContent = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = ((Integer) obj2).intValue();
        // When m returns false, only f() runs and nothing is rendered.
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            DocumentOpener.render(this.show, this.actionsContent, composer, 0);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
