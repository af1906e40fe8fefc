/*
 * Moves a carousel of speaker segments to the next item, wrapping to the first after the last. It
 * stores the switch time in milliseconds and seeks the player to the start of the new segment.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarouselAdvanceAction implements Function0 {

    public final ValueStateHolder itemsState;
    public final ValueStateHolder indexState;
    public final ValueStateHolder lastSwitchTime;
    public final AudioSectionController player;

    public CarouselAdvanceAction(ValueStateHolder itemsState, ValueStateHolder indexState, ValueStateHolder lastSwitchTime,
                                 AudioSectionController player) {
        this.itemsState = itemsState;
        this.indexState = indexState;
        this.lastSwitchTime = lastSwitchTime;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        List list = (List) this.itemsState.getValue();
        // With zero or one item there is nothing to switch to, so no state changes.
        if (list.size() <= 1) {
            return Unit.INSTANCE;
        }
        ValueStateHolder indexState = this.indexState;
        int current = ((Number) indexState.getValue()).intValue();
        int size = list.size();
        // Wraps around: with 3 items and index 2, (2+1)%3 gives 0.
        int i = (current + 1) % size;
        indexState.setValue(i);
        ValueStateHolder switchTime = this.lastSwitchTime;
        Long now = Long.valueOf(System.currentTimeMillis());
        switchTime.setValue(now);
        SpeakerUtteranceTarget speaker = (SpeakerUtteranceTarget) list.get(i);
        this.player.seekTo(speaker.start, true);
        return Unit.INSTANCE;
    }
}
