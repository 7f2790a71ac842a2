package unnamed

typealias AppResultContract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
