// Plain stand-in for the Flutter engine, not the engine: it holds Dart's messenger and the plugins.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    val dartExecutor = BinaryMessenger()
    val plugins = Plugins(context.applicationContext)

    inner class Plugins(private val context: Context) {
        fun add(plugin: FlutterPlugin) =
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context, dartExecutor))
    }
}
