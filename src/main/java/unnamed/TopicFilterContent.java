/*
 * Renders one IconButton per available topic filter inside a column. The filter entries are first
 * copied into a list, leaving out TOPIC unless the model's options enable it. Each remaining entry
 * is drawn with a selection flag that is true only when it equals selectedTopic. Each button gets
 * two remembered objects: a select handler for its modifier, and a click action that receives the
 * callback, selection state, model and entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;

public final class TopicFilterContent implements Function3 {

    public final QuickCreateConfigModel state;

    public final TopicFilter selectedTopic;

    public final MutableState selection;

    public final Function1 onTopicSelected;

    public TopicFilterContent(
            Function1 onTopicSelectedHandler,
            MutableState selectionState,
            QuickCreateConfigModel qccm,
            TopicFilter selectedTopic) {

        this.state = qccm;
        this.selectedTopic = selectedTopic;
        this.selection = selectionState;
        this.onTopicSelected = onTopicSelectedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws if the column scope is null; the scope is not otherwise used.
        columnScope.getClass();
        // When (flags & 0x11) equals 16 and the low force bit is clear, shouldExecute may let the
        // composer skip this body; the skip keeps the earlier buttons through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            ArrayList arrayList = new ArrayList();
            Iterator it = TopicFilter.ENTRIES.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                QuickCreateConfigModel qccm = this.state;
                if (!hasNext) {
                    break;
                }
                Object next = it.next();
                TopicFilter topicFilter = (TopicFilter) next;
                // The topic filter is only offered when the options enable it
                if (topicFilter != TopicFilter.TOPIC) {
                    arrayList.add(next);
                } else if (qccm.options.topicEnabled) {
                    arrayList.add(next);
                }
            }
            // Example: with topicEnabled false and three entries of which one is TOPIC, two
            // buttons are drawn.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                TopicFilter topicFilter2 = (TopicFilter) it2.next();
                // At most one button is selected. None is when selectedTopic is null, or when it
                // is TOPIC and TOPIC was filtered out.
                boolean z = topicFilter2 == this.selectedTopic;
                boolean changedSelected = composer.changed(z);
                // Each iteration reads two slots in order, so the slot count follows the number of
                // buttons; the empty-slot test covers first composition.
                Object selectHandler = composer.rememberedValue();
                Object emptySlot = Composer.Companion.getEmpty();
                if (changedSelected
                        || selectHandler == emptySlot) {
                    selectHandler = new TopicSelectHandler(z);
                    composer.updateRememberedValue(selectHandler);
                }
                Modifier itemModifier = h2t.a(Modifier.Companion, false, (Function1) selectHandler);
                // The ordinal identifies the entry, so the click action is rebuilt when this
                // position now shows a different filter. It is also rebuilt when the selection
                // state, callback or model instance changes.
                boolean changed = composer.changed(this.selection) | composer.changed(this.onTopicSelected) | composer.changedInstance(this.state) | composer.changed(topicFilter2.ordinal());
                Object clickAction = composer.rememberedValue();
                if (changed
                        || clickAction == emptySlot) {
                    clickAction = new SelectionTracker(this.onTopicSelected, this.selection, this.state, topicFilter2);
                    composer.updateRememberedValue(clickAction);
                }
                // The button content is a remembered composable lambda that receives the entry and
                // its selection flag.
                IconButtonKt.IconButton((Function0) clickAction, itemModifier, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1169792436, true, new TopicFilterItem(topicFilter2, z), composer, 0), composer, 196608, 28);
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
