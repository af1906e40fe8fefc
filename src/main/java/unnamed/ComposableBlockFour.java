package unnamed;

public final class ComposableBlockFour implements TriFunction {
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Scope2 scope = (Scope2) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            NoteDrawerUi.labeledArrow(UnitDelegate.stringResource(R.string.card_wifi_debug_btn, composer), ColorResources.getColor(R.color.primary_500, composer), false, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
