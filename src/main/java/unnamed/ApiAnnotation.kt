package unnamed

/**
 * A marker that the app's classes carry (request delegates, key events, value holders); nothing
 * reads it, so it holds no members.
 */
annotation class ApiAnnotation
