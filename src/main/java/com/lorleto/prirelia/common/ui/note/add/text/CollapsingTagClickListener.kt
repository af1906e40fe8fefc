package com.lorleto.prirelia.common.ui.note.add.text

/** A tap on a tag of the tag row puts it into the text (written from AddTextNoteActivity's call). */
class CollapsingTagClickListener(private val activity: AddTextNoteActivity) : (String) -> Unit {
    override fun invoke(tag: String) = activity.insertTag(tag)
}
