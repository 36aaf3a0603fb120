package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the page in an app the user picks; the title heads the chooser. */
fun openWebUrl(context: Context, url: String, title: String) {
    // No NEW_TASK flag is added, so context should be an activity.
    context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
}
