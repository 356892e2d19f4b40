/*
 * Robolectric tests drive the calculator screen through its buttons and boxes, and check Output,
 * the boxes, the layout and the ad; some also call the Solver entry points directly. Before each
 * test, startScreen opens a fresh screen from the launch intent, and the helpers read
 * MainActivity's widgets through its static fields. Tests with the phone qualifiers and the native
 * graphics mode get real text measurement, so their size and fit checks are meaningful.
 */
package com.SelveFen.polynomialsolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.SelveFen.polynomialsolver.Solver.Solver;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** A phone screen; text is measured for real only in the native graphics mode. */
    private static final String PHONE = "w360dp-h640dp-xhdpi";
    private MainActivity activity;

    @Before
    public void startScreen() {
        // Going through Screen.start gives the activity the package's launch intent, which the
        // first test checks for its launcher category.
        activity = Screen.start();
    }

    private static String box1() {
        return MainActivity.Poly1TextBox.getText().toString();
    }

    private static String box2() {
        return MainActivity.Poly2TextBox.getText().toString();
    }

    private String operate(String poly1, String poly2, String operation) {
        return Screen.operate(activity, poly1, poly2, operation);
    }

    /**
     * Converts sp to pixels with the activity's display metrics; on the xhdpi phone at font scale
     * 1, sp(40) is 80 px and sp(12) is 24 px.
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    /** The view and all within it lie wholly within the window, each button's label on one line. */
    private void assertFitsTheWindow(View view) {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        // at holds the view's left and top in window coordinates, and the check below tests both
        // far edges against the decor view's size.
        view.getLocationInWindow(at);
        assertTrue(view + " lies off the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        if (view instanceof Button) {
            // Needs a laid-out Button; a label that wraps would give a line count above 1.
            assertEquals(((Button) view).getText() + " on one line", 1, ((Button) view).getLayout().getLineCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertFitsTheWindow(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensTheCalculatorScreenWithItsMenu() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("Output", MainActivity.Output.getText().toString());
        assertEquals(sp(40), MainActivity.Output.getTextSize(), 0f);
        assertTrue(MainActivity.rbPoly1.isChecked());
        assertFalse(MainActivity.rbPoly2.isChecked());

        // Runs the work posted to the main looper so that layout has finished before positions and
        // line counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFitsTheWindow(activity.findViewById(R.id.container));
        Toolbar actionBar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(actionBar.getMenu().findItem(R.id.action_settings));
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }

    @Test
    public void radioButtonsChooseTheBoxForKeysClearAndBackspace() {
        // Back deletes the 8 from box 2, leaving 7, and box 1 is never touched.
        Screen.click(activity, "Poly 2", "7", "8", "Back");
        assertTrue(MainActivity.rbPoly2.isChecked());
        assertFalse(MainActivity.rbPoly1.isChecked());
        assertEquals("7", box2());
        assertEquals("", box1());

        // Clear empties only the chosen box 2, so the 9 typed into box 1 stays.
        Screen.click(activity, "Poly 1", "9", "Poly 2", "Clear");
        assertEquals("9", box1());
        assertEquals("", box2());

        // The chosen box outlives a rotation, as its radio button does.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.click(rotated.get(), "Poly 2");
        // recreate takes this second activity, built without the launch intent, through the
        // teardown and rebuild of a configuration change.
        rotated.recreate();
        Screen.click(rotated.get(), "5");
        assertTrue(MainActivity.rbPoly2.isChecked());
        assertEquals("5", box2());
        assertEquals("", box1());
    }

    @Test
    public void keysTypeIntoTheBox() {
        Screen.click(activity, "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "X", "Y", "Z",
                "+", "-", "*", "/", "(", ")");
        assertEquals("1234567890.XYZ+-*/()", box1());

        // After Clear, ^ appends both the caret and an opening bracket, and the bracket key's
        // first background layer is tinted cyan with multiply.
        Screen.click(activity, "Clear", "X", "^");
        assertEquals("X^(", box1());
        assertEquals(new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY),
                ((LayerDrawable) MainActivity.bracket.getBackground()).getDrawable(0).getColorFilter());

        // The '(' goes, and then the '^' left at the end.
        Screen.click(activity, "Back");
        assertEquals("X", box1());

        Screen.click(activity, "Back");
        // Clearing the log just before the Back on the empty box lets the check below see only
        // what that click logs under the tag mLogs.
        ShadowLog.clear();
        Screen.click(activity, "Back");
        assertEquals("", box1());
        assertFalse(ShadowLog.getLogsForTag("mLogs").isEmpty());

        Screen.click(activity, "Ans");
        assertEquals("Output", box1());
    }

    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multiplyShowsTheProduct() {
        // Coefficients are written even when they are 1, and powers sit in brackets.
        assertEquals("1X^(2)-1", operate("X+1", "X-1", "Multiply"));
        // Chained factors, and an operand followed by a subtracted term.
        assertEquals("24", operate("2*3*4", "1", "Multiply"));
        assertEquals("2X-1", operate("2*X-1", "1", "Multiply"));
        // A bracketed power of 0 is 1; an empty power counts as 1.
        assertEquals("2", operate("(X+1)^(0)", "2", "Multiply"));
        assertEquals("1X+1", operate("(X+1)^()", "1", "Multiply"));
        // A bracketed power with a letter is left unexpanded, its brackets whole.
        assertEquals("(0+(1X+1)^(1Y))*(2)", operate("(X+1)^(Y)", "2", "Multiply"));

        // A long product wraps at 12 sp rather than shrinking out of sight, and the screen still fits.
        operate("X^(9)+X^(8)+X^(7)+X^(6)+X^(5)+X^(4)+X^(3)+X^(2)+X+1", "Y^(2)+Y+1", "Multiply");
        shadowOf(Looper.getMainLooper()).idle();
        // The thirty-term product may shrink the text, but never below 12 sp.
        assertTrue(MainActivity.Output.getTextSize() >= sp(12));
        assertFitsTheWindow(activity.findViewById(R.id.container));
    }

    @Test
    public void divideShowsQuotientRemainderOrError() {
        assertEquals("1X+2", operate("X^(2)+3X+2", "X+1", "Divide"));
        // X^2+1 is (X+1)(X-1) plus 2, so the quotient is 1X-1 and the remainder 2 is written over
        // the divisor.
        assertEquals("1X-1+(2)/((1X+1))", operate("X^(2)+1", "X+1", "Divide"));
        assertEquals("ERROR", operate("X", "0", "Divide"));
        // A division that ends early leaves the next one in the same expression to run.
        assertEquals("1X+2+(2)/(1X)", operate("(2)/(X)+(X^(2)+3X+2)/(X+1)", "0", "Add"));
    }

    @Test
    public void addShowsTheSum() {
        // The +1 and -1 cancel, and that term drops out rather than showing as 0.
        assertEquals("2X", operate("X+1", "X-1", "Add"));
        assertEquals("2XX", operate("XX", "XX", "Add"));
        // Set-aside divisions and bracketed powers are all kept, joined by '+'.
        assertEquals("2X+(1)/(1X)+(2)/(1Y)", operate("X+(1)/(X)", "X+(2)/(Y)", "Add"));
        assertEquals("1X++(1X+1)^(1Y)++(1X-1)^(1Z)", operate("X+(X+1)^(Y)", "(X-1)^(Z)", "Add"));
        // The public engine takes input without brackets, or with a factor first.
        assertEquals("2X", Solver.mainSolver("X+X"));
        assertEquals("2X+2", Solver.mainSolver("2(X+1)"));
    }

    @Test
    public void subtractShowsTheDifference() {
        assertEquals("2X^(2)+1X", operate("3X^(2)+2X", "X^(2)+X", "Subtract"));
        // X+1 is negated, while the division, whose numerator holds a letter power, is carried
        // along untouched.
        assertEquals("-1X-1+(1X^(1Y))/(1X)", operate("(X^(Y))/(X)", "X+1", "Subtract"));
    }

    @Test
    public void eachOperationStartsFromACleanSolverState() throws Exception {
        // Its result is ignored; the point is that the unexpanded power must not leak into the
        // next multiply or add.
        operate("(X+1)^(Y)", "2", "Multiply");
        assertEquals("1X^(2)-1", operate("X+1", "X-1", "Multiply"));
        assertEquals("2X", operate("X", "X", "Add"));

        operate("2", "X", "Divide");
        assertEquals("1X+2", operate("X^(2)+3X+2", "X+1", "Divide"));

        // A bracketed power that multiply cannot expand stops only its own solve.
        Solver.solvePoly("((X+1)^(Y))*(2)");
        assertEquals("1.0X^(2)-1.0", Solver.solvePoly("(X+1)*(X-1)"));
    }

    @Test
    public void operationsAtOnceEachGetTheirOwnResult() throws Exception {
        // A one-slot array lets the lambda hand its result back, since a lambda cannot assign a
        // local variable.
        String[] sum = new String[1];
        Thread adding = new Thread(() -> sum[0] = Solver.mainSolver("(X+1)+(X-1)"));
        adding.start();
        String product = Solver.mainSolver("(X+1)*(X-1)");
        // join waits until the thread has finished and makes its write to sum visible here before
        // the checks.
        adding.join();
        assertEquals("1X^(2)-1", product);
        assertEquals("2X", sum[0]);
    }

    @Test
    public void adShownAtStartThenOfferedOnceTheCountPassesFour() {
        // The ad shown by onCreate was closed, and closing it requested the next.
        assertTrue(MainActivity.mInterstitialAd.isLoaded());

        final int[] closed = {0};
        // This counting listener replaces any listener set before it, so each close is counted
        // here.
        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        // Five operations close no ad and the sixth closes one, which fixes where the count first
        // passes four.
        for (int i = 0; i < 5; i++) {
            operate("X", "X", "Add");
        }
        assertEquals(0, closed[0]);
        operate("X", "X", "Add");
        assertEquals(1, closed[0]);
    }
}
