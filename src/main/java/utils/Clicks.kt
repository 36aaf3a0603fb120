package utils

import android.view.View
import app.callbacks2.ClickHandler

/**
 * Safe click, ClickHandler's last branch: the view's clicks are blocked, the action runs, and the
 * view is clickable again 500 ms later.
 */
fun bindClick(action: (View) -> Unit, view: View) {
    // Each call sets a new listener and replaces any earlier one on view.
    view.setOnClickListener(ClickHandler(action, 15))
}
