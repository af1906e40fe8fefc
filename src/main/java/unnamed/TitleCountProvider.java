package unnamed;

public final class TitleCountProvider implements ThunkCallback {
    public final CardRecordingController controller;

    public TitleCountProvider(CardRecordingController cardRecordingController) {
        this.controller = cardRecordingController;
    }

    @Override
    public final Object invoke() {
        CardRecordingController cardRecordingController = this.controller;
        return new v6p<>(cardRecordingController.titleState.readText(),
                cardRecordingController.countState.value);
    }
}
