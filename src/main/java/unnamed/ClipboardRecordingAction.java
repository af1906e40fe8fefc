/*
 * Click action for non-null text: it stores the text as copied, clears a flag, hands the text to
 * the copier and switches the recording source to the clipboard. With null text it does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClipboardRecordingAction implements Function0 {
    public final String text;
    public final Function1 copier;
    public final StateCell copied;
    public final StateCell flag;
    public final StateCell mode;

    public ClipboardRecordingAction(String str, Function1 singleParamCallback, StateCell stateCell, StateCell stateCell2, StateCell stateCell3) {
        this.text = str;
        this.copier = singleParamCallback;
        this.copied = stateCell;
        this.flag = stateCell2;
        this.mode = stateCell3;
    }

    @Override
    public final Object invoke() {
        String str = this.text;
        if (str != null) {
            // The state cells are written before the copier runs; the mode switch happens last.
            this.copied.setValue(str);
            this.flag.setValue(Boolean.FALSE);
            this.copier.invoke(str);
            this.mode.setValue(RecordingSource.ClipboardRecording);
        }
        return Unit.INSTANCE;
    }
}
