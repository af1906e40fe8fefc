package unnamed

/** How the assistant's file preview shows a file: each kind has its own viewer page. */
enum class PreviewType {
    Pdf,
    WordDocx,
    PowerPointPptx,
    Image,
    Spreadsheet,
    Html,
    Markdown,
    Unsupported,
}
