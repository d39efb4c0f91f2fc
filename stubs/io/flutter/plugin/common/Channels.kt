// Plain stand-in for the Flutter engine's channels, not the engine: no Dart VM, codec or threads.
// Setting a handler on a channel puts it on the messenger under the channel's name; whoever stands
// for Dart takes it from there and calls it.
package io.flutter.plugin.common

interface PluginRegistry {
    interface PluginRegistrantCallback {
        fun registerWith(registry: PluginRegistry)
    }
}

class BinaryMessenger {
    val handlers = HashMap<String, Any>()
}

class MethodCall(val method: String)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler) {
        messenger.handlers[name] = handler
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    /**
     * Flutter's Result also has error, which is absent here.
     */
    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }
}

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setStreamHandler(handler: StreamHandler) {
        messenger.handlers[name] = handler
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    /**
     * Flutter's EventSink also has endOfStream, which is absent here.
     */
    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }
}
