// Plain stand-in for the Flutter engine, not the engine: it holds Dart's messenger and the plugins.
package io.flutter.embedding.engine

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine {
    val dartExecutor = BinaryMessenger()
    val plugins = Plugins()

    inner class Plugins {
        // Attaches on every call, while Flutter's registry skips a plugin class already added.
        fun add(plugin: FlutterPlugin) =
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(dartExecutor))
    }
}
