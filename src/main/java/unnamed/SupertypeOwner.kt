package unnamed

/** A class whose supertypes are refined for a module. */
interface SupertypeOwner
