package unnamed

/** What a quick-open item opens: a folder, a tag or a topic. */
enum class QuickOpenType { FOLDER, TAG, TOPIC }
