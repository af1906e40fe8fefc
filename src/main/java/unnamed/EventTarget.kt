package unnamed

/** Where an analytics event goes; the app sends its events to its one analytics service. */
enum class EventTarget { DEFAULT }
