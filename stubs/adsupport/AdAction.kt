// Stand-in for an ads library action.
package adsupport

fun interface AdAction { fun perform() }
