/*
 * Fetches the topic whose id matches the quick-open target's id through the main view model's note
 * API.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.QuickOpenTarget
import unnamed.TopicRecord

internal suspend fun quickOpenTopicCoroutine(
    activity: MainActivity,
    target: QuickOpenTarget,
): TopicRecord? {
    return activity.mainViewModel.noteApi.fetchTopic(target.id)
}
