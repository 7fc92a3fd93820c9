package com.tornevik.wc2015;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (Surefire's default includes skip it): RunApp starts it to show the app to a person.
 * It starts the app, prints the screen, then does each step of -Dapp.do ("step;step") and prints
 * the screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {

    @Test
    public void show() {
        AppDriver app = new AppDriver().start();
        System.out.print(app.screen());
        for (String step : System.getProperty("app.do", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("\n>> " + step.trim());
            System.out.print(app.step(step.trim()).screen());
        }
    }
}
