package unnamed;

public final class ApplyStateAction implements ThunkCallback {
    public final OptionItem option;
    public final QuestionItem question;
    public final SingleParamCallback onCommit;
    public final AutoSaveWorker state;
    public final boolean commit;

    public ApplyStateAction(QuestionItem questionItem, OptionItem optionItem, AutoSaveWorker autoSaveWorker, SingleParamCallback singleParamCallback, boolean z) {
        this.state = autoSaveWorker;
        this.commit = z;
        this.option = optionItem;
        this.question = questionItem;
        this.onCommit = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        SingleParamCallback onCommit = this.onCommit;
        OptionSelection.select(this.state, this.commit, this.option, this.question, onCommit, true);
        return UnitValue.UNIT;
    }
}
