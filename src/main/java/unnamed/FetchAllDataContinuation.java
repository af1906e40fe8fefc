/*
 * Keeps the suspended state of TemplateLibraryViewModel.fetchAllData and resumes it. Its fields
 * hold values that fetchAllData keeps between suspension points. When resumed, invokeSuspend
 * stores the incoming result, sets the sign bit of labelBits, and calls fetchAllData again with
 * this object and a null first argument.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryViewModel", f = "TemplateLibraryViewModel.kt", l = 73, m = "fetchAllData", v = 1)
public final class FetchAllDataContinuation extends ContinuationImpl {
    public ArrayList dataList;
    public ArrayList itemList;
    public TemplateCategory firstCategory;
    public TemplateCategory secondCategory;
    public Integer categoryId;
    public String query;
    public Object result;
    public int labelBits;
    public final TemplateLibraryViewModel viewModel;

    public FetchAllDataContinuation(final TemplateLibraryViewModel viewModel, final ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower label bits intact; for example, label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel.fetchAllData(null, this);
    }
}
