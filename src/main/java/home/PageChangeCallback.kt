package home

import androidx.viewpager2.widget.ViewPager2
import com.syderix.qrbarcodereader.ui.tabs.MainActivity

/** Keeps the highlighted tab of the bottom bar in step with the pager's page. */
class PageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    /**
     * Also fires for page changes made in code, so the tab follows those too.
     */
    override fun onPageSelected(position: Int) = activity.selectTab(position)
}
