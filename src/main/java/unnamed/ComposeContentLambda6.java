package unnamed;

public final class ComposeContentLambda6 implements pbh {

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc c = (pzc) composer;
        ComposeScreens.HelpInstructions(Bits.flagsFor(1), c);
        return UnitValue.UNIT;
    }
}
