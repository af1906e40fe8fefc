/*
 * Writes the contact form back through the sync manager's contactStore or app preferences, then
 * persists storage.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

// 未选中联系人时按表单新建，否则更新所选联系人；自己的联系人只保存备注
private suspend fun SpeakerContactSaver(
  selectedContact: MutableState<Contact?>,
  editorState: ContactEditorState,
  context: Context,
  loadKey: ContactSyncManager
) {
  val contactStore = loadKey.contactStore
  val current = selectedContact.value
  if (current == null) {
    // Any result other than Saved returns before a write, and the selection stays null.
    if (editorState.loadContact(null) != ContactFormResult.Saved) return
    val created = editorState.saveForm(context)
    contactStore.saveContact(created, true)
    loadKey.persistStorage()
    // Selecting the created contact sends the next call down the update branch.
    selectedContact.value = created
  } else {
    if (editorState.loadContact(current) != ContactFormResult.Saved) return
    if (current.isMyself()) {
      // Only the remark is kept for the user's own contact, so contactStore is not touched on this
      // path.
      AppPreferences.getInstance(context).putString(PreferenceKey.MY_CONTACT_REMARK, editorState.remark.value.text)
    } else {
      current.setName(editorState.name.value.text)
      current.setEmail(editorState.email.value.text)
      current.setPhone(editorState.phone.value.text)
      current.setRemark(editorState.remark.value.text)
      current.setPhoto(editorState.photo.value)
      contactStore.updateContact(current, true)
    }
    // Runs after both the preference write and the store update.
    loadKey.persistStorage()
  }
}
