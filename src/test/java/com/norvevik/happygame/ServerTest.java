package com.norvevik.happygame;

import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/** A Robolectric test class against the stand-in server: one server for the class, each test from no preferences. */
public abstract class ServerTest {
    /**
     * Static: one server serves every test of the class, from before the first until after the
     * last.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // before the first App is created, which reads the server's address
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stops only the server this class started. Start starts and stops its own.
        server.stop();
    }

    @Before
    public void forgetSettings() {
        // SharedPrefs keeps the first test's preferences in a static field: start each test from none
        SharedPrefs.clear();
    }
}
