// Stand-in for the shrinker's null-check helper.
package typecheck

object CastCheck { @JvmStatic fun check(value: Any?) { checkNotNull(value) } }
