/*
 * On each invoke, reads the controller's current title text and count value and returns them as a
 * Pair, so the result reflects state at call time, not construction time.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TitleCountProvider implements Function0 {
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
