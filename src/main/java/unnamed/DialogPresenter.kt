package unnamed

/** Presents the content of a dialog. */
interface DialogPresenter
