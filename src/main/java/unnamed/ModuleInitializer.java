package unnamed;

// Composable content lambda.
public final class ModuleInitializer implements TwoParamCallback {

    public ModuleInitializer() {
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext) object;
        ((Integer) object2).getClass();
        ComposableContent.render(Bits.pack(1), composer);
        return UnitValue.UNIT;
    }
}
