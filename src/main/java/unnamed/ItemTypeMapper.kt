package unnamed

internal class ItemTypeMapper(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(item: Any?): Any = when (kind) {
        0 -> {
            val current = item as AskAttachmentItem
            current.type == "event" || current.type == "todo"
        }

        else -> {
            item as ScheduledTask
            "task"
        }
    }
}
