/*
 * Interface returning a class's supertypes as an untyped collection.
 */
package unnamed

/** Gives a class's supertypes. */
interface SupertypesHolder {
    fun supertypes(): Collection<Any?>
}
