package com.lorleto.prirelia.common.ui.note.detail.template

/**
 * Editor result. Only Update carries the edited card.
 */
sealed class TemplateAction {
    data class Update(val actionCard: ActionCard) : TemplateAction()
    object Added : TemplateAction()
    object Removed : TemplateAction()
}
