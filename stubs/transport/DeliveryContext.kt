// Stand-in for the transport library's transport context: a backend, a priority and its extras.
package transport

class DeliveryContext(@JvmField val backendName: String?, @JvmField val priority: Int, @JvmField val extras: String?)
