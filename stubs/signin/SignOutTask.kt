// Stand-in for the Play services sign-out task: keeps its connection.
package signin

class SignOutTask(@JvmField val connection: Any?)
