package unnamed

import android.content.Context

// Stand-in for the account SDK: login through the provider called [name].
class NamedConnector(val context: Context, val name: String, val connectorContext: ConnectorContext) : Connector
