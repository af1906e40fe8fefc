/*
 * Assigns the selected notes to a topic picked through the tag loader. It collects the selected
 * notes' parent topic ids, with unparented notes mapped to a sentinel, and passes the set to the
 * loader. It then clears the tag or adds topic tags depending on the chosen topic, clearing the
 * selection either way.
 */
package unnamed

import android.content.Context

internal suspend fun TopicAssignCoroutine(
    holder: DrawerStateHolder,
    notes: List<NoteRecord>,
    viewModel: NoteViewModel2,
    context: Context
) {
    // With nothing selected, no picker is shown.
    if (holder.selectedIds.isEmpty()) return
    val list = ArrayList<NoteRecord>()
    for (note in notes) {
        if (holder.selectedIds.contains(note.id)) {
            list.add(note)
        }
    }
    val topicIds = ArrayList<String>(CollectionUtils.sizeOrDefault(list, 10))
    for (note in list) {
        // Two unparented notes plus one in topic A give the set {sentinel, A}.
        val topicId = note.getParentIdOrNull() ?: "__uncategorized_topic__"
        topicIds.add(topicId)
    }
    val set = CollectionUtils2.toSet(topicIds)
    val topic = viewModel.tagLoader.selectAndAwait(FetchMode.NORMAL, set) as Topic?
    if (topic == null) return
    // Picking the sentinel assigns an empty tag and shows no toast.
    if (topic.id == "__uncategorized_topic__") {
        val selectedIds = holder.selectedIds
        viewModel.addTagToNotes("", selectedIds)
        holder.clearSelection()
        return
    }
    val selectedIds = holder.selectedIds
    viewModel.addTopicTagsToNotes(selectedIds, topic)
    // The confirmation text is formatted with the chosen topic's name.
    val string = context.getString(2132019382, topic.name)
    ToastUtils.showCustomToast(context, string)
    holder.clearSelection()
}
