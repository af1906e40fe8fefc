/*
 * Draws the add-link form inside the app theme: a single-line address field, the tags as chips, a
 * field and button for a new tag, and Cancel and Add. The address and the tag list belong to the
 * caller and change only through its callbacks. Only the text being typed for a new tag lives
 * here.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import unnamed.AppTheme

/**
 * The add-link screen (the first commit lacks it; written from AddLinkActivity's call): the link's
 * address, the note's tags (a tap on one removes it; a tag typed with Add joins them), Add and
 * Cancel.
 */
@Composable
fun AddLinkScreen(
    linkUrl: String,
    linkUrlOnValueChange: (String) -> Unit,
    tags: List<String>,
    addTagOnValueChange: (String) -> Unit,
    removeTagOnValueChange: (String) -> Unit,
    addButtonOnClick: () -> Unit,
    cancelButtonOnClick: () -> Unit,
) {
    AppTheme {
        Scaffold { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = linkUrl,
                    onValueChange = linkUrlOnValueChange,
                    label = { Text(stringResource(R.string.add_link_url)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("linkUrl"),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip tap hands back the tag's text, so removal is by value and the caller
                    // decides what happens to duplicates.
                    tags.forEach { tag ->
                        AssistChip(onClick = { removeTagOnValueChange(tag) }, label = { Text("#$tag") })
                    }
                }
                // This is held with remember, so a half-typed tag survives recomposition but not a
                // configuration change. It stays apart from the caller's list until the tag button
                // is pressed.
                var newTag by remember { mutableStateOf("") }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = newTag,
                        onValueChange = { newTag = it },
                        label = { Text(stringResource(R.string.add_link_tag)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                    // Blank input adds nothing but still clears the field. Otherwise the text is
                    // trimmed and one leading # is removed, so "  #work " becomes work and "##a"
                    // becomes #a; the chip then shows it with a # in front.
                    OutlinedButton(onClick = {
                        if (newTag.isNotBlank()) addTagOnValueChange(newTag.trim().removePrefix("#"))
                        newTag = ""
                    }) { Text(stringResource(R.string.add_link_add_tag)) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = cancelButtonOnClick) { Text(stringResource(R.string.add_link_cancel)) }
                    // Add stays disabled while the address is empty or only spaces; Cancel is
                    // always enabled.
                    Button(onClick = addButtonOnClick, enabled = linkUrl.isNotBlank()) { Text(stringResource(R.string.add_link_add)) }
                }
            }
        }
    }
}
