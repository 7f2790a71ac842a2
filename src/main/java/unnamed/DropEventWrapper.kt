package unnamed

import android.view.DragEvent

/** A drag-and-drop event over the platform's drag event. */
class DropEventWrapper(val event: DragEvent)
