// Stand-ins for androidx navigation (not served): directions, a controller that keeps the last
// destination it was sent to, and the click that sends the controller set as the tag of the view (or
// of a parent) to the directions.
package androidx.navigation

import android.view.View

interface NavDirections

class NavController { @JvmField var destination: Any? = null }

object Navigation {
    fun a(directions: NavDirections, view: View) {
        generateSequence(view) { it.parent as? View }.firstNotNullOf { it.tag as? NavController }.destination = directions
    }
}
