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
        // The request id is a UUID with the dashes removed, 32 hex characters.
        val id = UUID.randomUUID().toString().replace("-", "")
        val question = ChatGroup(ChatItemKind.Ask, prompt)
        val message = ChatGroup(ChatItemKind.Loading)
        // The question and a loading placeholder are always shown first, even when no tokens are
        // left; the placeholder later changes to NoTokens or holds the streamed answer.
        messages.add(question)
        messages.add(message)
        
        val config = ConfigManager.get(context)
        val leftToken = config.profile?.leftToken ?: 0L
        // A missing profile counts as zero tokens. After a one-second delay, the placeholder turns
        // into NoTokens and no request is sent.
        if (leftToken <= 0) {
            delay(1000)
            message.state.value = ChatItemKind.NoTokens
            
        } else {
            // 消息列表
            val history = buildList {
                // The history includes the question just added. Items in Loading or any other
                // state are skipped, so only Ask and Answer reach the model.
                for (item in messages) {
                    when (item.state.value) {
                        ChatItemKind.Ask -> {
                            add(
                                element = RoleMessage(
                                    role = ChatRole.USER,
                                    text = item.message.content.value,
                                )
                            )
                        }
                        
                        ChatItemKind.Answer -> {
                            add(
                                element = RoleMessage(
                                    role = ChatRole.ASSISTANT,
                                    text = item.message.content.value,
                                )
                            )
                        }
                        
                        else -> Unit
                    }
                }
            }
            tokenFlow.emit(System.currentTimeMillis())
            
            // 构建器
            val sb = StringBuilder()
            val think = StringBuilder()
            val reason = StringBuilder()
            
            // 流处理
            val st = ChatStreamHandler(
                sb = sb,
                message = message,
                think = think,
                reason = reason,
            )
            
            // 完成回调
            val ac = StreamCompletion(
                this@ChatViewModel,
                reason,
                config,
                context,
                message,
            )
            
            // The client's dispatcher runs at most two requests at once.
            AiUtils.createTemplate(
                context = context,
                uid = id,
                messages = history,
                closure = st,
                httpClient = {
                    dispatcher(Dispatcher().apply { maxRequests = 2 })
                },
                block = ac,
            )
        }
    }
}
