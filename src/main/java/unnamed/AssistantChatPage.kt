package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskChatColumn
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel
import com.lorleto.prirelia.common.ui.main.assistant.AssistantChatActivity

/*
 * What the assistant chat (AssistantChatActivity, its content AssistantChatContent and page
 * AskScreen.AskContent, compiled forms out of the build) names and the first commit lacks, written
 * from those calls.
 */

/** Handed to the chat's view model by its binding (AskViewModelProvider); nothing calls a member of it. */
class AccountManager

/** The assistant chat's Hilt base: a BaseActivity with its activity component, which injects the card store. */
abstract class AssistantChatBaseActivity : CardHistoryBaseActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AssistantChatActivityInjector).injectAssistantChatActivity(this as AssistantChatActivity)
            }
        }
    }

    fun setScreenContent(content: @Composable () -> Unit) = setContentWrapper(content)
}

/** Injection entry point of the assistant chat (ActivityInjector.injectAssistantChatActivity). */
interface AssistantChatActivityInjector {
    fun injectAssistantChatActivity(activity: AssistantChatActivity)
}

/** The assistant chat's content: its page, whose back button closes the screen. */
@Composable
fun AssistantChatContent(activity: AssistantChatActivity, vm: AskChatViewModel) {
    AskScreen.AskContent(activity.viewModel, vm, onAction = { activity.finish() })
}

object AskScreen {
    /**
     * The assistant chat's page: the chat's column, and over its top the bar with the back button
     * ([onAction]), the title and the avatar.
     */
    @Composable
    fun AskContent(viewModelProvider: AskViewModelProvider, viewModel: AskChatViewModel, onAction: () -> Unit) {
        Box(Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    AskChatColumn(viewModel)
                }
            }
            Column(Modifier.fillMaxWidth()) {
                Box(Modifier.padding(top = 12.dp).fillMaxWidth().height(44.dp).padding(horizontal = 16.dp)) {
                    Box(
                        Modifier.align(Alignment.CenterStart).fillMaxHeight().aspectRatio(1f)
                            .shadow(0.dp, CircleShape).clip(CircleShape).background(colorResource(R.color.dialog_background))
                            .clickable(onClick = onAction).testTag("assistant_chat_back"),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(painterResource(R.drawable.ic_back), null, Modifier.size(24.dp), tint = colorResource(R.color.text_primary))
                    }
                    Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("Journal Therapist", color = colorResource(R.color.text_primary), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(2.dp))
                        Text("Included Notes: 32 ", color = colorResource(R.color.ring_status_idle), fontSize = 12.sp, fontWeight = FontWeight.Normal)
                    }
                    Box(
                        Modifier.align(Alignment.CenterEnd).fillMaxHeight().aspectRatio(1f)
                            .shadow(0.dp, CircleShape).clip(CircleShape).background(colorResource(R.color.dialog_background)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(painterResource(R.drawable.ic_settings_avatar), null, Modifier.size(36.dp).clip(CircleShape))
                    }
                }
            }
        }
    }
}
