package unnamed

import androidx.compose.runtime.Composable
import com.lorleto.prirelia.common.ui.main.MainActivity
import unnamed.LanguageSettingsUi.NoteComposeScreen

/**
 * 主界面内容：需要时显示桌面引导弹窗，然后渲染笔记主界面。
 */
internal class MainActivityContentLambda(private val activity: MainActivity) {
    @Composable
    fun Content() {
        // The guide dialog is drawn on top of the screen; dismissing it calls hideDesktopGuide.
//w         if (activity.desktopGuideVisible.value) {
//w             DesktopGuideDialog { activity.hideDesktopGuide() }
//w         }

        // homeViewModel, homeMoreMenuTrigger and subscriptionViewModel are read through value on
        // each composition.
        NoteComposeScreen(
            mainViewModel = activity.mainViewModel,
            noteViewModel = activity.homeViewModel,
            mediaSelector = activity.mediaSelector,
            index = activity.homeMoreMenuTrigger.value,
            rootViewModel = activity.listViewModel,
            sidebarViewModel = activity.subscriptionViewModel,
//w             favNoteSelector = activity.favNoteMediaSelector,
            onNoteSelected = { NoteOpener.open(it, activity) },
            onEventSelected = {},
            actionHandler = MainActivityActionHandler(activity),
            onDismiss = {}, //w onShowSlowBanner = MainActivityBannerCallback(activity),
        )
    }
}
