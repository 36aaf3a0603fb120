/*
 * Base of data-binding pages. onCreateView inflates the layout and keeps its binding, then
 * onViewCreated calls initView, so subclasses can use binding there. The two aliases name the same
 * class.
 */
package app.ui.bindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** An onboarding page: inflates getLayoutId() into binding, then initView() fills it. */
abstract class SaleBadgeBase<T : ViewDataBinding> : Fragment() {
    /**
     * Null until onCreateView has inflated the layout.
     */
    var binding: T? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()
}

typealias FreeTrialBadgeBase<T> = SaleBadgeBase<T>

typealias BestValueBadgeBase<T> = SaleBadgeBase<T>
