package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the manifest's launcher activity as the launcher does, then each
 * activity the app starts, up to 8 screens, printing each screen's activity name and saving its
 * screenshot under target/screens/. -Dstart.clicks=id,id,... clicks the views of those id names in
 * turn when a screen starts nothing by itself, as a user would; -Dstart.action=ACTION starts the
 * activity that answers that action (a shortcut) instead of the launcher's. Its name keeps it out of the
 * test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Empty names are dropped, so an unset property or a trailing comma adds no clicks.
        val clicks = System.getProperty("start.clicks", "").split(',').filter { it.isNotEmpty() }.toMutableList()
        // This is null when the manifest has no launcher activity, and then no screen starts.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        System.getProperty("start.action")?.let { action ->
            intent = Intent(action).setPackage(app.packageName).let { it.setComponent(it.resolveActivity(app.packageManager)) }
        }
        File("target/screens").mkdirs()
        var screen = 0
        // The cap of 8 stops a chain of screens that keep starting one another.
        while (screen < 8 && intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // visible() attaches the window, so the decor view can be measured and drawn.
            val controller = Robolectric.buildActivity(type, intent).setup().visible()
            // A shortcut reaches the running main screen as a new intent, as singleTask hands it on.
            if (screen == 0 && System.getProperty("start.action") != null) controller.newIntent(intent)
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            // The pre-increment numbers screens from 1, in the output and in the file names.
            println("screen ${++screen}: ${type.name}")
            save(activity, File("target/screens/$screen-${type.simpleName}.png"))
            // Reading from the application's shadow catches a start from any activity. It is null
            // when nothing started.
            intent = shadowOf(app).nextStartedActivity
            while (intent == null && clicks.isNotEmpty()) {
                // An unknown id name resolves to 0, so findViewById gives null. The break then
                // leaves the remaining clicks unused.
                val view = activity.findViewById<View>(app.resources.getIdentifier(clicks[0], "id", app.packageName)) ?: break
                println("  click ${clicks.removeAt(0)}")
                view.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
            }
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The screenshot is always 480×800 px, whatever the configured screen size.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
