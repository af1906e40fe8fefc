package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Draws one selectable item for each TopicFilter entry, in ENTRIES order. TOPIC is left out unless
 * qccm.options.topicEnabled is true.
 */
public final class TopicFilterContent implements rbh {

    public final QuickCreateConfigModel state;

    public final TopicFilter selectedTopic;

    public final f4m selection;

    public final bbh onTopicSelected;

    public TopicFilterContent(
            bbh onTopicSelectedHandler,
            f4m selectionState,
            QuickCreateConfigModel qccm,
            TopicFilter selectedTopic) {

        this.state = qccm;
        this.selectedTopic = selectedTopic;
        this.selection = selectionState;
        this.onTopicSelected = onTopicSelectedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        udc columnScope = (udc) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // When bits 0 and 4 of the mask equal 16, the group may be skipped through composer.f().
        if (composer.m(intValue & 1, (intValue & 0x11) != 16)) {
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
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                TopicFilter topicFilter2 = (TopicFilter) it2.next();
                // This compares by identity. A null selectedTopic leaves every item unselected.
                boolean z = topicFilter2 == this.selectedTopic;
                boolean changedSelected = composer.i(z);
                Object selectHandler = composer.p();
                pzc$a$a emptySlot = pzc.a.a;
                // The handler is rebuilt only when the selected flag flips for this position, or
                // on first composition.
                if (changedSelected
                        || selectHandler == emptySlot) {
                    selectHandler = new TopicSelectHandler(z);
                    composer.G(selectHandler);
                }
                zxl itemModifier = h2t.a(zxl.a.a, false, (bbh) selectHandler);
                // The ordinal is part of the check so a click action is rebuilt when a different
                // topic lands at this position. The | makes every comparison run in order.
                boolean changed = composer.y(this.selection) | composer.y(this.onTopicSelected) | composer.q(this.state) | composer.k(topicFilter2.ordinal());
                Object clickAction = composer.p();
                if (changed
                        || clickAction == emptySlot) {
                    clickAction = new SelectionTracker(this.onTopicSelected, this.selection, this.state, topicFilter2);
                    composer.G(clickAction);
                }
                il0.b((zah) clickAction, itemModifier, false, null, kic.c(-1169792436, true, new TopicFilterItem(topicFilter2, z), composer), composer, 196608, 28);
            }
            return jvx.a;
        }
        composer.f();
        return jvx.a;
    }
}
