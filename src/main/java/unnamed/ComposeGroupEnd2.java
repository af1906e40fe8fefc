package unnamed;

public final class ComposeGroupEnd2 implements TwoParamCallback {

    @Override
    public final Object invoke(Object o1, Object o2){
        UiComposer composer = (UiComposer)o1;
        int changed = ((Integer)o2).intValue();
        // Emits nothing: it only skips to the group end when shouldExecute says no.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
