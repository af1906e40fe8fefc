package unnamed

/**
 * 调用 renamer.release 处理该卡片。
 */
suspend fun renameCard(renamer: CardChannel, card: CardSession) {
    // Any result of release is discarded, and its exceptions propagate.
    renamer.release(card)
}
