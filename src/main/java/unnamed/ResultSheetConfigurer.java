package unnamed;

public final class ResultSheetConfigurer implements SingleParamCallback {
    public final String title;
    public final String actionLabel;
    public final f4m openState;
    public final f4m actionState;

    public ResultSheetConfigurer(String title, String actionLabel, f4m openState,
            f4m actionState) {
        this.title = title;
        this.actionLabel = actionLabel;
        this.openState = openState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object event) {
        ItemEvent itemEvent = (ItemEvent) event;
        itemEvent.getClass();
        ItemUpdater.setTitle(itemEvent, this.title);
        f4m mutableState = this.openState;
        ItemUpdater.setOpenAction(itemEvent, new StateSetAction(mutableState));
        RunLazyAction runLazyAction = new RunLazyAction(this.actionState);
        String str = this.actionLabel;
        ItemUpdater.setActions(itemEvent,
                ListFactory.listOf(new urd(str, runLazyAction)));
        return UnitValue.UNIT;
    }
}
