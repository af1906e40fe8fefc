package unnamed

/** Where the shared audio player stands, as the player controls show it. */
enum class PlayState { Stop, Play, Pause }
