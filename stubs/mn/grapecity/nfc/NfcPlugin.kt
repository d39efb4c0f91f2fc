// Small working replacement for the NFC plugin, not the plugin: only the members the app uses. It
// hands each card-emulation (HCE) notice's extras to Dart on its event channel while Dart listens.
package mn.grapecity.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

class NfcPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        EventChannel(binding.binaryMessenger, "mn.grapecity.nfc/hce").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                sink = events
            }

            override fun onCancel(arguments: Any?) {
                sink = null
            }
        })
    }

    companion object {
        private var sink: EventChannel.EventSink? = null

        val hceNotificationsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extras = intent.extras ?: Bundle()
                sink?.success(extras.keySet().associateWith { @Suppress("DEPRECATION") extras.get(it) })
            }
        }
    }
}
