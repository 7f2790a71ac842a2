/*
 * Three text styles with defaults, bold 20 sp titles, medium 16 sp subtitles and 14 sp body text,
 * each replaceable per instance.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AppTypography(
    val titleStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val subtitleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp),
)
