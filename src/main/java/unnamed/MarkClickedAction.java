package unnamed;

public final class MarkClickedAction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ItemEvent event = (ItemEvent) obj;
        event.set(SemanticKeys.MARKED, UnitValue.UNIT);
        return UnitValue.UNIT;
    }
}
