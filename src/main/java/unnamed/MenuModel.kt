package unnamed

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
