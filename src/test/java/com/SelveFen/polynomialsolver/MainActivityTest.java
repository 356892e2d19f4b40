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

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startScreen() {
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

    @Test
    public void launcherOpensTheCalculatorScreenWithItsMenu() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("Output", MainActivity.Output.getText().toString());
        assertEquals(40f, MainActivity.Output.getTextSize(), 0f);
        assertTrue(MainActivity.rbPoly1.isChecked());
        assertFalse(MainActivity.rbPoly2.isChecked());

        shadowOf(Looper.getMainLooper()).idle();
        Toolbar actionBar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(actionBar.getMenu().findItem(R.id.action_settings));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }

    @Test
    public void radioButtonsChooseTheBoxForKeysClearAndBackspace() {
        Screen.click(activity, "Poly 2", "7", "8", "Back");
        assertTrue(MainActivity.rbPoly2.isChecked());
        assertFalse(MainActivity.rbPoly1.isChecked());
        assertEquals("7", box2());
        assertEquals("", box1());

        Screen.click(activity, "Poly 1", "9", "Poly 2", "Clear");
        assertEquals("9", box1());
        assertEquals("", box2());
    }

    @Test
    public void keysTypeIntoTheBox() {
        Screen.click(activity, "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "X", "Y", "Z",
                "+", "-", "*", "/", "(", ")");
        assertEquals("1234567890.XYZ+-*/()", box1());

        Screen.click(activity, "Clear", "X", "^");
        assertEquals("X^(", box1());
        assertEquals(new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY),
                ((LayerDrawable) MainActivity.bracket.getBackground()).getDrawable(0).getColorFilter());

        // The '(' goes, and then the '^' left at the end.
        Screen.click(activity, "Back");
        assertEquals("X", box1());

        Screen.click(activity, "Back");
        ShadowLog.clear();
        Screen.click(activity, "Back");
        assertEquals("", box1());
        assertFalse(ShadowLog.getLogsForTag("mLogs").isEmpty());

        Screen.click(activity, "Ans");
        assertEquals("Output", box1());
    }

    @Test
    public void multiplyShowsTheProduct() {
        assertEquals("1X^(2)-1", operate("X+1", "X-1", "Multiply"));
    }

    @Test
    public void divideShowsQuotientRemainderOrError() {
        assertEquals("1X+2", operate("X^(2)+3X+2", "X+1", "Divide"));
        assertEquals("1X-1+(2)/((1X+1))", operate("X^(2)+1", "X+1", "Divide"));
        assertEquals("ERROR", operate("X", "0", "Divide"));
    }

    @Test
    public void addShowsTheSum() {
        assertEquals("2X", operate("X+1", "X-1", "Add"));
    }

    @Test
    public void subtractShowsTheDifference() {
        assertEquals("2X^(2)+1X", operate("3X^(2)+2X", "X^(2)+X", "Subtract"));
    }

    @Test
    public void eachOperationStartsFromACleanSolverState() {
        operate("(X+1)^(Y)", "2", "Multiply");
        assertEquals("1X^(2)-1", operate("X+1", "X-1", "Multiply"));
        assertEquals("2X", operate("X", "X", "Add"));

        operate("2", "X", "Divide");
        assertEquals("1X+2", operate("X^(2)+3X+2", "X+1", "Divide"));
    }

    @Test
    public void adShownAtStartThenOfferedOnceTheCountPassesFour() {
        // The ad shown by onCreate was closed, and closing it requested the next.
        assertTrue(MainActivity.mInterstitialAd.isLoaded());

        final int[] closed = {0};
        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        for (int i = 0; i < 5; i++) {
            operate("X", "X", "Add");
        }
        assertEquals(0, closed[0]);
        operate("X", "X", "Add");
        assertEquals(1, closed[0]);
    }
}
