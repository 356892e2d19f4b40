package com.SelveFen.polynomialsolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: run with -Dtest=Start. Opens the calculator screen, fills the boxes from
 * -Dpoly1 and -Dpoly2, clicks the operation -Dop (Add, Subtract, Multiply or Divide) and prints
 * Output's text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Screen.start();
        String output = Screen.operate(activity, System.getProperty("poly1"),
                System.getProperty("poly2"), System.getProperty("op"));
        System.out.println("Output: " + output);
    }
}
