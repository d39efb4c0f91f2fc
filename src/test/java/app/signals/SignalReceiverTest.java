/*
 * Installs a SignalReceiver for HUP, raises HUP, then waits while the handler runs on its own
 * thread. The test has no assertion, so passing only means the JVM survived.
 */
package app.signals;

import org.junit.Test;
import sun.misc.Signal;

public class SignalReceiverTest {
    // Without the receiver, HUP's default action would end the JVM and so the test run.
    @Test
    public void raisedSignalIsIgnored() throws InterruptedException {
        Signal.handle(new Signal("HUP"), new SignalReceiver());
        Signal.raise(new Signal("HUP"));
        Thread.sleep(500);
    }
}
