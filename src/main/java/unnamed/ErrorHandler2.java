/*
 * Error callback that ends a recording session when an exception is reported.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler2 implements Function1 {
	public final AudioRecorder2 viewModel;
	public final Recorder error;

	public ErrorHandler2(AudioRecorder2 audioRecorder2, Recorder error) {
		this.viewModel = audioRecorder2;
		this.error = error;
	}

	@Override
	public final Object invoke(Object obj) {
		// The exception is only cast; the session is cancelled with the stored recorder whatever
		// the exception says.
		Exception exception = (Exception) obj;
		this.viewModel.cancelSession(this.error);
		return Unit.INSTANCE;
	}
}
