/*
 * Supplies the history tabs for a ViewPager. The tab count and titles come from a string array,
 * and each page is a new CodeListFragment that carries its list type in its arguments.
 */
package app.history

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syderix.qrbarcodereader.R

internal class CodesPagerAdapter(
        context: Context,
        fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    private val titles = context.resources.getStringArray(R.array.history_tabs)

    override fun getCount() = titles.size

    /**
     * Only positions 0 and 1 are handled, so history_tabs must hold at most two titles, or paging
     * to a third tab throws.
     */
    override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> CodeListFragment().apply { arguments = Bundle().apply { putInt(TYPE_KEY, 0) } }
                1 -> CodeListFragment().apply { arguments = Bundle().apply { putInt(TYPE_KEY, 1) } }
                else -> throw IllegalArgumentException("No fragment for position greater than 1")
            }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
