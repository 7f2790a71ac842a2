package unnamed

/** A converter marked for special handling by its users. */
class MarkedConverter : ConstantValueConverter()
