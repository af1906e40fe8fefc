package unnamed;

import java.util.List;

public final class NextSlideAction implements zah {
    public final f4m indexState;
    public final f4m currentIndex;
    public final f4m timestamp;
    public final AudioSectionController playbackController;

    public NextSlideAction(f4m indexState, f4m currentIndex, f4m timestamp, AudioSectionController playbackController) {
        this.indexState = indexState;
        this.currentIndex = currentIndex;
        this.timestamp = timestamp;
        this.playbackController = playbackController;
    }

    @Override
    public final Object invoke() {
        List sections = (List)this.indexState.getValue();
        if(sections.size() > 1) {
            f4m index = this.currentIndex;
            int newIndex = ((Number) index.getValue()).intValue() - 1 + sections.size();
            int size = sections.size();
            newIndex %= size;
            index.setValue(newIndex);
            this.timestamp.setValue(System.currentTimeMillis());
            long start = ((AudioSection) sections.get(newIndex)).start;
            this.playbackController.seekTo(start, true);
        }

        return jvx.a;
    }
}
