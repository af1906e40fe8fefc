/*
 * Mutable record of one stored file belonging to a note; every field has a default, so it can be
 * built with no arguments.
 */
package unnamed

data class UserFileInfo(var noteId:String = "",var fileId:String = "",var fileExt:String?
    = null,var fileSize:Long = 0L,var fileHash:String? = null,var fileUrl:String? =
    null,var createdAt:Long? = null,var updatedAt:Long? = null,var editedAt:Long? =
    null,var isDeleted:Boolean = false,var version:Int = 0)
