package unnamed

/**
 * Returns the result of the dao's selectByName lookup with topicId unchanged.
 */
private suspend fun selectTopicByIdCoroutine(dao: StudyTopicDao, topicId: String): Any? {
    return dao.selectByName(topicId)
}
