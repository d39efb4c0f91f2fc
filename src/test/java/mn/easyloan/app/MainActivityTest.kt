/*
 * Runs MainActivity under Robolectric and plays Dart's part by taking channel handlers straight
 * from the engine's handler map and calling them. launch routes the app's link through the
 * manifest before building the activity. listen records what an event channel sends, keeping each
 * error as its code. Each test then checks, in order, what one channel answered.
 */
package mn.easyloan.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "easyloan://loan/42"

    // Launches the activity that the manifest names for a VIEW intent of the app's link.
    private fun launch() = Intent(Intent.ACTION_VIEW, Uri.parse(link)).let {
        // resolveActivity confirms that the manifest sends the link's VIEW intent to MainActivity;
        // a missing match fails at !! before any activity is built.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(it, 0)!!.activityInfo.name)
        Robolectric.buildActivity(MainActivity::class.java, it).setup()
    }

    // Acts as Dart: listens on the event channel and returns what reaches it.
    private fun listen(activity: MainActivity, channel: String): MutableList<Any?> {
        val got = mutableListOf<Any?>()
        // A channel with no handler, or one of another type, throws here instead of giving an
        // empty list.
        val handler = activity.flutterEngine.dartExecutor.handlers[channel] as EventChannel.StreamHandler
        handler.onListen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) { got += event }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got += errorCode }
        })
        return got
    }

    @Test
    fun startAnswersInitialLink() {
        assertTrue(app is MMApplication)
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun notImplemented() { answers += "notImplemented" }
        }
        val unlinked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three calls, traced in order: the linked activity's initialLink gives the link, the
        // unlinked activity's gives null, and an unknown method gives notImplemented.
        for ((activity, method) in listOf(launch().get() to "initialLink", unlinked to "initialLink", unlinked to "other"))
            (activity.flutterEngine.dartExecutor.handlers["mm_deep_link/channel"] as MethodChannel.MethodCallHandler).onMethodCall(MethodCall(method), result)
        assertEquals(listOf(link, null, "notImplemented"), answers)
    }

    @Test
    fun linkStreamSendsLinksWhileDartListens() {
        val controller = launch()
        val got = listen(controller.get(), "mm_deep_link/events")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("easyloan://pay")))
        controller.newIntent(Intent(Intent.ACTION_VIEW))
        controller.newIntent(Intent(Intent.ACTION_MAIN, Uri.parse("easyloan://main")))
        (controller.get().flutterEngine.dartExecutor.handlers["mm_deep_link/events"] as EventChannel.StreamHandler).onCancel(null)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("easyloan://late")))
        // Before the cancel, the pay link comes through and one of the next two intents gives the
        // error code UNAVAILABLE. The late link after onCancel adds nothing.
        assertEquals(listOf("easyloan://pay", "UNAVAILABLE"), got)
    }

    @Test
    fun hceNoticesReachDartOnlyWhileStarted() {
        val controller = launch()
        val got = listen(controller.get(), "mn.grapecity.nfc/hce")
        // setPackage keeps the broadcast within this app, and the plugin turns its extras into the
        // map apdu to 00A4.
        val notice = Intent("mn.easyloan.app.app.action.NOTIFY_HCE_DATA").setPackage(app.packageName).putExtra("apdu", "00A4")
        app.sendBroadcast(notice)
        // Robolectric queues broadcasts on the main looper, so idle delivers them before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop()
        app.sendBroadcast(notice)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("apdu" to "00A4")), got)
    }
}
