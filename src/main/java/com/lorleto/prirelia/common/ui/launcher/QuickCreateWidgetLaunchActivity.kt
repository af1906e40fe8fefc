package com.lorleto.prirelia.common.ui.launcher

import unnamed.QuickCreateWidgetBase

/**
 * The quick-create widget's door (the first commit lacks it; written from the widget's tap and its
 * Hilt base QuickCreateWidgetBase): the app's door, which hands the tap's intent (the widget id and
 * its owner, quick_create_widget_id and quick_create_click_owner) on to the main screen.
 */
class QuickCreateWidgetLaunchActivity : QuickCreateWidgetBase()
