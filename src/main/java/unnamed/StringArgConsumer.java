package unnamed;

public final class StringArgConsumer implements SingleParamCallback {
    public final String text;

    public StringArgConsumer(String str) {
        text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        ItemUpdater.update(itemEvent, text);
        return UnitValue.UNIT;
    }
}
