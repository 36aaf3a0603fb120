/*
 * Checks that the store config parsers return an empty result, not an exception, for cut-off or
 * incomplete JSON, and that they ignore keys they do not read.
 */
package app.analytics

import com.moniqtap.core.data.DirectStoreItem
import com.moniqtap.core.data.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreConfigParsingTest {
    @Test
    fun badJsonGivesAnEmptyList() {
        assertTrue(Subscription.parseSubscriptions("[{\"item\":").isEmpty())
        // Well-formed JSON but without desc, this entry still yields an empty list.
        assertTrue(Subscription.parseSubscriptions("[{\"item\":\"a\",\"title\":\"A\"}]").isEmpty())
        assertTrue(DirectStoreItem.parseDirectStoreItem("{items:").items.isEmpty())
    }

    @Test
    fun unknownKeysAreIgnored() {
        val plans = Subscription.parseSubscriptions("[{\"item\":\"a\",\"price\":1,\"title\":\"A\",\"desc\":\"d\"}]")
        assertEquals(listOf("a", "A", "d"), plans.flatMap { listOf(it.item, it.title, it.desc) })
        // Items keep their JSON order; they are not sorted.
        assertEquals(listOf("b", "a"), DirectStoreItem.parseDirectStoreItem("{\"v\":2,\"items\":[\"b\",\"a\"]}").items)
    }
}
