/*
 * A JvmType that holds only an internal name string.
 */
package unnamed

class InternalNameDeclaration(val internalName: String) : JvmType()
