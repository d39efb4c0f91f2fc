// Plain stand-in for the Flutter engine's application class, not the engine.
package io.flutter.app

/**
 * Empty here, while Flutter's FlutterApplication starts engine loading in onCreate.
 */
open class FlutterApplication : android.app.Application()
