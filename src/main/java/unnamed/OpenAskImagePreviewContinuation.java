/*
 * Keeps the suspended state of askChatItems$openAskImagePreview between its suspension points. The
 * fields hold that function's locals, and label records where it resumes.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskChatColumnKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = {1784, 1799}, m = "askChatItems$openAskImagePreview", v = 1)
public final class OpenAskImagePreviewContinuation extends ContinuationImpl {
    public AskViewModel2 viewModel;
    public Context context;
    public String path;
    public Collection items;
    public Iterator iterator;
    public AskFilePreviewShareHelper shareHelper;
    public int index;
    public int count;
    public int position;
    public int total;
    public int flags;
    public Object result;
    public int label;

    public OpenAskImagePreviewContinuation(Continuation completion) {
        super(completion);
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed. Every other argument
        // is null, so the function continues from the state stored here.
        this.label |= Integer.MIN_VALUE;
        return AskChatColumnKt.askChatItems$openAskImagePreview(null, null, null, null, this);
    }
}
