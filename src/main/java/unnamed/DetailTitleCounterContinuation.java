/*
 * Coroutine body for a Compose effect on a note detail title field. When index is above zero, it
 * moves the cursor of the TextFieldValue held in stateHolder to the end of its text and leaves the
 * text unchanged. create copies the captured index and state into a new instance. invoke runs that
 * copy's invokeSuspend directly, and it finishes without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextRangeKt;

@DebugMetadata(
		c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivityKt$DetailColumnTitle$2$3$1",
		f = "NoteDetailComposeActivity.kt",
		l = {},
		m = "invokeSuspend",
		v = 1
)
public final class DetailTitleCounterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int index;
	public final MutableState<TextFieldValue> stateHolder;

	public DetailTitleCounterContinuation(
			final int index,
			final MutableState<TextFieldValue> stateHolder,
			final Continuation<? super DetailTitleCounterContinuation> continuation4
	) {
		// 2 is the arity passed to SuspendLambda, matching the two arguments invoke receives.
		super(2, (Continuation) continuation4);
		this.index = index;
		this.stateHolder = stateHolder;
	}

	
	public final Continuation<Unit> create(final Object o, final Continuation<?> continuation4) {
		return (Continuation<Unit>) (Continuation) new DetailTitleCounterContinuation(this.index,
				this.stateHolder, (Continuation) continuation4);
	}

	
	public final Object invoke(final Object o, final Object o2) {
		return ((DetailTitleCounterContinuation) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
	}

	
	public final Object invokeSuspend(final Object o) {
		// Rethrows if the coroutine was resumed with a failure, before any state is touched.
		ResultKt.throwOnFailure(o);
		// With an index of zero or less the field value is left exactly as it was.
		if (this.index > 0) {
			// Moves the cursor to the end of the text.
			final MutableState<TextFieldValue> stateHolder = this.stateHolder;
			final TextFieldValue value = stateHolder.getValue();
			final int length = stateHolder.getValue().a.b.length();
			// Mask 5 marks the first and third arguments as defaults taken from value, so only the
			// selection changes. For example, text of length 7 gets the collapsed range 7..7.
			stateHolder.setValue(TextFieldValue.a(value, null, TextRangeKt.TextRange(length, length), 5));
		}
		return Unit.INSTANCE;
	}
}
