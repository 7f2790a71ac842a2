package unnamed

import com.telsanex.data.model.magazine.Magazine

/** A magazine and whether the user may read it. */
class MagazineDetails(val magazine: Magazine, val isReadable: Boolean)
