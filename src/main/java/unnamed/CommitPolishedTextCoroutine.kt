package unnamed

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

suspend fun commitPolishedTextCoroutine(service: PrireLiaInputMethodService,
                                        ime: ConfigManager,
                                        inputConnection: CachedTokenResolver,
                                        text: String,
                                        undoSourceText: String,
                                        tone: String,
                                        toneColor: String,
                                        memo: Boolean) {
    val repo = KeyboardHistoryStore(service.applicationContext)
    // Failures are passed on to the caller
    try {
        // If the session commit throws, history cleanup and recording are skipped. Cancellation is
        // passed on as well.
        ime.runInSession(inputConnection, PolishedTextCommit(repo, text, undoSourceText, tone, toneColor, memo))
        repo.cleanupIfFull(text)
        repo.recordSentence(text, false)
    } catch (e: Throwable) {
        throw e
    }
}
