/*
 * Turns a failure callback into a coroutine launch: each throwable received starts
 * AskCompletionCoroutine on the repository's scope with the shared image-url ref, handled flag and
 * view model, passing false as the last argument.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskCompletionCoroutine
import com.lorleto.prirelia.common.ui.ask.BaseRepositoryI
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Launches [AskCompletionCoroutine] on the repository's scope for any received throwable.
 */
class AskErrorHandler(
    private val repository: BaseRepositoryI,
    private val currentImageUrl: Ref.ObjectRef<Any?>,
    private val isHandled: AtomicBoolean,
    private val viewModel: AskMessage,
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        repository.scope.launch(
            block = AskCompletionCoroutine(currentImageUrl, repository, isHandled, viewModel, false),
        )
    }
}
