/*
 * Click handler that does nothing while the card is generating. For custom or markdown cards it
 * logs both the view-all click and show events, and then it calls onShown.
 */
package unnamed

import android.content.Context

class TemplateViewAllTracker(
    private val card: CardData,
    private val context: Context,
    private val onShown: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (card.generating.value) return
        if (card.cardType == CardType.CUSTOM.value || card.cardType == CardType.MARKDOWN.value) {
            Analytics3.instance.logEvent(context.applicationContext, "template_view_all_click", emptyMap())
            Analytics3.instance.logEvent(context.applicationContext, "template_view_all_show", emptyMap())
        }
        onShown()
    }
}
