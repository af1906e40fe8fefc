package unnamed

import com.lorleto.prirelia.common.ui.ask.ActionCardParser

/**
 * 按 [kind] 分派的映射函数。
 *
 * @param kind 0 → TodoRecord 映射为非空 chatId 或 null；1 → List 还原为 LinkAnnotation.Url；其他 → ChatMessage 映射为 Sequence
 */
class ResponseMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val t = value as TodoRecord
                val chatId = t.chatId
                // Null and empty chat ids both map to null.
                if (chatId?.isNotEmpty() == true) chatId else null
            }

            1 -> {
                val pair = value as List<*>
                val word = pair[0] as String
                val annotation = pair[1]
                LinkAnnotation.Url(
                    url = word,
                    styles = if (annotation != false && annotation != null) {
                        linkStylesSaver.finisher(annotation) as TextLinkStyles?
                    } else {
                        null
                    },
                    linkInteractionListener = null
                )
            }

            else -> {
                val msg = value as ChatMessage
                // Blocks are mapped by PartMapper(3) only as the sequence is consumed.
                ActionCardParser.parseBlocks(msg.content)
                    .asSequence()
                    .filter { true }
                    .map(PartMapper(3))
            }
        }
}
