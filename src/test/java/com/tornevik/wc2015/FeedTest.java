package com.tornevik.wc2015;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import feed.FeedServer;

/**
 * Base of the tests: each test has the feed stand-in on this machine, serving a copy of
 * stubs/feed that the test may change with put().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTest {
    private HttpServer feed;
    private Path dir;
    protected AppDriver app = new AppDriver();

    @Before
    public void startFeed() throws IOException {
        dir = Files.createTempDirectory("feed");
        Path from = Paths.get("stubs/feed");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.skip(1)::iterator) {
                Files.copy(f, dir.resolve(from.relativize(f).toString()));
            }
        }
        feed = FeedServer.start(dir.toFile());
    }

    @After
    public void stopFeed() {
        if (feed != null) feed.stop(0);
    }

    /** The feed answers path with this document from now on. */
    protected void put(String path, String document) throws IOException {
        Files.write(dir.resolve(path), document.getBytes(StandardCharsets.UTF_8));
    }

    protected String read(String path) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(path)), StandardCharsets.UTF_8);
    }

    /** The feed answers path this many milliseconds late from now on. */
    protected void delay(String path, long millis) {
        feed.createContext("/" + path, exchange -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            FeedServer.files(dir.toFile()).handle(exchange);
        });
    }

    /** The feed's document at path with one text replaced. */
    protected void replace(String path, String text, String by) throws IOException {
        put(path, read(path).replace(text, by));
    }

    /** The top screen shows each of these texts. */
    protected void assertShows(String... texts) {
        String screen = app.screen();
        for (String text : texts) assertTrue(text + " in\n" + screen, screen.contains(text));
    }

    /** A fetch that failed: no dialog stays up, and a toast shows this text. */
    protected void assertFailedWith(String toast) {
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a dialog stays up", d.isShowing());
        assertShows("-- toast: " + toast);
    }

    protected void stopFeedNow() {
        feed.stop(0);
        feed = null;
    }
}
