/*
 * Slider callback that turns a position and the slider's maximum into a label slot and records the
 * slot in an IntState. It then logs an analytics event and scrolls the chat channel to the value
 * paired with that slot. Labels decide the slot, while values is a list of pairs whose second item
 * is the scroll target; if values is too short for the slot, nothing happens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.IntState;

public final class SliderValueChanged implements Function2 {
    public final ArrayList labels;
    public final List values;
    public final IntState state;
    public final Analytics tracker;
    public final AskChatChannel controller;

    public SliderValueChanged(Analytics analytics, AskChatChannel askChatChannel, IntState intState, ArrayList arrayList, List list) {
        this.labels = arrayList;
        this.values = list;
        this.state = intState;
        this.tracker = analytics;
        this.controller = askChatChannel;
    }

    @Override
    public final Object invoke(Object obj, Object maxValue) {
        float floatValue = ((Float) obj).floatValue();
        float floatValue2 = ((Float) maxValue).floatValue();
        ArrayList list = this.labels;
        int count = list.size();
        int index = -1;
        if (count != 0) {
            int slot;
            // A single label or a non-positive maximum always picks slot 0, which also avoids
            // dividing by zero.
            if (count == 1 || floatValue2 <= 0.0f) {
                slot = 0;
            } else {
                float clamp = MathUtils.clamp(floatValue, 0.0f, floatValue2);
                // The position is split into count equal buckets: with 4 labels and a maximum of
                // 100, a value of 60 gives 2.4, so slot 2, while 100 or more gives slot 3
                // directly.
                slot = clamp >= floatValue2 ? count - 1 : MathUtils.clamp((int) ((clamp / floatValue2) * count), 0, count - 1);
            }
            String str = (String) list.get(slot);
            str.getClass();
            if (!list.isEmpty()) {
                index = list.indexOf(str);
                // When no equal label is found, the label whose number is nearest wins, with ties
                // going to the earliest; a label that is not a number falls back to index 0.
                if (index < 0) {
                    // No exact match: pick the label whose number is closest
                    Integer number = NumberParsing.toIntOrNull(str);
                    if (number != null) {
                        int target = number;
                        Iterator iterator = list.iterator();
                        int bestDistance = Integer.MAX_VALUE;
                        int position = 0;
                        index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int next = position + 1;
                            if (position < 0) {
                                CollectionChecks.throwIndexOverflow();
                                throw null;
                            }
                            Integer candidate = NumberParsing.toIntOrNull((String) item);
                            if (candidate != null) {
                                int distance = Math.abs(candidate.intValue() - target);
                                if (distance < bestDistance) {
                                    index = position;
                                    bestDistance = distance;
                                }
                            }
                            position = next;
                        }
                    } else {
                        index = 0;
                    }
                }
            }
        }
        // An index past the end of values is ignored, so there may be more labels than values
        // without failing.
        if (index < 0 || index >= ((Collection) this.values).size()) {
            return Unit.INSTANCE;
        }
        IntState intState = this.state;
        // An unchanged selection returns early, so dragging within one bucket logs and scrolls
        // only once.
        if (index == intState.getIntValue()) {
            return Unit.INSTANCE;
        }

        {
            intState.setIntValue(index);
            this.tracker.track(27);
            int value = ((Number) ((Pair) this.values.get(index)).second).intValue();
            ChannelCompanion companion = AskChatChannel.COMPANION;
            this.controller.scrollTo(value, 0);
        }
        return Unit.INSTANCE;
    }
}
