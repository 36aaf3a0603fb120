package helpers

/** The main screen's tab helper, one instance held by the application and injected into MainActivity. */
class TabHelper
