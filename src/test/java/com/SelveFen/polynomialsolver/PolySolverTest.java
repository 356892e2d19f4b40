package com.SelveFen.polynomialsolver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// PolySolver logs through android.util.Log, which needs Robolectric.
@RunWith(RobolectricTestRunner.class)
public class PolySolverTest {
    @Test
    public void inputAddsSubtractsMultipliesAndDivides() {
        assertEquals("2.0X", PolySolver.Input("add", "X+1", "X-1"));
        assertEquals("2.0X^2+1.0X", PolySolver.Input("sub", "3X^2+2X", "X^2+X"));
        assertEquals("X^(2)+-1.0", PolySolver.Input("mult", "X+1", "X-1"));
        assertEquals("+1.0X^(1.0)+2.0  R: 0", PolySolver.Input("div", "X^2+3X+2", "X+1"));
        assertEquals("Text box empty", PolySolver.Input("add", "", "X-1"));
        assertEquals("Text box empty", PolySolver.Input("mult", "X+1", ""));
    }

    @Test
    public void productsKeepEveryTermAndCombineLikeTerms() {
        // A product of 1, and three like terms, as in squaring a trinomial.
        assertEquals("X^(2)+2.0X+1.0", PolySolver.Input("mult", "X+1", "X+1"));
        assertEquals("2.0X^(3)+X^(4)+3.0X^2+2.0X+1.0", PolySolver.Input("mult", "X^2+X+1", "X^2+X+1"));
        // A bracketed polynomial raised to a power is expanded.
        assertEquals("X^(2)+2.0X+2.0", PolySolver.Input("add", "(X+1)^2", "1"));
        // X^(1.0), as division writes it, is a like term of X.
        assertEquals("2.0X+1", PolySolver.Input("add", "X^(1.0)+X", "1"));
    }

    @Test
    public void divisionKeepsTheWholeRemainder() {
        assertEquals("+1.0  R: +X^2+X+5", PolySolver.Input("div", "X^3+X^2+X+5", "X^3"));
        // A dividend written with a bracketed power.
        assertEquals("+1.0+1.0X^(1.0)  R: 0", PolySolver.Input("div", "X^(2)+2X+1", "X+1"));
    }

    @Test
    public void cancelledTermsAreNotCombinedAsLikeTerms() {
        assertEquals("", PolySolver.Input("sub", "X+1", "X+1"));
        assertEquals("", PolySolver.Input("add", "X+1", "-X-1"));
    }
}
