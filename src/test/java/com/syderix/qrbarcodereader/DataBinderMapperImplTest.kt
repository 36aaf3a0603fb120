/*
 * Checks the data binding mapper. Layouts it knows inflate into a binding that tags its root with
 * itself, a layout it does not know gives null, and a view without a tag is rejected with a
 * message. Inflation uses the app theme so theme attributes resolve.
 */
package com.syderix.qrbarcodereader

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.EmptyBaseBindingImpl
import app.binding.FragmentSettingsBinding
import lookup.LayoutIdMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun splashLayoutInflatesIntoItsBinding() {
        // Inflated by raw layout id; the binding must come back as EmptyBaseBindingImpl.
        val binding = DataBindingUtil.inflate<EmptyBaseBindingImpl>(
            LayoutInflater.from(context), 2131558446, null, false
        )
        assertTrue(binding is EmptyBaseBindingImpl)
        assertSame(binding, binding.root.getTag(R.id.dataBinding))
    }

    @Test
    fun everyKnownLayoutBindsItsViews() {
        // Every layout id in LayoutIdMap must inflate to a binding kept in its root's dataBinding
        // tag.
        for (layoutId in LayoutIdMap.sKeys.values) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
            assertSame(binding, binding.root.getTag(R.id.dataBinding))
        }
        val settings = DataBindingUtil.inflate<FragmentSettingsBinding>(
            LayoutInflater.from(context), R.layout.fragment_settings, null, false
        )
        // A generated field maps to the view of its id.
        assertEquals(R.id.settingsButton1, settings.settingsButton1.id)
    }

    @Test
    fun unknownLayoutGivesNoBinding() {
        assertNull(DataBinderMapperImpl().getDataBinder(null, View(context), R.layout.layout_bottom_tabs))
    }

    @Test
    fun untaggedViewIsRejected() {
        val error = runCatching {
            // A bare View has no tag, so the mapper throws before any binding is built.
            DataBinderMapperImpl().getDataBinder(null, View(context), R.layout.activity_splash)
        }.exceptionOrNull()
        assertEquals("view must have a tag", error?.message)
    }
}
