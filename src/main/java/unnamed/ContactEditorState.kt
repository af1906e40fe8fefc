/*
 * Holds the Compose state for editing a contact: four text fields, an avatar URL, a progress
 * value, a baseline snapshot and an uploading flag. `applyContact` and `loadContact` fill the
 * fields and then re-record the snapshot. `loadContact` then suspends on `events` until some
 * caller sends a `ContactSaveResult`, and `isUploading` stays true for that wait. `uploadAvatar`
 * does work only during that wait; on a successful upload it stores the returned URL in
 * `avatarUrlField`. `buildDraft` turns the current field texts into a `ContactRecord`.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.channels.Channel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import com.lorleto.prirelia.R

class ContactEditorState {
    val isUploading = mutableStateOf(false)
    /**
     * Created with no capacity argument, so it is a rendezvous channel: a sender suspends until
     * `loadContact` receives.
     */
    val events = Channel<ContactSaveResult>()
    val contact = mutableStateOf<ContactRecord?>(null)
    val avatarUrlField = mutableStateOf("")
    val nameField = mutableStateOf(TextFieldValue(""))
    val emailField = mutableStateOf(TextFieldValue(""))
    val phoneField = mutableStateOf(TextFieldValue(""))
    val remarksField = mutableStateOf(TextFieldValue(""))
    /**
     * Only reset to 0 here, when `loadContact` gets a null contact.
     */
    val progress = mutableStateOf(0)
    /**
     * Must stay below the field declarations, because `snapshot()` reads them during construction.
     * It starts as all empty strings.
     */
    val snapshotState = mutableStateOf(snapshot())

    fun snapshot(): ContactEditorState.Snapshot {
        return ContactEditorState.Snapshot(
            avatarUrl = avatarUrlField.value,
            name = nameField.value.text,
            email = emailField.value.text,
            phone = phoneField.value.text,
            remarks = remarksField.value.text
        )
    }

    /**
     * `uid` falls back to an empty string when the config has none. The photo is the current
     * avatar URL, even if that is empty.
     */
    fun buildDraft(context: Context): ContactRecord {
        val uid = ConfigManager
            .getInstance(context)
            .uid() ?: ""
        return ContactRecord(
            uid = uid,
            name = nameField.value.text,
            email = emailField.value.text,
            photo = avatarUrlField.value,
            phone = phoneField.value.text,
            remark = remarksField.value.text
        )
    }

    /**
     * Returns false when no contact is set. Otherwise it returns the contact's `isPlaceholder()`
     * result.
     */
    fun hasContact(): Boolean = contact.value?.isPlaceholder() == true

    /**
     * Each `TextRange(length)` puts the caret after the last character. Null email, phone or
     * remark become empty text.
     */
    fun applyContact(contact: ContactRecord) {
        this.contact.value = contact
        avatarUrlField.value = contact.photo
        nameField.value = TextFieldValue(
            text = contact.name,
            selection = TextRange(contact.name.length)
        )
        val email = contact.email ?: ""
        emailField.value = TextFieldValue(
            text = email,
            selection = TextRange(email.length)
        )
        val phone = contact.phone ?: ""
        phoneField.value = TextFieldValue(
            text = phone,
            selection = TextRange(phone.length)
        )
        val remarks = contact.remark ?: ""
        remarksField.value = TextFieldValue(
            text = remarks,
            selection = TextRange(remarks.length)
        )
        // Taken after all fields are set, so the baseline matches what was just loaded.
        snapshotState.value = snapshot()
    }

    /**
     * The order is: set the fields, record the snapshot, raise `isUploading`, then suspend. The
     * `finally` clears the flag even if the receive is cancelled. The return value is whatever
     * result was sent to `events`.
     */
    suspend fun loadContact(contact: ContactRecord?): ContactSaveResult {
        this.contact.value = contact
        if (contact != null) {
            applyContact(contact)
        } else {
            avatarUrlField.value = ""
            nameField.value = TextFieldValue("")
            emailField.value = TextFieldValue("")
            phoneField.value = TextFieldValue("")
            remarksField.value = TextFieldValue("")
            progress.value = 0
        }
        snapshotState.value = snapshot()
        isUploading.value = true
        val result = try { events.receive() } finally { isUploading.value = false }
        return result
    }

    suspend fun uploadAvatar(context: Context, bitmap: Bitmap) {
        // Does nothing unless `loadContact` is currently waiting on `events`.
        if (!isUploading.value) return
        val api = ApiClientHolder2.instance(context)
        val clientInfo = api.getClientInfo()
        val request = TypedItem(clientInfo, "contact")
        // The prepared, compressed image is written to a ".jpg" in the external "Cache"
        // subdirectory. The file name comes from hashing a random UUID.
        val bodyBytes = BitmapUtils.compress(BitmapUtils.prepare(bitmap))
        val fileCache = ExternalStorageDirs.getExternalSubdir(context, "Cache")
        val tempFile = File(
            fileCache,
            TextUtils3.hashMd5(UUID.randomUUID().toString()) + ".jpg"
        )
        val output = FileOutputStream(tempFile)
        bodyBytes.writeTo(output)
        output.close()
        bodyBytes.close()
        // The temp file is deleted whether the upload returns or throws.
        val statusJson = try {
            ApiUtils.upload(api.getConfigStore(), request, tempFile.path)
        } finally {
            tempFile.delete()
        }
        val statusResult = ApiResults.split(statusJson)
        // A null first component means no status could be read, so a network-error toast is shown.
        val status: ErrorResponse? = statusResult.first
        if (status == null) {
            ToastUtils.showToastResource(context, R.string.error_network)
            return
        }
        val data = status.data
        // Success needs non-null data and a code equal to `StatusCode.CODE_0.code`. Any other
        // code, missing data or an empty `fileUrl` shows the same toast and leaves the avatar URL
        // unchanged.
        if (data != null && status.code == StatusCode.CODE_0.code) {
            val uploadResult = ApiRequests
                .callWithDefaults<ImageUploadResult>(
                    status,
                    ImageUploadResult::class.java,
                    api.cachedId
                )
            if (uploadResult?.fileUrl?.isNotEmpty() == true) {
                avatarUrlField.value = uploadResult.fileUrl
            } else {
                ToastUtils.showToastResource(context, R.string.error_network)
            }
        } else {
            ToastUtils.showToastResource(context, R.string.error_network)
        }
    }

    /**
     * Data class, so two snapshots are equal when all five strings match.
     */
    data class Snapshot(
        val avatarUrl: String,
        val name: String,
        val email: String,
        val phone: String,
        val remarks: String
    )
}
