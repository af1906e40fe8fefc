package unnamed

/**
 * Objects the application makes when it starts and keeps for the whole process.
 */
class HalfShowingTimerAction

class CooldownTimerAction

class DictionaryServerImpl

class DictionaryRepositoryImpl

var halfShowingTimer: HalfShowingTimerAction? = null

var cooldownTimer: CooldownTimerAction? = null

var dictionaryServer: DictionaryServerImpl? = null

var dictionaryRepository: DictionaryRepositoryImpl? = null
