/*
 * Holds the suspended state of AddMarkdownActivity.handleComplete between resumptions: label and
 * the L$, Z$, I$ and J$ fields keep the step reached and its locals.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity", f = "AddMarkdownActivity.kt", l = { 394, 395, 410, 421, 436, 457 }, m = "handleComplete", v = 1)
public final class HandleCompleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddMarkdownActivity $receiver;
    public String L$0;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public long J$0;
    public ArrayList L$1;
    public NoteSaveState L$2;

    public HandleCompleteContinuation(AddMarkdownActivity addMarkdownActivity, ContinuationImpl continuation) {
        super(continuation);
        this.$receiver = addMarkdownActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells handleComplete it is being resumed with this
        // continuation, so it reads its saved fields rather than the null and false arguments
        // passed below.
        this.label |= Integer.MIN_VALUE;
        return AddMarkdownActivity.handleComplete($receiver, null, false, this);
    }
}
