package unnamed;

public final class ComposeGroupEnd implements pbh {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc) composerArg;
        int i = (Integer) changedArg;
        if (!composer.m(i & 1, (i & 3) != 2)) {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
