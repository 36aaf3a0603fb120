// Stand-in for the transport library's critical section: work run under its database guard.
package guard

interface GuardedWork { fun execute(): Any? }
