package unnamed

/**
 * A marker that the app puts on classes, interfaces and functions (settings rows, registries,
 * callbacks, an activity's back handling); nothing reads it, so it holds no members.
 */
annotation class StableMarker
