/*
 * Flags with bit values 0, 1 and 2; ALL_OPTIONS holds every constant, None included.
 */
package unnamed

import java.util.EnumSet

enum class SmartLoginOption(val bitmask: Long) {
  None(0x0), Enabled(0x1), RequireConfirm(0x2);

  companion object {
    val ALL_OPTIONS: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
  }
}
