package app.searchmodel

/** A search engine the browser can use: its stored id, its name and its query URL. */
data class SearchEngine(@JvmField val id: Int, @JvmField val name: String, @JvmField val url: String)
