/*
 * Starts MainActivity from the package's launch intent and drives it by clicking buttons found by
 * their labels; operate writes both boxes directly, bypassing the keys, then clicks the operation
 * and reads Output.
 */
package com.SelveFen.polynomialsolver;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Starts the calculator screen as the launcher does, and clicks its keys by their labels. */
class Screen {
    static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.SelveFen.polynomialsolver");
        // setup takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void click(MainActivity activity, String... labels) {
        for (String label : labels) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            Button key = null;
            for (View view : found) {
                // findViewsWithText also matches parts of labels, so '1' would find 'Poly 1' too;
                // only a Button whose label equals the given one is kept.
                if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                    key = (Button) view;
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + label);
            }
            key.performClick();
        }
    }

    /** Fills both boxes, clicks an operation and returns Output's text. */
    static String operate(MainActivity activity, String poly1, String poly2, String operation) {
        MainActivity.Poly1TextBox.setText(poly1);
        MainActivity.Poly2TextBox.setText(poly2);
        click(activity, operation);
        return MainActivity.Output.getText().toString();
    }
}
