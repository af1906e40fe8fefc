/*
 * Waits for the activity's content, then hands it, the image paths and the view model to the view
 * model's runner as a put-images task.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity

private suspend fun AddMarkdownActivity.addDraftImages(imagePaths: List<String>) {
    val ref = AddMarkdownActivity.instanceRef
    val vm = this.viewModel
    val content = this.awaitContent()
    AddTextNoteViewModel.runner.execute(vm.buildStorageKey(), vm.currentKey, PutImagesTask(vm, content, imagePaths, "", null))
}
