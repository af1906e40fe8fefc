package unnamed;

public final class ContentTextLambda implements TwoParamCallback {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int iIntValue = (Integer) obj2;
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            String strStringResource = ResourceStrings.stringResource(2132017363, composer);
            ContentScreens.ShowText(strStringResource, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
