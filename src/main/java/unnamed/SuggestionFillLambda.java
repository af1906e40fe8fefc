package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

public final class SuggestionFillLambda implements TriFunction {
    public final Context context;
    public final AskViewModel2 viewModel;
    public final boolean flag;
    public final f4m state;

    public SuggestionFillLambda(Context context, AskViewModel2 askViewModel2, boolean z, f4m mutableState) {
        this.context = context;
        this.viewModel = askViewModel2;
        this.flag = z;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AgentSuggestedQueryCategory agentSuggestedQueryCategory = (AgentSuggestedQueryCategory) obj;
        AgentSuggestedQueryItem agentSuggestedQueryItem = (AgentSuggestedQueryItem) obj2;
        Integer num = (Integer) obj3;
        num.getClass();
        agentSuggestedQueryCategory.getClass();
        agentSuggestedQueryItem.getClass();
        // Falls back to the query when the detail is missing or blank
        String detail = agentSuggestedQueryItem.getDetail();
        if (detail != null) {
            if (StringUtils2.isBlank(detail)) {
                detail = null;
            }
            if (detail == null) {
                detail = agentSuggestedQueryItem.getQuery();
            }
        } else {
            detail = agentSuggestedQueryItem.getQuery();
        }
        String query = agentSuggestedQueryItem.getQuery();
        String str = StringUtils2.isBlank(query) ? null : query;
        if (str == null) {
            str = detail;
        }
        EventUtils.instance.logEvent(this.context, "chat_guide_example_click", abl.e(new v6p[]{new v6p<>("type", agentSuggestedQueryCategory.getTitle()), new v6p<>("content", str), new v6p<>("click_location", num)}));
        AskViewModel2 askViewModel2 = this.viewModel;
        askViewModel2.contextBuilder.selection.setValue(new SuggestedQuerySelection(agentSuggestedQueryCategory.getTitle(), str, detail, agentSuggestedQueryItem.getQueryId(), agentSuggestedQueryItem.getPromptId()));
        zbv mutableStateFlow = askViewModel2.errorEvents;
        gkw textFieldValue = new gkw(detail, TextRangeUtils.packRange(detail.length(), detail.length()), 4);
        mutableStateFlow.j(null, textFieldValue);
        askViewModel2.contextBuilder.pendingInput.setValue(null);
        AskPageKt.handleNotificationResult(this.flag, this.viewModel, this.state, InputSource.SuggestionFill);
        return UnitValue.UNIT;
    }
}
