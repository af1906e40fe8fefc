package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.SidebarNavigator

/**
 * The drawer's ask entry (the first commit lacks it; written from its calls in NoteDrawerUi, which
 * takes it from the application's component through AskEntryPoint): opens the ask screen once the
 * drawer has closed.
 */
class AskHandler {
    fun open(context: Context, navigator: SidebarNavigator) {
        navigator.presentFromHost { AskActivity.start(context) }
    }
}
