/*
 * Base screen that routes its context, configuration contexts and AppCompat delegate through the
 * locale helper, so resources follow the chosen language. It also injects dependencies, inflates a
 * data-binding layout and hides the keyboard when a tap lands outside the focused text field.
 * onCreate injects, sets the layout direction and builds the binding before handing over to
 * setUpViews. onPause and onResume together detect a locale change made while the screen was
 * hidden.
 */
package base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.BaseApplication
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    
    abstract fun getLayoutResId(): Int

    /**
     * Called at the end of onCreate, once binding is ready, so subclasses can wire their views.
     */
    abstract fun setUpViews()

    /**
     * The locale seen at the last pause, seeded with the current default so the first resume never
     * recreates, and the wrapping delegate.
     */
    private var appliedLocale: Locale = Locale.getDefault()
    private var localeDelegate: LocaleHelperAppCompatDelegate? = null

    final override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context so resources resolve with the locale chosen through the
        // helper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // Contexts made for other configurations are wrapped the same way and keep the chosen
        // locale.
        return LocaleHelper.onAttach(context)
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the initial press is checked. A tap outside the focused EditText drops focus and
        // hides the keyboard, using InputMethodManager below API 30 and the window insets
        // controller from then on.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Window coordinates are compared because the global visible rect is also in
                // window space.
                if (!outRect.contains(event.x.toInt(), event.y.toInt())) {
                    v.clearFocus()
                    v.clearFocus()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    } else {
                        v.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event)
    }

    lateinit var binding: ViewDataBinding

    final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    final override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // The wrapper is created once and cached, so every call returns the same delegate around
        // AppCompat's own.
        return localeDelegate ?: LocaleHelperAppCompatDelegate(delegate).also { localeDelegate = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the lifecycle
        // work that follows.
        BaseApplication.instance.inject(this)
        super.onCreate(savedInstanceState)
        // Right-to-left is used when the default locale's language is in the helper's RTL list;
        // otherwise left-to-right.
        window.decorView.layoutDirection =
            if (Locales.RTL.contains(Locale.getDefault().language)) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        // Set the binding lifecycle owner
        binding.setLifecycleOwner(this)
        // execute any pending binding operations
        binding.executePendingBindings()
        setContentView(binding.root)
        setUpViews()

    }

    final override fun onResume() {
        super.onResume()
        // Example: the screen pauses under English, and Arabic is chosen elsewhere. On return the
        // two locales differ, so the activity is rebuilt under Arabic.
        if (appliedLocale != Locale.getDefault()) {
            recreate()
        }
    }

    final override fun onPause() {
        appliedLocale = Locale.getDefault()
        super.onPause()
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
}
