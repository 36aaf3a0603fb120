/*
 * Base fragment that injects dependencies on attach and inflates its data-binding layout only once
 * per instance. Whenever the view is requested again, it returns the cached root. onViewReady runs
 * only after the first view creation, so setup in subclasses is not repeated.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.BaseApplication

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    private var rootView: View? = null
    private var viewCreated = false

    lateinit var binding: ViewDataBinding

    abstract fun getLayoutResId(): Int

    /** The @Inject fields are filled from the application before the view is made. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseApplication.instance.inject(this)
    }

    open fun onViewReady() {
        // Do nothing by default
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Because the root is cached, returning from the back stack reuses the same binding and
        // view instead of inflating again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                getLayoutResId(),
                container,
                false
            )

            rootView = binding.root

            // IMPORTANT: attach lifecycle
            binding.setLifecycleOwner(this)
            binding.executePendingBindings()
        }
        return rootView
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag makes onViewReady run once per fragment instance, even when onViewCreated fires
        // again for the cached view.
        if (!viewCreated) {
            onViewReady()
            viewCreated = true
        }
    }
}
