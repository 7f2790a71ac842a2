package unnamed

/** A named, versioned feature of a Play services API. */
class ApiFeature(val name: String, val version: Long)
