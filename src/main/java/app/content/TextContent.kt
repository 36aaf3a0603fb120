package app.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The views of a history list page (layout fragment_codes, whose root is the list). */
class TextContent(val recyclerView: RecyclerView, root: View)
