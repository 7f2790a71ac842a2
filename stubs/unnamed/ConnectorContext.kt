package unnamed

import android.content.Context

// Stand-in for the account SDK: what every connector works with.
class ConnectorContext(val context: Context, val connectorApi: ConnectorApi)
