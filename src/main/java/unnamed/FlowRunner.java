/*
 * Runs a pointer-input flow by passing all six arguments unchanged to b6f.g through the singleton
 * FlowRunnerImpl.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputScope;

//* Flow runner interface. */
public interface FlowRunner {
    final class FlowRunnerImpl implements FlowRunner {
        public static final FlowRunnerImpl INSTANCE = new FlowRunnerImpl();

        @Override
        public final Object run(PointerInputScope scope, x6f$a semantics, x6f$b flowOptions, x6f$c completion, Function2 launch, x6f continuation) {
            final Object launchFlow = b6f.g(
                    scope,
                    semantics,
                    flowOptions,
                    completion,
                    launch,
                    continuation
            );
            // The suspension marker goes back so the caller suspends too; any other result is
            // replaced by Unit, so callers never see what b6f.g returned.
            if (launchFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return launchFlow;
            }
            return Unit.INSTANCE;
        }
    }

    Object run(PointerInputScope scope, x6f$a semantics, x6f$b flowOptions, x6f$c completion, Function2 launch, x6f continuation);
}
