/*
 * Shows the view model's attached images as a horizontal row of 64dp cropped thumbnails, and
 * recomposes as that snapshot list changes.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import unnamed.AppTheme

/** The images attached to the text note, in a row of thumbnails (written from AddTextNoteActivity's call). */
@Composable
fun AttachedImages(activity: AddTextNoteActivity) {
    LazyRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are keyed by the pair's id, so thumbnails keep their identity when images are
        // added or removed; LazyRow requires each key to be unique.
        items(activity.viewModel.images, key = { it.first }) { (_, uri) ->
            AsyncImage(
                model = uri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp).clip(AppTheme.Shapes.icon),
            )
        }
    }
}
