package app.screens

/** A tab screen that builds its pager and subscribes to its data once its view is ready. */
interface ScreenLayout {
    /**
     * Builds the screen's pager once its view exists.
     */
    fun setupViewPager()

    /**
     * Starts delivering the screen's data to its views.
     */
    fun subscribe()
}
