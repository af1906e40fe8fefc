package unnamed;

public final class SessionStateUpdater3 implements pbh {
    @Override public Object invoke(Object receiver, Object sizedArg) {
        pzc composer = (pzc) receiver;
        int flags = (Integer) sizedArg;
        if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            composer.skipGroup();
        }
        return UnitValue.UNIT;
    }
}
