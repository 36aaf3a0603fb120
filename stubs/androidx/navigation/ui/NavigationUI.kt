// Stand-in for androidx navigation-ui (not served): a selected menu item sends the controller to the
// destination of the item's id.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController

object NavigationUI {
    fun e(controller: NavController, item: MenuItem): Boolean {
        controller.destination = item.itemId
        return true
    }
}
