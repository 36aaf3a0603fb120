// Stand-in for the enum-unboxing helper of the Play services measurement logger: a level is stored as ordinal + 1.
package common

object Levels { @JvmStatic fun ordinal(level: Int) = level - 1 }
