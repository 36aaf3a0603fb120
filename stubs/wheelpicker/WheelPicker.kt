// Stand-ins for the date-time picker library's wheel view (scroll state, reported items) and adapter.
package wheelpicker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Scroller

open class WheelPickerView(context: Context) : View(context) {
    @JvmField var adapter: WheelAdapter? = null
    @JvmField val scroller = Scroller(context)
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var touching = false
    @JvmField var itemHeight = 0
    @JvmField var scrollOffsetY = 0
    @JvmField var startIndex = 0
    @JvmField var selectedIndex = 0
    @JvmField var selectedItem: Any? = null
    @JvmField var scrolledIndex = 0
    fun onItemSelected(position: Int, item: Any?) { selectedItem = item }
    fun onItemScrolled(position: Int, item: Any?) { scrolledIndex = position }
}

class WheelAdapter(@JvmField val items: List<Any?>) { fun getItem(position: Int) = items[position] }
