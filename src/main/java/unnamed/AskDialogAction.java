package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskDialogAction implements Function2 {
    public final AskViewModel2 dialog;

    public AskDialogAction(AskViewModel2 askViewModel2) {
        this.dialog = askViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TodoCardModel todoCardModel = (TodoCardModel) obj;
        TodoRecord todoRecord = (TodoRecord) obj2;
        // Each getClass call fails with a NullPointerException on a null argument before any work
        // is done.
        todoCardModel.getClass();
        todoRecord.getClass();
        // The record comes before the card here, the reverse of the order the callback receives
        // them in.
        AskSourceResolverKt.resolveSource(this.dialog, todoRecord, todoCardModel);
        return Unit.INSTANCE;
    }
}
