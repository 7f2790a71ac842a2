package unnamed

/** A Mediarithmics event's properties; "\$event_name" names it. */
class MediarithmicsEvent(val data: Map<String, Any?>)
