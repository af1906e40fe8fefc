package unnamed;

import android.content.Context;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ChatPanelContent implements Function3 {
    public final AskViewModel2 viewModel;
    public final Context context;

    public ChatPanelContent(Context context, AskViewModel2 viewModel) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TodoRecord card = (TodoRecord) p1;
        TodoCardModel model = (TodoCardModel) p2;
        NoteRecord annotation = (NoteRecord) p3;
        // Only card is checked for null. model and annotation are passed on as they are.
        card.getClass();
        this.viewModel.agentApi.cancel();
        TodoDetailActions.openTodoTarget(this.context, card, model, annotation);
        return Unit.INSTANCE;
    }
}
