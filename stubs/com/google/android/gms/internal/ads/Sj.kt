// Stand-in for an obfuscated multi-purpose holder of the ads library: keeps its kind and two values.
package com.google.android.gms.internal.ads

class Sj(@JvmField val kind: Int, @JvmField val F: Any?, @JvmField val y: Any?)
