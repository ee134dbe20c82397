package com.melnodex.child.story;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test classes that extend this run against the server stand-in, started once for the class as
 * the JVM's HTTP proxy and stopped after it.
 */
public abstract class StandInTestBase {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopStandIn() {
        StubServer.stop();
    }

    /**
     * Runs the main looper until done holds or 20 s have passed (the favourite download thread
     * starts 10 s in).
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
