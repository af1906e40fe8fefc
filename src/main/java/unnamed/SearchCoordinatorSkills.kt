/*
 * Fetches one page of skills of type "all" on the IO dispatcher through the view model's
 * repository and maps it into SkillSearchPageData. Returns null when the repository does.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.skill.ChatMessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @SearchCoordinatorSkills
 * 描述：Skill 模块业务逻辑，负责技能搜索分页流程。
 */
class SearchCoordinatorSkills(
    private val viewModel: ChatMessageViewModel

) {
  suspend operator fun invoke(
      query: String,
      libraryFilter: String,
      pageSize: Int,
  ): SkillSearchPageData? {
        val response =
            withContext(Dispatchers.IO) {
                // libraryFilter is sent as the paging cursor, not as a filter.
                viewModel.repository.listSkills(
                    type = "all",
                    query = query,
                    limit = pageSize,
                    cursor = libraryFilter,
                )
            }
                ?: return null
        // A missing items list gives an empty page; nextCursor and hasMore pass through unchanged.
        val skills = response.items.orEmpty()
        return SkillSearchPageData(
            skills = ChatMessageViewModel.mapSkills("all", skills),
            nextCursor = response.nextCursor,
            hasMore = response.hasMore,
        )
      }
}
