package unnamed

/** A row of a favourites title query (the first commit lacks it; written from TitleRowMapper). */
data class TitleRow(val identity: String, val title: String)
