package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

/**
 * 列表项菜单操作的挂起回调。
 */
private fun onItemMenuEffect(
    viewModel: AskViewModel2,
    menuItem: ChatGroup
): suspend () -> Unit = {
    viewModel.onItemMenu(menuItem)
}
