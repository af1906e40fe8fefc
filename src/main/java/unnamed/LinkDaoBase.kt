/*
 * Base repository for Article links. Subclasses supply the suspend queries, and this class bridges
 * the blocking selectListByIds and builds AI summaries. summarizeLink picks a prompt from the
 * article type, prefers a timestamped audio transcript over reader text, stores the summary on the
 * article and then hands it to countItems.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

abstract class LinkDaoBase : ItemRepository<Article> {

	abstract suspend fun selectListByIdsInternal(ids: List<String>): List<Article>

	abstract suspend fun selectListByUserId(userId: String, category: String?): List<Article>

	abstract suspend fun selectById(id: String): Article?

	/** Raises a link's file version to version (only upwards), as its file is synced. */
	abstract suspend fun queryPage(id: String, version: Int)


	/**
	 * Blocks the calling thread until the query finishes on the IO dispatcher.
	 */
	override fun selectListByIds(ids: List<String>): List<Article> = runBlocking(Dispatchers.IO){
		selectListByIdsInternal(ids)
	}

	public suspend fun summarizeLink(context: Context, article:Article, userId:String){
		// Any other type, including null, falls back to the web summary prompt.
		val metaInfo = when(article.type){
			"audio" -> PromptType.PODCAST_LINK_SUMMARY
			"video" -> PromptType.VIDEO_LINK_SUMMARY
			else -> PromptType.WEB_LINK_SUMMARY
		}
		val rt = article.parseReaderInfo()
		val content = rt?.textContent
		val audioChapter = article.sentences.parseAudioSentences()
		// When audio sentences exist they win. Each chapter becomes "[time]\ntext\n\n", a null
		// start gives "[]", and with no audio the reader text or an empty string is used.
		val summaryContent = if (audioChapter.isNotEmpty()) {
			// 提取带时间戳的完整转录内容
			val transcriptWithTimestamps = audioChapter.joinToString("") { chapter ->
				val timeStamp = "[${chapter.start?.let{ TextUtils3.formatDuration(it) }?:""}]\n"
				"$timeStamp${chapter.text}\n\n"
			}
			transcriptWithTimestamps
		}else content?:""

		val result = AiUtils.generateSummaryText(
			context = context,
			content = summaryContent,
			promptType = metaInfo
		)
		val (data, error) = resultToPair(result)
		// On failure the error is logged and the article is left unchanged.
		if(data == null){
			Timber.e(error, "linkSummary failed")
			return
		}
		Timber.tag("OnPrireLia").i("linkSummary $data")
		// A null summary is stored as an empty string.
		article.summary = data.summary?:""
		// AiRepository.markSelectedAndRun's steps (AiRepository is not in the build yet): the
		// article marked for update with a new version, then stored.
		article.prepareForUpdate(true)
		countItems(article)
	}

}
