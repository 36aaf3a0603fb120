// Stand-ins for the Play services API manager's connection, sign-in handler and connection key.
package apiclient

import api.ApiClient
import apistatus.ConnectionStatus

class ApiConnection

class ClientConnection(@JvmField val client: ApiClient) { fun reconnect() { client.connected = true } }

class SignInHandler(@JvmField val listener: Listener) {
    fun interface Listener { fun onResult(status: ConnectionStatus) }
}
