package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskChatColumn
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel

/**
 * The main screen's chat page beside the sidebar (ChatRootHostKt.ChatRootPage, which its compiled
 * restart lambda BindRowLambda calls; the first commit lacks it, written from that call): the chat
 * picked, its questions and answers read from the server, in the ask page's chat column, which asks
 * the next question in it, over the feed's background (page_background), which hides the sidebar under
 * the page. Each opening (the root's instance id) has its own chat.
 */
@Composable
fun ChatRootPage(session: ChatScreenState.ActiveSession) {
    val chat = viewModel<AskChatViewModel>(key = "chat_root_${session.id}")
    LaunchedEffect(chat) {
        session.sessionId?.let { chat.chatState.loadSession(it, isInitial = true) }
    }
    Box(Modifier.fillMaxSize().background(colorResource(R.color.page_background))) { AskChatColumn(chat) }
}
