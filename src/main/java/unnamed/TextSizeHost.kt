package unnamed

/** An activity that offers the text size dialog. */
interface TextSizeHost
