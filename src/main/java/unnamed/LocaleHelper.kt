/*
 * A class with no fields or methods.
 */
package unnamed

class LocaleHelper
