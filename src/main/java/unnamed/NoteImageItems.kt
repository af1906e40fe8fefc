package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.Date

/**
 * The note's media as the image manager lists them (the first commit lacks this form; written
 * from its caller): its images (with their files) and its audio, oldest first, and its links when
 * [requireLink]. Reads the lists a full load ([NoteRepository2.getNote] with loadAll) fills.
 */
fun Context.getNoteImageItems(note: NoteRecord, requireLink: Boolean): NoteDetailImageItems {
    val images = note.imageList.orEmpty().map {
        NoteItem.ImageItem(it.id, Uri.fromFile(File(it.path.orEmpty())), it.remark.orEmpty(), it.createTime ?: Date(), it.source, it.url)
    }
    val audios = note.audioList.orEmpty().map {
        NoteItem.AudioItem(note.id, null, it.title ?: it.name.orEmpty(), it.updateTime ?: Date(), ((it.duration ?: 0.0) * 1000).toLong(), false, it.createTime ?: Date())
    }
    val links = if (!requireLink) emptyList() else note.linkList.orEmpty().map {
        NoteItem.LinkItem(note.id, it.id, it.title, it.summary, false, null, it.createTime ?: Date())
    }
    return NoteDetailImageItems(note.id, (images + audios + links).sortedBy { it.createDate }, editable = true)
}
