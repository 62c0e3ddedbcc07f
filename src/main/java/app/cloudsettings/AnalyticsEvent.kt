package app.cloudsettings

/** One logged analytics event, known by its name. */
class AnalyticsEvent(val name: String)
