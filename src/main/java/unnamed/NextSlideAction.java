/*
 * Action that moves playback to the section before the current one in the list held in state,
 * wrapping from the first to the last, records the time of the change and seeks the controller to
 * that section's start.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextSlideAction implements Function0 {
    public final MutableState indexState;
    public final MutableState currentIndex;
    public final MutableState timestamp;
    public final AudioSectionController playbackController;

    public NextSlideAction(MutableState indexState, MutableState currentIndex, MutableState timestamp, AudioSectionController playbackController) {
        this.indexState = indexState;
        this.currentIndex = currentIndex;
        this.timestamp = timestamp;
        this.playbackController = playbackController;
    }

    @Override
    public final Object invoke() {
        List sections = (List)this.indexState.getValue();
        // With zero or one section nothing changes and no seek happens.
        if(sections.size() > 1) {
            MutableState index = this.currentIndex;
            // Adding the size before the modulo keeps the index non-negative: with 4 sections,
            // index 0 becomes (0 - 1 + 4) % 4 = 3 and index 2 becomes 1.
            int newIndex = ((Number) index.getValue()).intValue() - 1 + sections.size();
            int size = sections.size();
            newIndex %= size;
            index.setValue(newIndex);
            this.timestamp.setValue(System.currentTimeMillis());
            long start = ((AudioSection) sections.get(newIndex)).start;
            this.playbackController.seekTo(start, true);
        }

        return Unit.INSTANCE;
    }
}
