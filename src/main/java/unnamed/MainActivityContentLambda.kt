package unnamed

import androidx.compose.runtime.Composable
import com.lorleto.prirelia.common.ui.main.MainActivity

/**
 * 主界面内容：需要时显示桌面引导弹窗，然后渲染笔记主界面。
 */
internal class MainActivityContentLambda(private val activity: MainActivity) {
    @Composable
    fun Content() {
        // The guide dialog is drawn on top of the screen; dismissing it calls hideDesktopGuide.
        if (activity.desktopGuideVisible.value) {
            DesktopGuideDialog { activity.hideDesktopGuide() }
        }

        // homeViewModel, homeMoreMenuTrigger and subscriptionViewModel are read through value on
        // each composition.
        NoteComposeScreen(
            mainViewModel = activity.getMainViewModel(),
            homeViewModel = activity.homeViewModel.value,
            mediaSelector = activity.mediaSelector,
            homeMoreMenuTrigger = activity.homeMoreMenuTrigger.value,
            listViewModel = activity.getListViewModel(),
            subscriptionViewModel = activity.subscriptionViewModel.value,
            favNoteSelector = activity.favNoteMediaSelector,
            onSubscriptionAction = { activity.handleSubscriptionAction(it) },
            actionHandler = MainActivityActionHandler(activity),
            onShowSlowBanner = MainActivityBannerCallback(activity),
        )
    }
}
