// Plain stand-in for the Flutter engine's plugin interface, not the engine.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.common.BinaryMessenger

interface FlutterPlugin {
    /**
     * Flutter's interface also requires onDetachedFromEngine, which is absent here.
     */
    fun onAttachedToEngine(binding: FlutterPluginBinding)

    class FlutterPluginBinding(val binaryMessenger: BinaryMessenger)
}
