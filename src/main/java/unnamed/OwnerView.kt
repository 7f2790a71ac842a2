package unnamed

/** The view that hosts a composition, with its drag-and-drop manager. */
class OwnerView(val dragAndDropManager: DragAndDropManagerImpl = DragAndDropManagerImpl())
