/*
 * Holds the chat list and sends one prompt at a time as a streamed completion. sendPrompt appends
 * an ask group and a loading group, then checks the profile's token balance. It builds the role
 * history from the list and emits a timestamp on tokenFlow. It then starts the request, with
 * ChatStreamHandler writing chunks into the loading group and StreamCompletion ending it.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Dispatcher
import java.util.UUID

class ChatViewModel(app: Application) : BaseViewModel(app) {
    
    /**
     * 消息
     */
    val messages = mutableStateListOf<ChatGroup>()
    lateinit var mediaSelector: MediaSelector
    val tokenFlow = MutableSharedFlow<Long>()
    
    /**
     * 发送提问
     */
    suspend fun sendPrompt(
        context: Context,
        prompt: String
    ): Unit = run {
        // The request id is a random UUID with its hyphens removed, 32 hex characters.
        val id = UUID.randomUUID().toString().replace("-", "")
        val question = ChatGroup(ChatItemKind.Ask).apply { latestMessage().text.value = prompt }
        val message = ChatGroup(ChatItemKind.Loading)
        // Both groups are added before the token check, so the new question is the last user entry
        // in the history, and the Loading group is skipped there.
        messages.add(question)
        messages.add(message)
        
        val config = ConfigManager.get(context)
        // A missing profile counts as zero tokens. With none left, the loading group turns into
        // NoTokens after one second and no request is sent.
        val leftToken = config.profile()?.leftToken ?: 0L
        if (leftToken <= 0) {
            delay(1000)
            message.kind.value = ChatItemKind.NoTokens
            
        } else {
            // 消息列表
            val history = buildList {
                // Only Ask groups become user messages and Answer groups assistant messages, each
                // using its latest message's text. Loading, NoTokens and any other kind are left
                // out.
                for (item in messages) {
                    when (item.kind.value) {
                        ChatItemKind.Ask -> {
                            add(
                                element = RoleMessage(
                                    role = ChatRole.USER,
                                    content = item.latestMessage().text.value,
                                )
                            )
                        }
                        
                        ChatItemKind.Answer -> {
                            add(
                                element = RoleMessage(
                                    role = ChatRole.ASSISTANT,
                                    content = item.latestMessage().text.value,
                                )
                            )
                        }
                        
                        else -> Unit
                    }
                }
            }.toMutableList()
            // Emits the current time before the request starts.
            tokenFlow.emit(System.currentTimeMillis())
            
            // 构建器
            val sb = StringBuilder()
            val think = StringBuilder()
            val reason = StringBuilder()
            
            // 流处理
            val st = ChatStreamHandler(
                sb,
                message,
                think,
                reason,
            )
            
            // 完成回调
            val ac = StreamCompletion(
                this@ChatViewModel,
                reason,
                config,
                context,
                message,
            )
            
            // The client's dispatcher (at most two requests at once) waits: the stream runs on ApiClient's.
            AiUtils.createTemplate(
                context = context,
                requestId = id,
                messages = history,
                // The stream hands each chunk's text; the handler reads a chunk as a completion choice.
                handler = { st.invoke(ApiRequests.gson.toJson(CompletionChoice(message = RoleMessage(ChatRole.ASSISTANT, it)))) },
//w                 httpClient = {
//w                     dispatcher(Dispatcher().apply { maxRequests = 2 })
//w                 },
                // A failed stream ends the answer as its end does.
                modelProvider = { ac() },
                failureHandler = ac,
            )
        }
    }
}
