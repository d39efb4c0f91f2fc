/*
 * Flutter application class that runs the default startup and whose plugin registrant callback
 * registers nothing.
 */
package mn.easyloan.app

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry

class MMApplication : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {
    override fun onCreate() {
        super.onCreate()
    }

    override fun registerWith(registry: PluginRegistry) {
    }
}
