package app.maxfocus.model

/**
 * One suggested interval, held as a pair of longs.
 */
data class IntervalSuggestionModel(
    val interval: Pair<Long, Long> // start, end
)
