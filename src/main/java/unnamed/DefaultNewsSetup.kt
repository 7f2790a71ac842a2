/*
 * Compiles the article path patterns from a string-array resource once, at construction, so an
 * invalid entry throws PatternSyntaxException then.
 */
package unnamed

import android.content.Context
import com.milibris.prisma.hbr.R
import java.util.regex.Pattern

/** The brand's news setup, from its resources: the paths of its web site that are articles. */
class DefaultNewsSetup(context: Context) : NewsSetup {
    val articlePathPatterns: List<Pattern> =
        context.resources.getStringArray(R.array.article_path_patterns).map { Pattern.compile(it) }
}
