package unnamed;

public final class ScopedInvokeFunction implements Function2 {
    public final ThunkCallback handler;
    public final CardPowerTestState owner;

    public ScopedInvokeFunction(CardPowerTestState owner, ThunkCallback handler, int id) {
        this.owner = owner;
        this.handler = handler;
    }
    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        ContentScreens.ShowContent(this.owner, this.handler, composer, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
