package unnamed

typealias TabsMediator = com.google.android.material.tabs.TabLayoutMediator
