/*
 * Resets the list view model first, then sets the main view model's source filter to a keyed item
 * wrapping the topic.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.ListItem
import unnamed.TopicRecord

internal fun openTopicCoroutine(activity: MainActivity, topic: TopicRecord) {
    activity.listViewModel.reset()
    activity.mainViewModel.setSourceFilter(ListItem.KeyedItem(topic))
}
