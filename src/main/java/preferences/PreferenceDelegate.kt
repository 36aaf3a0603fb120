package preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored under key: read through getter, written through setter. */
class PreferenceDelegate<T>(
    private val key: String,
    val default: T,
    private val getter: (String) -> T,
    private val setter: (String, T) -> Unit
) : ReadWriteProperty<Any?, T> {
    /**
     * Every read calls getter with key; default plays no part here, so getter must carry its own
     * fallback.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(key)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(key, value)
}
