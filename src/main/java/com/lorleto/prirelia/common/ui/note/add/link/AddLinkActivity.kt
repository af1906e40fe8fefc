/*
 * Collects a link URL and tags in a Compose form, then creates a link note and opens
 * LinkParseActivity for it. The parent id and starting tags come from the launching intent, and
 * the form edits its own copy of the tags. Pressing add launches a coroutine that creates the note
 * through the view model's repository. Only when a record comes back does it open the parse screen
 * with that record's id and close this one.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.launch
import unnamed.AddLinkViewModel
import unnamed.BaseComposeActivity

class AddLinkActivity : BaseComposeActivity() {
    private val viewModel: AddLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parentId = intent.getStringExtra("parentId")
        val tags = intent.getStringArrayListExtra("tags")
            ?: emptyList()

        setComposeContent {
            val scope = rememberCoroutineScope()
            var linkUrl by remember { mutableStateOf("") }
            // A snapshot-state copy of the intent tags, so add and remove recompose the screen and
            // leave the intent's list untouched.
            val tagList = remember { tags.toMutableStateList() }

            BackHandler {
                finish()
            }

            AddLinkScreen(
                linkUrl = linkUrl,
                linkUrlOnValueChange = { linkUrl = it },
                tags = tagList,
                addTagOnValueChange = tagList::add,
                removeTagOnValueChange = tagList::remove,
                addButtonOnClick = {
                    scope.launch {
                        addLinkParseCoroutine(
                            url = linkUrl,
                            parentId = parentId,
                            tags = tagList.toList(),
                        )
                    }
                },
                cancelButtonOnClick = ::finish,
            )
        }
    }

    private suspend fun addLinkParseCoroutine(
        url: String,
        parentId: String?,
        tags: List<String>,
    ) {
        val noteRecord = viewModel.repository.createLinkNote(
            url = url,
            parentId = parentId,
            tags = tags,
        )

        // A null record leaves this screen open and shows nothing, so the user can press add
        // again.
        if (noteRecord != null) {
            startActivity(
                Intent(
                    this@AddLinkActivity,
                    LinkParseActivity::class.java,
                ).also {
                    it.putExtra("noteId", noteRecord.id)
                }
            )

            finish()
        }
    }
}
