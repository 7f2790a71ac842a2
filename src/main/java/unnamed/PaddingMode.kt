package unnamed

// kotlinx-datetime's padding of numbers.
typealias PaddingMode = kotlinx.datetime.format.Padding
