package unnamed

import android.content.Context
import com.lorleto.prirelia.R

internal class ShareNoteAction(
    private val context: Context,
    private val card: NoteDetailSmartCardMarkdown,
    private val todo: TodoCardModel?
) : Function0<Unit> {
    override fun invoke() {
        val (title, content) = if (card.cardType == ContentFormat.TODO.value) {
            val todoContent = StringBuilder()

            todo?.list?.forEach { item ->
                todoContent.append(item.content)

                // 打印 item 的内容到日志中
                DebugLog.logMessage("todo.content ${item.content}", "OnPrireLia")
                todoContent.append("\r\n")
            }

            "" to todoContent.toString()
        } else {
            card.title to card.content.value
        }

        // Only the content is copied to the clipboard; the title is not used.
        context.copyToClipboard(
            context.getString(2132017669), content,
            context.getString(R.string.copy_content),
            "template"
        )
    }
}
