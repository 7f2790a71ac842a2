package unnamed

typealias MenuCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
