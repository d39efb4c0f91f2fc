// Plain stand-in for the Flutter engine's activity, not the engine: onCreate makes the engine and
// has the activity configure it; whoever stands for Dart reaches it as flutterEngine.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterFragmentActivity : Activity() {
    lateinit var flutterEngine: FlutterEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine()
        configureFlutterEngine(flutterEngine)
    }

    /**
     * Does nothing here, while Flutter's default registers the app's generated plugins.
     */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
