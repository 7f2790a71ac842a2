package unnamed

/** A number field written with at least [minDigits] digits, padded with spaces to [spacePadding]. */
abstract class PaddedFieldDirective(val field: Any, val minDigits: Int, val spacePadding: Int?)
