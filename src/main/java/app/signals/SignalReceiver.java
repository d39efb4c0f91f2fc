/*
 * Provides a sun.misc SignalHandler whose handle method has an empty body.
 */
package app.signals;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalReceiver implements SignalHandler{

    // Received signals are ignored.
    @Override
    public void handle(Signal signal) {
    }
}
