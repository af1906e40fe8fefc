/*
 * Saves shared content as a note through the view model's note repository. It passes the fixed
 * values "chat" and "text" and uses createdAt for both the creation and update times.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import java.util.Date

class ShareTodoContinuation(
    private val chatState: AskViewModel2,
    private val context: Context,
    private val content: String,
    private val subject: String,
    private val summary: String,
    private val createdAt: Date,
) {
    suspend fun run() {
        chatState.noteRepository.createNote(
            context,
            "chat",
            content,
            "text",
            subject,
            summary,
            createdAt = createdAt,
            updatedAt = createdAt,
        )
    }
}
