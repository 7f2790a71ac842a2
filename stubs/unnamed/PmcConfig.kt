package unnamed

import android.content.Context

// Stand-in for the account SDK: what the app sets it up with.
class PmcConfig(val context: Context, val appIds: AppIds)
