// Stand-in for the Play services connection result.
package apistatus

class ConnectionStatus(val code: Int)
