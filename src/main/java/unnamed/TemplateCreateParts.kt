package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The template creation (TemplateCreateActivity): the pieces its calls name that the first commit
// lacks, written from those calls.

/**
 * The base of the template creation (Hilt's generated base of TemplateCreateActivity): Hilt's base
 * of the screens with view models, which injects the screen the first time it has a context
 * (TemplateCreateCallback).
 */
abstract class TemplateCreateBaseActivity : BaseViewModelActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(TemplateCreateCallback(this as TemplateCreateActivity))
    }
}

/** Injection entry point of the template creation (ActivityInjector.injectTemplateCreateActivity). */
interface TemplateCreateInjector {
    fun injectTemplateCreateActivity(activity: TemplateCreateActivity)
}

/**
 * The end of the AI draft's stream (ChatViewModel.sendPrompt's completion callback, with the
 * answer's text so far): an answer that brought no text failed.
 */
class StreamCompletion(
    private val viewModel: ChatViewModel,
    private val content: StringBuilder,
    private val config: ConfigManager,
    private val context: Context,
    private val message: ChatGroup,
) : () -> Unit {
    override fun invoke() {
        if (content.isEmpty()) message.state.value = ChatState.Failed
    }
}

/**
 * The typed request's send (TemplateCreateSendTracker launches it): the input's text goes to the
 * AI draft (ChatViewModel.sendPrompt) and the input empties.
 */
class TemplateInputSubmitter(
    private val input: MutableState<String>,
    private val viewModel: ChatViewModel,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prompt = input.value.trim()
        if (prompt.isEmpty()) return
        input.value = ""
        viewModel.sendPrompt(context, prompt)
    }
}
