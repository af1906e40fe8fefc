package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambda.
public final class ModuleInitializer implements Function2 {

    public ModuleInitializer() {
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext) object;
        ((Integer) object2).getClass();
        ComposableContent.render(Bits.pack(1), composer);
        return Unit.INSTANCE;
    }
}
