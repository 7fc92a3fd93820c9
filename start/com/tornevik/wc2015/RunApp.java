package com.tornevik.wc2015;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import feed.FeedServer;

/** The README's start: the stand-in feed on stubs/feed, then the app under Robolectric (ShowApp). */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        HttpServer feed = FeedServer.start(new File("stubs/feed"));
        Result r = JUnitCore.runClasses(ShowApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        feed.stop(0);
        // Robolectric leaves a non-daemon thread behind, so the JVM would not end by itself.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
