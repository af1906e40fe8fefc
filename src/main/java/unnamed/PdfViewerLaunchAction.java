/*
 * Callback that clears the loading flag and then starts ConfirmAndMoveDocument in the given scope,
 * for the given file path and page state.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PdfViewerLaunchAction implements Function0 {
	public final PdfViewerActivity activity;
	public final CoroutineScope $scope;
	public final String $filePath;
	public final MutableState loading;
	public final MutableState $pageState;

	/**
	 * The parameter order is loading state, scope, activity, page state, file path.
	 */
	public PdfViewerLaunchAction(MutableState mutableState, CoroutineScope coroutineScope, PdfViewerActivity pdfViewerActivity, MutableState mutableState2, String str) {
		this.loading = mutableState;
		this.$scope = coroutineScope;
		this.activity = pdfViewerActivity;
		this.$pageState = mutableState2;
		this.$filePath = str;
	}

	@Override
	public final Object invoke() {
		Boolean falseValue = Boolean.FALSE;
		loading.setValue(falseValue);
		PdfViewerActivity.ConfirmAndMoveDocument block = new PdfViewerActivity.ConfirmAndMoveDocument(activity, this.$pageState, this.$filePath, null);
		// launch returns without waiting for the document work, so invoke finishes at once, with
		// the flag already cleared.
		CoroutineLauncher.launch(this.$scope, null, null, block, 3);
		return Unit.INSTANCE;
	}
}
