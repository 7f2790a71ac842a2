package unnamed

/** Whether the connect activity's menu is open. */
class MenuState(val isOpen: Boolean)
