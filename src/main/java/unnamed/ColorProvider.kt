/*
 * Declares ColorProvider, a ContentConverter that adds no members.
 */
package unnamed

class ColorProvider : ContentConverter
