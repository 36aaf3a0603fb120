package utils

import android.view.View

/**
 * Safe click, as app/callbacks2/ClickHandler.kt's last branch: the view's clicks are blocked, the
 * action runs, and the view is clickable again 500 ms later.
 */
fun bindClick(action: (View) -> Unit, view: View) {
    view.setOnClickListener {
        it.isClickable = false
        action(it)
        it.postDelayed({ it.isClickable = true }, 500L)
    }
}
