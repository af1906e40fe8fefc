/*
 * Holds a question, an option, a state object, a commit flag and a callback. When invoked later,
 * it passes them to OptionSelection.select with true as the final argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplyStateAction implements Function0 {
    public final OptionItem option;
    public final QuestionItem question;
    public final Function1 onCommit;
    public final AutoSaveWorker state;
    public final boolean commit;

    /**
     * The parameters come in a different order from the fields. The last one, z, becomes the
     * commit flag.
     */
    public ApplyStateAction(QuestionItem questionItem, OptionItem optionItem, AutoSaveWorker autoSaveWorker, Function1 singleParamCallback, boolean z) {
        this.state = autoSaveWorker;
        this.commit = z;
        this.option = optionItem;
        this.question = questionItem;
        this.onCommit = singleParamCallback;
    }

    @Override
    public final Object invoke() {
        Function1 onCommit = this.onCommit;
        OptionSelection.select(this.state, this.commit, this.option, this.question, onCommit, true);
        return Unit.INSTANCE;
    }
}
