/*
 * NFD splits an accented letter into a base letter plus marks, and the regex drops the marks, so
 * "Été" becomes "ete".
 */
package unnamed

import java.text.Normalizer

object StringUtils {
    /** The text in lower case without accents, for sorting and search. */
    fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase()
}
