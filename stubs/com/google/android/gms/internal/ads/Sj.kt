// Stand-in for a merged Google Mobile Ads internal class: a kind and the two values it is built with.
package com.google.android.gms.internal.ads

class Sj(@JvmField val kind: Int, @JvmField val F: Any?, @JvmField val y: Any?)
