/*
 * Handles a click on a suggested query, given its category, item and click position. It logs an
 * analytics event, records the selection in the view model, fills the input with the detail text,
 * and finally calls handleNotificationResult. Detail and query each fall back to the other when
 * blank, so both the logged content and the input get non-blank text whenever either one is
 * non-blank.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuggestionFillLambda implements Function3 {
    public final Context context;
    public final AskViewModel2 viewModel;
    public final boolean flag;
    public final MutableState state;

    public SuggestionFillLambda(Context context, AskViewModel2 askViewModel2, boolean z, MutableState mutableState) {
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
        // These getClass calls make any null argument throw a NullPointerException before any
        // state changes.
        num.getClass();
        agentSuggestedQueryCategory.getClass();
        agentSuggestedQueryItem.getClass();
        // Falls back to the query when the detail is missing or blank
        String detail = agentSuggestedQueryItem.getDetail();
        if (detail != null) {
            if (StringsKt.isBlank(detail)) {
                detail = null;
            }
            if (detail == null) {
                detail = agentSuggestedQueryItem.getQuery();
            }
        } else {
            detail = agentSuggestedQueryItem.getQuery();
        }
        // Example: a detail of "  " with query "Plan a trip" yields "Plan a trip" for both detail
        // and str. A detail of "Long text" with a blank query yields "Long text" for both.
        String query = agentSuggestedQueryItem.getQuery();
        String str = StringsKt.isBlank(query) ? null : query;
        if (str == null) {
            str = detail;
        }
        // click_location carries the position integer passed as the third argument.
        EventUtils.instance.logEvent(this.context, "chat_guide_example_click", MapsKt.mapOf(new Pair[]{new Pair<>("type", agentSuggestedQueryCategory.getTitle()), new Pair<>("content", str), new Pair<>("click_location", num)}));
        AskViewModel2 askViewModel2 = this.viewModel;
        // The selection keeps the category title, the chosen text, the detail and both ids from
        // the item.
        askViewModel2.contextBuilder.selection.setValue(new SuggestedQuerySelection(agentSuggestedQueryCategory.getTitle(), str, detail, agentSuggestedQueryItem.getQueryId(), agentSuggestedQueryItem.getPromptId()));
        MutableStateFlow mutableStateFlow = askViewModel2.errorEvents;
        // Packing (length, length) puts a caret after the last character with nothing selected.
        // For a detail of 9 characters, both ends are 9.
        TextFieldValue textFieldValue = new TextFieldValue(detail, TextRangeUtils.packRange(detail.length(), detail.length()), 4);
        mutableStateFlow.j(null, textFieldValue);
        askViewModel2.contextBuilder.pendingInput.setValue(null);
        // Runs last, after the selection and input are updated. InputSource.SuggestionFill marks
        // where the input came from.
        AskPageKt.handleNotificationResult(this.flag, this.viewModel, this.state, InputSource.SuggestionFill);
        return Unit.INSTANCE;
    }
}
