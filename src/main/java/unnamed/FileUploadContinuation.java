/*
 * Holds the suspended state of an ApiUtils.fileUpload call. When the coroutine resumes,
 * invokeSuspend re-enters fileUpload with this object as its continuation, so the state in result
 * and label carries across the suspension.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* compiled from: ApiUtils.kt */
@ContinuationDebugInfo(c = "com.lorleto.prirelia.common.network.api.ApiUtils", f = "ApiUtils.kt", l = 298, m = "fileUpload-BWLJW6A", v = 1)
public final class FileUploadContinuation extends ContinuationImpl {

    /**
     * result receives the value the coroutine was resumed with. label records the point where
     * fileUpload left off.
     */
    public Object result;
    public int label;

    public final ApiUtils apiUtils;

    public FileUploadContinuation(ApiUtils apiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.apiUtils = apiUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that this call resumes a suspended continuation
        this.label |= Integer.MIN_VALUE;
        // fileUpload is called again with null arguments and this continuation. A suspension
        // marker is passed straight through, and any other value is wrapped in Result2.
        Object g = this.apiUtils.fileUpload(null, null, null, this);
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : new Result2(g);
    }
}
