package unnamed

typealias FragmentDeviceListBinding = DeviceListBinding
