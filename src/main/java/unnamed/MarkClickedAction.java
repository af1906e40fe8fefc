package unnamed;

import kotlin.Unit;

public final class MarkClickedAction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ItemEvent event = (ItemEvent) obj;
        event.set(SemanticKeys.MARKED, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
