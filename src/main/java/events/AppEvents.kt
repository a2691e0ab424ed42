package events

/** App-wide actions other screens may trigger; the main screen sets them while it exists. */
object AppEvents {
    // Opens the Downloads tab of the main screen (set by HostFragment)
    var openFilesTab: () -> Unit = {}
}
