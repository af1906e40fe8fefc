/*
 * Resume state for the suspending selectImageDownloadFile, keeping previewImage, a label and the
 * last result between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.image.ImagePreviewMenuKt", f = "ImagePreviewMenu.kt", l = {45, 46}, m = "selectImageDownloadFile", v = 1)
public final class SelectImageDownloadFileContinuation extends ContinuationImpl {
    public PreviewImage previewImage;
    public int label;
    public Object result;

    public SelectImageDownloadFileContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters the function with this object and null for its
        // other arguments, so whatever it needs on resume has to be held in these fields.
        this.label |= 0x8000_0000;
        return ImagePreviewMenuKt.selectImageDownloadFile(null, null, null, this);
    }
}
