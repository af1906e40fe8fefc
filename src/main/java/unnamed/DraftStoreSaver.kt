package unnamed

/**
 * 뷰모델의 선행 작업을 마친 뒤, 주어진 텍스트와 현재 이미지 목록을 초안으로 저장소에 기록합니다.
 *
 * @param viewModel 현재 입력 데이터와 저장을 관리하는 ViewModel
 * @param text 초안으로 저장할 텍스트
 */
suspend fun DraftStoreSaver(viewModel: AddTextNoteViewModel, text: String) {
    // The text is assigned after loadTranscription finishes, so the draft uses the given text.
    viewModel.loadTranscription()
    viewModel.transcribedText = text
    val pagerRef = viewModel.pager
    val draftKey = viewModel.buildStorageKey()
    val contentText = viewModel.transcribedText ?: ""
    val imageList = viewModel.imageList
    // A null transcription is stored as an empty string, and toList keeps a separate copy of the
    // images.
    val savedState = TextNoteDraft(contentText, imageList.toList())
    PreferenceKeys.saveValue(pagerRef, draftKey, savedState)
}
