/*
 * Draws a connect prompt for the share target held in the view model, and draws nothing while that
 * target is null. On each pass it splits the target pair into text and title and keeps one
 * remembered boolean state across recompositions. It also builds a primary and a secondary
 * callback, caches them in the composer's remembered slots, and rebuilds them only when the scope,
 * context, view model or relevant strings change. It then hands them, with the result string and
 * the flag, to ConnectPromptScreen.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeContentLambda implements Function2 {
	public final ShareActionSheetState $viewModel;
	public final CoroutineScope $scope;
	public final Context $context;

	public ComposeContentLambda(ShareActionSheetState shareActionSheetState, CoroutineScope coroutineScope, Context context) {
		this.$viewModel = shareActionSheetState;
		this.$scope = coroutineScope;
		this.$context = context;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		ComposerContext composer = (ComposerContext) o;
		int changedFlags = (Integer) o1;
		// When shouldExecute returns false, skipToGroupEnd reuses the earlier output. Its first
		// argument is false only when the two low bits of changedFlags equal 2.
		if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
			ShareActionSheetState viewModel = this.$viewModel;
			Pair target = (Pair) viewModel.shareTarget.getValue();
			if (target == null) {
				// The null and non-null branches open groups with different keys so their slots
				// never mix. The single endReplaceGroup below closes either one.
				composer.startReplaceGroup(1074952413);
			} else {
				composer.startReplaceGroup(1074952414);
				String text = (String) target.first;
				String title = (String) target.second;
				Object remembered = composer.rememberedValue();
				ComposerContext.Companion.EmptyMarker empty = ComposerContext.Companion.Empty;
				// The Empty marker means this slot was never written, so the flag starts as false
				// only on the first composition and keeps its value afterwards.
				if (remembered == empty) {
					remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
					composer.updateRememberedValue(remembered);
				}
				MutableState mutableState = (MutableState) remembered;
				String str = (String) viewModel.result.getValue();
				boolean rememberedValue = (Boolean) mutableState.getValue();
				CoroutineScope coroutineScope = this.$scope;
				boolean scopeChanged = composer.changedInstance(coroutineScope);
				Context $context = this.$context;
				// The non-short-circuit | makes every changed call run on each pass, so the
				// sequence of slot reads stays the same.
				boolean primaryChanged = composer.changedInstance($context) | scopeChanged | composer.changedInstance(viewModel)
						| composer.changed(text) | composer.changed(title);
				Object primaryAction = composer.rememberedValue();
				if (primaryChanged || primaryAction == empty) {
					primaryAction = new ConnectPromptPrimaryAction(coroutineScope, $context, mutableState, viewModel, text, title);
					composer.updateRememberedValue(primaryAction);
				}
				Function0 function0 = (Function0) primaryAction;
				// Unlike the primary action, the secondary action takes no title, so a title
				// change alone does not rebuild it.
				boolean secondaryChanged = composer.changedInstance(coroutineScope) | composer.changedInstance($context)
						| composer.changedInstance(viewModel) | composer.changed(text);
				Object secondaryAction = composer.rememberedValue();
				if (secondaryChanged || secondaryAction == empty) {
					ConnectPromptSecondaryAction action = new ConnectPromptSecondaryAction(coroutineScope, $context, mutableState, viewModel, text);
					composer.updateRememberedValue(action);
					secondaryAction = action;
				}
				NoteSourcePickerKt.ConnectPromptScreen(0, composer, function0, (Function0) secondaryAction, str, rememberedValue);
			}
			composer.endReplaceGroup();
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
