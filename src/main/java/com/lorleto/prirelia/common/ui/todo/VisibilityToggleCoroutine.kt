/*
 * Sets completion to the opposite of wasCompleted, then passes the changed item to the action.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.TodoRecord

internal suspend fun visibilityToggleCoroutine(
  item: TodoRecord,
  wasCompleted: Boolean,
  action: suspend (TodoRecord) -> Unit,
) {
  item.isCompleted = wasCompleted.not()
  action.invoke(item)
}
