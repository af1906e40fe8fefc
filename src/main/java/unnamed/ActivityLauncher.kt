package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity

class ActivityLauncher(private val context: Context) : Function1<TodoCardModel, Any?> {
    override fun invoke(model: TodoCardModel): Any? {
        val type: TodoSourceType = model.sourceType
        val id: String = model.sourceId
        return when (type.ordinal) {
            0 -> Unit
            1 -> {
                val noteRecord: NoteRecord? = model.noteRecord
                // A card without a note record launches nothing here but still returns Unit, the
                // same as a handled card.
                if (noteRecord != null) {
                    // Only the exact type "askAI" opens the search chat; any other value,
                    // including null, opens the note detail screen.
                    if (noteRecord.getType2() == "askAI") {
                        val intent: Intent = Intent(context, SearchChatActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("chatId", model.chatId)
                        context.startActivity(intent)
                    } else {
                        val context = context
                        val intent: Intent = Intent(context, NoteDetailComposeActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("chatId", model.chatId)
                        context.startActivity(intent)
                    }
                }
                Unit
            }
            2 -> {
                val context = context
                val requestCode = AskActivity.REQUEST_NONE
                // Starts the ask screen with only the source id, both flags false, and the fixed
                // value 1014.
                AskActivity.Companion.start(context, null, null, id, null, false, false, null, null, 1014)
                Unit
            }
            else -> {
                ErrorLogger.reportUnknown()
                null
            }
        }
    }
}
