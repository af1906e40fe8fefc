package unnamed;

import kotlin.Pair;

public final class TitleCountProvider implements ThunkCallback {
    public final CardRecordingController controller;

    public TitleCountProvider(CardRecordingController cardRecordingController) {
        this.controller = cardRecordingController;
    }

    @Override
    public final Object invoke() {
        CardRecordingController cardRecordingController = this.controller;
        return new Pair<>(cardRecordingController.titleState.readText(),
                cardRecordingController.countState.value);
    }
}
