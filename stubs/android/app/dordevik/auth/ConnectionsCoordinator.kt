// Stands in for the Financial Connections native sheet coordinator (not served): the flow of
// events the panes send to the sheet.
package app.dordevik.auth

import kotlinx.coroutines.flow.MutableSharedFlow

class ConnectionsCoordinator {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}
