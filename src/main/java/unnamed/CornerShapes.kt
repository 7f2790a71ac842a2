package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object CornerShapes {
    fun rounded(size: Dp) = RoundedCornerShape(size)
}
