package unnamed

/** What the main screen does with the ring connector service: leave it, start it or stop it. */
enum class RingServiceDecision { Wait, Start, Stop }
