package com.norvevik.happygame;

import com.norvevik.stub.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric from its manifest (Application and launcher) against the
 * stand-in server, and prints each screen it reaches with its texts ({@link StartTour}).
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = AppRunner.startServer();
        // The server started above serves the whole tour. StartTour does not extend ServerTest and
        // starts none itself.
        Result result = JUnitCore.runClasses(StartTour.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // The exit code is 0 only if every test passed, and the server is stopped before exiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
