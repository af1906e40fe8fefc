package unnamed;

public final class ApplyTextLambda implements SingleParamCallback {
    public final String text;

    public ApplyTextLambda(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        itemEvent.getClass();
        ItemUpdater.apply(itemEvent, this.text);
        return UnitValue.UNIT;
    }
}
