/*
 * The result a template editor reports back: an updated card, an addition or a removal.
 */
package com.lorleto.prirelia.common.ui.note.detail.template

import unnamed.ActionCard

sealed class TemplateAction {
    data class Update(val actionCard: ActionCard) : TemplateAction()
    object Added : TemplateAction()
    object Removed : TemplateAction()
}
