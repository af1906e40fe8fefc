package unnamed

/** A search's query state (the first commit lacks it; SearchViewModel and the note detail create one and call nothing on it). */
class SearchQueryState
