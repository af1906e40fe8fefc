package unnamed

/** What a language request tells the analytics (nothing in the build sets or reads any yet). */
class TransLanguageAnalytics
