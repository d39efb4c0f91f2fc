/*
 * Bridges Android deep-link intents to Flutter through a method channel and an event channel. The
 * URI the activity was launched with is saved in onCreate and returned when Dart calls
 * "initialLink". VIEW intents that reach onNewIntent later go to a receiver object built when Dart
 * starts listening on the event stream. That receiver pushes each link string, or an error, to
 * Dart. While the activity is started, it also registers the NfcPlugin receiver for a HCE
 * notification action and unregisters it on stop.
 */
package mn.easyloan.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import mn.grapecity.nfc.NfcPlugin

//Gets the data from deep-links
class MainActivity : FlutterFragmentActivity() {
    /**
     * Launch URI as text. It is null when the activity opened without data, and later intents
     * never update it.
     */
    private var startString: String? = null
    /**
     * Set only while Dart listens on the event channel. onNewIntent drops links while it is null.
     */
    private var linksReceiver: BroadcastReceiver? = null
    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private val CHANNEL = "mm_deep_link/channel"
    private val EVENTS = "mm_deep_link/events"
    companion object{
        private val TAG: String? = MainActivity::class.simpleName
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        Log.d(TAG, "configureFlutterEngine: step-1")
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // Answers "initialLink" with the saved launch URI or null. Any other method name gets
        // notImplemented.
        MethodChannel(flutterEngine.dartExecutor, CHANNEL).setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
            if (call.method == "initialLink") {
                Log.d(TAG, "configureFlutterEngine: step-2")
                if (startString != null) {
                    Log.d(TAG, "configureFlutterEngine: step-3")
                    result.success(startString)
                } else result.success(null)
            } else result.notImplemented()
        }
        // Each listen replaces the receiver so links reach the newest sink. Cancel clears it, so
        // intents that arrive with no listener are not delivered.
        EventChannel(flutterEngine.dartExecutor, EVENTS).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(args: Any?, events: EventChannel.EventSink) {
                Log.d(TAG, "configureFlutterEngine: step-4")
                linksReceiver = createChangeReceiver(events)
            }

            override fun onCancel(args: Any?) {
                Log.d(TAG, "configureFlutterEngine: step-5")
                linksReceiver = null
            }
        })
    }

    fun createChangeReceiver(events: EventChannel.EventSink): BroadcastReceiver? {
        Log.d(TAG, "createChangeReceiver: step-1")
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.d(TAG, "createChangeReceiver->onReceive: step-1")
                // NOTE: assuming intent.getAction() is Intent.ACTION_VIEW

                val dataString = intent.dataString
                // A VIEW intent without data is reported to Dart as an error event rather than
                // being skipped.
                if (dataString == null) {
                    Log.d(TAG, "createChangeReceiver->onReceive: step-2")
                    events.error("UNAVAILABLE", "Link unavailable", null)
                } else {
                    Log.d(TAG, "createChangeReceiver->onReceive: step-3 intent.dataString=$dataString")
                    events.success(dataString)
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // A launch intent with no data leaves startString null, so "initialLink" returns null.
        startString = if (data == null) null else data.toString()
        Log.d(TAG, "onCreate: step-1 startString=$startString isTaskRoot()=>$isTaskRoot")
    }

    override fun onNewIntent(intent: Intent) {
        Log.d(TAG, "onNewIntent: step-1")
        super.onNewIntent(intent)
        // Only VIEW intents are forwarded. The receiver is invoked directly with the application
        // context, not through a system broadcast.
        if (intent.action == Intent.ACTION_VIEW) {
            Log.d(TAG, "onNewIntent: step-2.1 linksReceiver:$linksReceiver")
            val dataString = intent.dataString
            Log.d(TAG, "onNewIntent: step-2.2 intent.dataString:$dataString")
            Log.d(TAG, "onNewIntent: step-2.3 intent.data:" + intent.data)
            if (linksReceiver != null) {
                linksReceiver!!.onReceive(applicationContext, intent)
            }
        }
    }

    override fun onStart() {
        Log.d(TAG, "onStart!!!!!!!")
        super.onStart()
        val filter = IntentFilter()
        //HCE_NOTIFICATIONS -> Notify Register Broadcast
        filter.addAction("mn.easyloan.app.app.action.NOTIFY_HCE_DATA")
        // Paired with the unregister in onStop, so the shared NfcPlugin receiver is attached only
        // between start and stop. RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        registerReceiver(NfcPlugin.hceNotificationsReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        Log.d(TAG, "onStop!!!!!!!")
        super.onStop()
        // Must match the registration in onStart, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(NfcPlugin.hceNotificationsReceiver)
    }
}
