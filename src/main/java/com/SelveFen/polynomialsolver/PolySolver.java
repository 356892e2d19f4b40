package com.SelveFen.polynomialsolver;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class PolySolver
{
    /**
     * Returns the answer text, "Text box empty" when either polynomial is blank, or "Error" when
     * the chosen operation throws, because the empty catch leaves result at its first value. Poly1
     * and Poly2 must not be null, as the blank check runs before the try. The choice match is
     * exact and case-sensitive, and any text other than "add", "sub" or "mult" runs division.
     */
    public static String Input(String choice, String  Poly1 , String Poly2)
    {
        String result = "Error";
        if (Poly1.equals("") || Poly2.equals("") )
        {
            return "Text box empty";
        }
        try {

            if (choice.equals("add")) {
                result = addPoly(Poly1, Poly2);
            } else if (choice.equals("sub")) {
                result = subtractPoly(Poly1, Poly2);
            } else if(choice.equals("mult"))
            {
                result = multiplyPoly(Poly1, Poly2);
            }else
            {
                // dividePoly takes the divisor first, so the swap makes this divide Poly1 by
                // Poly2: Input(choice, "6x^2+3x+1", "3x") calls dividePoly("3x", "6x^2+3x+1").
                result = dividePoly(Poly2,Poly1);
            }
        } catch (Exception e) {

        }

        return result;
    }
    //----------------------------------------------------------------------------------------------
    //divides poly2 by poly1 and returns the quotient followed by the remainder
    private static String dividePoly(String poly1, String poly2)
    {
        // Long division with poly1 as divisor and poly2 as dividend. Each pass divides the
        // divisor's leading term into the dividend term at Accumulator through getMultiple. A
        // quotient whose variable part holds a '-' marks a negative power, meaning the term does
        // not divide, so that term and all after it become the remainder R. Otherwise the quotient
        // is kept and, for a divisor of more than one term, quotient times divisor is subtracted
        // from the running dividend.
        String[] Poly1Componets = getComponents(poly1);
        String[] Poly2Componets = getComponents(poly2);
        //Organize the polys
        Poly2Componets = Organize(Poly2Componets);
        Poly1Componets = Organize(Poly1Componets);
        // R keeps its initial "0" until some term is left over or a subtraction runs; finalAnswer
        // gathers the quotient terms, each with a leading '+'.
        String R = "0";
        String finalAnswer = "";
        boolean absoluteValue = false;
        // Accumulator indexes the dividend term being divided. The multi-term branch never
        // advances it: it replaces Poly2Componets with the difference, so the next pass reads that
        // array's new leading entry at the same index.
        int Accumulator = 0;
        int timesLooped = 0;
        try {
            // Fixed from the organized dividend before any subtraction; the loop makes at most
            // this many passes, one quotient or remainder step each, and leaves early only if the
            // outer catch fires.
            int PolyLength = Poly2Componets.length;
            while (timesLooped != PolyLength) {
                try {
                    // Example: getMultiple("3x", "6x^2") returns "2.0x^(1.0)", coefficient 6/3 and
                    // power 2−1.
                    String Deciding = getMultiple(Poly1Componets[0], Poly2Componets[Accumulator]);
                    // A single-term divisor divides the dividend terms one by one, with no
                    // subtraction step.
                    if(Poly1Componets.length == 1)
                    {
                        // IsolateVaribles drops the coefficient and its sign, so a '-' found here
                        // comes only from the variable part: getMultiple("3x", "1") gives
                        // "0.33333334-x", whose part "-x" sends 1 to the remainder.
                        if(IsolateVaribles(Deciding).contains("-") && !absoluteValue)
                        {
                            // Clears the initial "0" so the remainder reads "+1" rather than
                            // "0+1".
                            if (R.equals("0"))
                                R = "";
                            R = R + "+" + Poly2Componets[Accumulator];
                            Accumulator = Accumulator + 1;
                            try {
                                // Moves every later term into R as well. Accumulator ends at the
                                // array length, so the passes still left index past the end and
                                // the inner ArrayIndexOutOfBoundsException catch absorbs them.
                                for (; Accumulator < Poly2Componets.length; Accumulator++) {
                                    R = R + "+" + Poly2Componets[Accumulator];
                                }
                            }catch (Exception e)
                            {}
                        }else {
                            // Worked trace for "6x^2+3x+1" divided by "3x": the passes give
                            // "+2.0x^(1.0)", then "+1.0" because the x powers cancel, then 1 goes
                            // to R, so the method returns "+2.0x^(1.0)+1.0  R: +1".
                            finalAnswer = finalAnswer + "+" + Deciding;
                            Accumulator = Accumulator + 1;

                        }
                    }else
                    if(IsolateVaribles(Deciding).contains("-") && !absoluteValue)
                    {
                        // With a multi-term divisor R is overwritten, not appended to, with this
                        // term and every later one.
                        R = Poly2Componets[Accumulator];
                        Accumulator = Accumulator + 1;
                        //append every remaining component until the end of the array is reached
                        try {
                            // The loop has no test of its own; indexing past the last term throws
                            // and the empty catch is how it ends.
                            while (true) {
                                R = R + "+" + Poly2Componets[Accumulator];
                                Accumulator = Accumulator + 1;
                            }
                        }catch (Exception e)
                        {

                        }

                    }else {

                        String addedPoly = Deciding;
                        //remove the variables that are raised to the power of zero
                        try
                        {
                            while (addedPoly.contains("^(0.0)"))
                            {
                                // The substring starts one character before the match so the
                                // variable letter goes with its "^(0.0)"; a match at index 0 makes
                                // substring throw, and the catch stops the loop.
                                int firstIndex = addedPoly.indexOf("^(0.0)");
                                String bracketFound = addedPoly.substring(firstIndex-1, firstIndex + 6);
                                addedPoly = addedPoly.replace(bracketFound,"");
                            }
                        }catch (Exception e)
                        {

                        }
                        finalAnswer = finalAnswer + "+" + addedPoly;
                        // The subtraction runs once per divisor term against the running dividend:
                        // Poly2Componets is replaced after each one, so the second divisor term's
                        // product is taken from what the first left.
                        for (String Divisor : Poly1Componets) {
                            //Multiply the divisor component by the quotient term
                            String StringMultiplyerDec = MultiplyComponents(Divisor, addedPoly);
                            // Joins the running dividend as "a+b+..."; a negative term yields
                            // "+-", which getComponents collapses when the difference is split
                            // again.
                            String SubtractionString = CreateString(Poly2Componets);
                            String SubtractionStringEnd = SubtractionString;
                            // Every '(' and ')' is removed from the dividend text, so "x^(2)"
                            // becomes "x^2", matching the unbracketed form the product gets below;
                            // subtractPoly pairs terms only on identical variable text.
                            if (SubtractionString.contains("("))
                            {
                                SubtractionStringEnd = "";
                                int loops = 0;
                                while (loops < SubtractionString.length())
                                {
                                    if (!(SubtractionString.charAt(loops) == '(') && !(SubtractionString.charAt(loops) == ')'))
                                        SubtractionStringEnd = SubtractionStringEnd + SubtractionString.charAt(loops);

                                    loops++;
                                }
                            }

                            // The product loses its brackets and any "^1.0", so a product such as
                            // "2.0x^(1.0)" becomes "2.0x" and can pair with a plain x term.
                            StringMultiplyerDec = StringMultiplyerDec.replace("(","");
                            StringMultiplyerDec = StringMultiplyerDec.replace(")","");
                            StringMultiplyerDec = StringMultiplyerDec.replace("^1.0","");

                            //subtract the product and keep what is left as the remainder
                            Poly2Componets = getComponents(subtractPoly(SubtractionStringEnd,StringMultiplyerDec));
                            if (Poly2Componets.length != 0) {
                                R = "";
                                for (String polyRemaining : Poly2Componets) {
                                    R = R + "+" + polyRemaining;
                                }
                            }else
                            {
                                R = "0";

                            }
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    //the remaining components were already moved into R
                }
                timesLooped = timesLooped + 1;
            }
        } catch (Exception e) {
            // Any other exception ends the loop with its stack trace printed; the quotient and
            // remainder built so far are still returned.
            e.printStackTrace();
        }
        finalAnswer = finalAnswer.replace("null","");
        // The text is the quotient terms, two spaces, "R: " and the remainder; with no quotient
        // term it starts with the two spaces, e.g. "  R: +1".
        return finalAnswer + "  R: " + R;
    }

    //This funtion helps the polynomial array organize into a bigger to smaller cascading method
    private static String[] Organize(String[] poly2Componets)
    {
        // Merges like terms and sorts highest rank first. Varibles below is the very array passed
        // in and is overwritten with variable parts, so this copy keeps the terms; callers use
        // only the returned array.
        String[] newFinalArray = new String[poly2Componets.length];
        int countingArray = 0;
        for (String Component : poly2Componets)
        {
            newFinalArray[countingArray] = Component;
            countingArray++;
        }

        //Set all the varibles in the components to the array to then check
        String[] Varibles = poly2Componets;
        String[] sums = new String[poly2Componets.length];
        countingArray = 0;
        for (String Component : poly2Componets)
        {
            try {
                // Example: "-3x^2" becomes "x^2" and "7" becomes "", so every constant shares the
                // empty variable part and constants merge with each other.
                Varibles[countingArray] = IsolateVaribles(Component);
                boolean bracket = true;
                if (Varibles[countingArray].contains("(")) {
                    int firstVaribleLocation = Varibles[countingArray].indexOf(')');
                    int lastVaribleLocation = Varibles[countingArray].indexOf(')');
                    int count = 0;
                    if (firstVaribleLocation == lastVaribleLocation) {
                        while (!(Varibles[countingArray].charAt(count) == ')')) {
                            if (!Character.isDigit(Varibles[countingArray].charAt(count)) || !(Varibles[countingArray].charAt(count) == '-') || !(Varibles[countingArray].charAt(count) == '.')) {
                                bracket = false;
                            }
                            count++;
                        }
                        if (bracket) {
                            Varibles[countingArray] = Varibles[countingArray].replace("(", "");
                            Varibles[countingArray] = Varibles[countingArray].replace(")", "");

                        }
                    }
                }
            }catch (Exception e)
            {

            }
            countingArray++;
        }

        countingArray = 0;
        // newArray collects the output: merged sums first, then the terms never merged.
        ArrayList<String> newArray = new ArrayList<>();
        // Compares every ordered pair (count, count2). A match adds the two terms with addPoly,
        // keeps the sum at count and marks count2 "not Valid" in both arrays, so it is neither
        // matched again nor copied out. addPoly organizes each operand as a one-term array, where
        // no pair exists.
        for (int count = 0; !(count == Varibles.length); count++) {
            for (int count2 = 0; !(count2 == Varibles.length); count2++) {
                if (Varibles[count].equals(Varibles[count2]) && !(count == count2) && !Varibles[count2].equals("not Valid")) {
                    //ADD THE NUMBERS
                    String addedPoly = addPoly(newFinalArray[count], newFinalArray[count2]);
                    //a further like term replaces the sum so far
                    newArray.remove(newFinalArray[count]);
                    // Example ["2x","3x","x"]: pair (0,1) stores "5.0x"; pair (0,2) removes it and
                    // stores "6.0x", leaving one term. Re-isolating the sum keeps later
                    // comparisons at count on the merged term's variables.
                    Varibles[count] = IsolateVaribles(addedPoly);
                    Varibles[count2] = "not Valid";
                    newFinalArray[count] = addedPoly;
                    newFinalArray[count2] = "not Valid";
                    newArray.add(addedPoly);
                    countingArray++;
                }else
                {
                    //compare the variables again without brackets and powers of one
                    String varbles1 = Varibles[count];
                    varbles1 = varbles1.replace("(", "");
                    varbles1 = varbles1.replace(")", "");
                    varbles1 = varbles1.replace("^1.0", "");
                    varbles1 = varbles1.replace("^1", "");
                    String varbles2 = Varibles[count2];
                    varbles2 = varbles2.replace("(", "");
                    varbles2 = varbles2.replace(")", "");
                    varbles2 = varbles2.replace("^1.0", "");
                    varbles2 = varbles2.replace("^1", "");
                    // Only here do "x^(2)" and "x^2", or "x^(1.0)" and "x", match. Both terms are
                    // stripped the same way before adding, because addPoly pairs only identical
                    // variable text.
                    if (varbles1.equals(varbles2) && !(count == count2) && !varbles1.equals("not Valid")) {
                        String poly1 = newFinalArray[count];
                        poly1 = poly1.replace("(", "");
                        poly1 = poly1.replace(")", "");
                        poly1 = poly1.replace("^1.0", "");
                        poly1 = poly1.replace("^1", "");
                        try {
                            while (poly1.contains("^(0.0)")) {
                                int firstIndex = poly1.indexOf("^(0.0)");
                                String bracketFound = poly1.substring(firstIndex - 1, firstIndex + 6);
                                poly1 = poly1.replace(bracketFound, "");
                            }
                        } catch (Exception e) {
                        }
                        String poly2 = newFinalArray[count2];
                        poly2 = poly2.replace("(", "");
                        poly2 = poly2.replace(")", "");
                        poly2 = poly2.replace("^1.0", "");
                        poly2 = poly2.replace("^1", "");

                        try {
                            while (poly2.contains("^(0.0)")) {
                                int firstIndex = poly2.indexOf("^(0.0)");
                                String bracketFound = poly2.substring(firstIndex - 1, firstIndex + 6);
                                poly2 = poly2.replace(bracketFound, "");
                            }

                        } catch (Exception e) {
                        }

                        String addedPoly = addPoly(poly1, poly2);
                        newArray.remove(newFinalArray[count]);
                        Varibles[count] = IsolateVaribles(addedPoly);
                        Varibles[count2] = "not Valid";
                        newFinalArray[count] = addedPoly;
                        newFinalArray[count2] = "not Valid";
                        newArray.add(addedPoly);
                        countingArray++;

                    }
                }
            }
        }

        // Terms never merged follow the sums in input order; the contains test skips a slot whose
        // sum is already in newArray.
        for (String Array : newFinalArray)
        {
            if (!newArray.contains(Array) && !Array.equals("not Valid"))
            {
                newArray.add(Array);
            }
        }
        String[] newPolyArray = new String[newArray.size()];
        int count =0;
        while (count != newArray.size()) {
            newPolyArray[count] = newArray.get(count);
            count++;
        }
        // Bubble sort: as many passes as terms, each swapping neighbours when GetMax ranks the
        // right-hand variable part higher. A tie returns GetMax's first argument, so equal-ranked
        // neighbours keep their order. Example: ["3","x","x^2"] ends as ["x^2","x","3"].
        for (int count3 =0; count3 != newPolyArray.length; count3++) {


            for (count = 0; count != newPolyArray.length - 1; count++) {

                // GetMax runs outside the try, so a NumberFormatException it throws reaches the
                // caller.
                String max = GetMax(IsolateVaribles(newPolyArray[count]), IsolateVaribles(newPolyArray[count + 1]));
                try {
                    if (!max.equals(IsolateVaribles(newPolyArray[count]))) {

                        String min = newPolyArray[count];
                        newPolyArray[count] = newPolyArray[count + 1];
                        newPolyArray[count + 1] = min;
                    }
                }catch (Exception e)
                {

                }


            }
        }


        return newPolyArray;
    }
    //find the maximum element and return it
    private static String GetMax(String firstText, String secondText)
    {
        //find which value is bigger
        int firstLength = firstText.length();
        // Both lengths are read before firstText may be reassigned, so the later comparisons use
        // the original texts.
        int secondLength = secondText.length();


        // Returns the higher-ranked variable part, or firstText on a full tie. An empty part
        // loses; a part with '^' beats one without; between powered parts a bracketed power wins
        // and two bracketed ones keep firstText; otherwise the number after the first '^' decides,
        // then the longer text. Parts without '^' rank by length, so "xy" beats "x".
        if (firstText.equals(""))
        {
            firstText = secondText;
        }else if(firstText.contains("^") && !secondText.contains("^"))
        {

        }else if (!firstText.contains("^") && secondText.contains("^"))
        {
            firstText = secondText;
        }else if(firstText.contains("^") && secondText.contains("^"))
        {
            if(firstText.contains("(") || secondText.contains("("))
            {
                if (!firstText.contains("(") && secondText.contains("("))
                {
                    firstText = secondText;
                }else if (firstText.contains("(") && !secondText.contains("("))
                {

                }
            }else
            {
                //both powers are plain numbers, so compare their values
                int firstPowerLocation = firstText.indexOf("^");
                int secondPowerLocation = secondText.indexOf("^");
                String firstPowerDigits = "";
                String secondPowerDigits = "";
                // Collects the digit run right after firstText's first '^', stopping at the first
                // non-digit or the end, so "x^2.0" reads 2.
                int loopNumericals = 0;
                while (true)
                {
                    try
                    {
                        if (Character.isDigit(firstText.charAt((firstPowerLocation + loopNumericals + 1))))
                        {
                            firstPowerDigits = firstPowerDigits + firstText.charAt(firstPowerLocation + loopNumericals + 1);
                            ++loopNumericals;
                        }else
                        {
                            // Resetting the offset lets the next loop start at the character after
                            // secondText's '^'.
                            loopNumericals = 0;
                            break;
                        }
                    }catch (Exception e)
                    {
                        loopNumericals = 0;
                        break;

                    }
                }
                while (true)
                {
                    try
                    {
                        if (Character.isDigit(secondText.charAt((secondPowerLocation + loopNumericals + 1))))
                        {
                            secondPowerDigits = secondPowerDigits + secondText.charAt(secondPowerLocation + loopNumericals + 1);
                            ++loopNumericals;
                        }else
                        {
                            break;
                        }
                    }catch (Exception e)
                    {
                        break;
                    }
                }

                //check which value is bigger
                float firstPower = Float.parseFloat(firstPowerDigits);
                // If a '^' is not followed by a digit, as in "x^-2", the digit string is empty and
                // parseFloat throws NumberFormatException. Example: "x^3" against "x^12" reads 3
                // and 12 and returns "x^12"; equal powers fall through to length.
                float secondPower = Float.parseFloat(secondPowerDigits);
                if(firstPower > secondPower)
                {

                }else if (firstPower < secondPower)
                {
                    firstText = secondText;
                }else if (firstLength > secondLength)
                {
                }else if (firstLength < secondLength)
                {
                    firstText = secondText;
                }else
                {
                }
            }



        }else if (firstLength > secondLength)
        {

        }else if (firstLength < secondLength)
        {
            firstText = secondText;

        }

        return firstText;
    }

//create the string from an array and return it
    private static String CreateString(String[] poly1ComponetsMultiplyed)
    {
        // Arrays.toString gives "[a, b]"; dropping spaces and brackets and turning commas into '+'
        // yields "a+b". A negative element gives "a+-b", an empty array gives "", and spaces
        // inside elements are lost too. Logs a line under tag "check" on each call.
        String poly  = Arrays.toString(poly1ComponetsMultiplyed).replace(" ","").replace(",","+").replace("]","").replace("[","");
        Log.w("check","made it through create string");
        return poly;
    }
    //Simple Value check will check and see what value to return
    private static String valueCheck(String element)
    {
        // Turns what is left of a term after its variables are removed into a parseable
        // coefficient: "-x" leaves "-", giving "-1"; "x" leaves "", giving "1". Other text passes
        // through and is parsed by Float.parseFloat in the caller.
        if(element.equals("-"))
            element = "-1";
        else if(element.equals("") || element.equals("+"))
            element = "1";
        return element;
    }

    //divide the second component by the first and return the quotient term
    private static String getMultiple(String poly1Comp1Vars,String poly2Comp1Vars)
    {
        // Divides the second term by the first: the coefficient is second over first as a float,
        // and each letter in both terms gets the second's power minus the first's. Letters only in
        // the divisor are written with a '-', which dividePoly reads as "does not divide"; letters
        // only in the dividend are copied with their power. Example: getMultiple("x^2", "x")
        // returns "1.0x^(-1.0)".
        String Varible1 = IsolateVaribles(poly1Comp1Vars);
        String Varible2 = IsolateVaribles(poly2Comp1Vars);
        if (!Varible1.equals(""))
            poly1Comp1Vars = poly1Comp1Vars.replace(Varible1, "");
        if (!Varible2.equals(""))
            poly2Comp1Vars = poly2Comp1Vars.replace(Varible2,"");

        // Without variables each term gets its own marker, '`' or '_'; being different they never
        // match each other in the loop below, and the append loops skip them.
        if(Varible1.equals(""))
            Varible1 = "`";
        if (Varible2.equals(""))
            Varible2 = "_";
        poly1Comp1Vars = valueCheck(poly1Comp1Vars);
        poly2Comp1Vars = valueCheck(poly2Comp1Vars);
        // These are floats, so a zero divisor coefficient gives Infinity or NaN, not an exception.
        float totalInteger = Float.parseFloat(poly2Comp1Vars) / Float.parseFloat(poly1Comp1Vars);
        char[] Varbiles1 = Varible1.toCharArray();
        char[] Varbiles2 = Varible2.toCharArray();
        String totalStringValue = "";
        int variblesLoop1 = 0;
        while (variblesLoop1 != Varbiles1.length)
        {

            int variblesLoop2 = 0;

            while (variblesLoop2 != Varbiles2.length)
            {


                //check for valid variables
                if (Varbiles1[variblesLoop1] == Varbiles2[variblesLoop2] && Varbiles1[variblesLoop1] != '^' && !Character.isDigit(Varbiles1[variblesLoop1])  && Varbiles1[variblesLoop1] != '('&& Varbiles1[variblesLoop1] != ')')
                {
                    //get the first power of the value
                    String FirstString = "";
                    String secondString = "";
                    String firstStringValue = "";
                    float firstIntValue = 0;
                    String secondStringValue = "";
                    float secondIntValue = 0;
                    try {
                        // A power is read only when '^' follows the letter. Digits right after '^'
                        // are parsed as a float; "^(" leaves the number at 0 and collects the
                        // bracket text from '(' to before ')', which is why the '(' is stripped
                        // later. No '^', or running off the array, means power 1.
                        if (Varbiles1[variblesLoop1 + 1] == '^') {
                            FirstString = "";
                            int digitOffset = 0;
                            while (true) {
                                try {
                                    if (Character.isDigit(Varbiles1[variblesLoop1 + 2 + digitOffset])) {
                                        FirstString = FirstString + Varbiles1[variblesLoop1 + 2 + digitOffset];
                                        digitOffset++;
                                    } else {
                                        digitOffset = 0;
                                        break;
                                    }
                                } catch (Exception e) {
                                    digitOffset = 0;
                                    break;
                                }
                            }
                            if (Character.isDigit(Varbiles1[variblesLoop1 + 2]))
                                    firstIntValue = Float.parseFloat(FirstString);
                            else if (Character.isDigit(Varbiles1[variblesLoop1 + 3]) && Varbiles1[variblesLoop1 + 2] == '-')
                                    firstIntValue = Float.parseFloat(FirstString);
                            else {
                                if (Varbiles1[variblesLoop1 + 2] == '(') {
                                    int WhileLoopBracket = 0;
                                    while (!(Varbiles1[variblesLoop1 + 2 + WhileLoopBracket] == ')')) {
                                        firstStringValue = firstStringValue + Varbiles1[variblesLoop1 + 2 + WhileLoopBracket];
                                        WhileLoopBracket++;
                                    }
                                }
                            }//else it is a bracket

                        } else {
                            firstIntValue = 1;
                        }
                    } catch (Exception e) {
                        firstIntValue = 1;
                    }
                    //---------------------------------------------------------------------------------------
                    try {
                        if (Varbiles2[variblesLoop2 + 1] == '^') {
                            secondString = "";
                            int digitOffset = 0;
                            while (true) {
                                try {
                                    if (Character.isDigit(Varbiles2[variblesLoop2 + 2 + digitOffset])) {
                                        secondString = secondString + Varbiles2[variblesLoop2 + 2 + digitOffset];
                                        digitOffset++;
                                    } else {
                                        digitOffset = 0;
                                        break;
                                    }
                                } catch (Exception e) {
                                    digitOffset = 0;
                                    break;
                                }
                            }
                            if (Character.isDigit(Varbiles2[variblesLoop2 + 2]))
                                    secondIntValue = Float.parseFloat(secondString);
                            else if (Character.isDigit(Varbiles1[variblesLoop1 + 3]) && Varbiles1[variblesLoop1 + 2] == '-')
                                    secondIntValue = Float.parseFloat(secondString);
                            else {

                                if (Varbiles2[variblesLoop2 + 2] == '(') {
                                    int WhileLoopBracket = 0;
                                    while (!(Varbiles2[variblesLoop2 + 2 + WhileLoopBracket] == ')')) {
                                        secondStringValue = secondStringValue + Varbiles2[variblesLoop2 + 2 + WhileLoopBracket];
                                        WhileLoopBracket++;
                                    }
                                }
                            }//else its a bracket


                        } else {
                            secondIntValue = 1;
                        }
                    } catch (Exception e) {
                        secondIntValue = 1;
                    }

                    //-----------------------------------------------------------------------------------------

                    if (firstStringValue != "" && secondStringValue != "")
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + subtractPoly(firstStringValue, secondStringValue) + ")";
                    }else if (!(secondIntValue == 0) && !(firstIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        // A bracketed power leaves its number at 0, so the 0 tests above send text
                        // powers to the subtractPoly branches and only two numeric powers reach
                        // here. Example: dividend power 2 over divisor power 1 gives 1.0 and
                        // "x^(1.0)"; equal powers give 0 and nothing is written, so
                        // getMultiple("3x", "3x") returns "1.0".
                        float total = secondIntValue - firstIntValue;
                        if (total != 0) {
                            totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + total + ")";
                        }
                        else
                        {//the variable cancels out, so mark it as used
                            Varbiles1[variblesLoop1] = '`';
                            Varbiles2[variblesLoop2] = '_';
                        }
                    }else if (!(firstStringValue == "") && !(secondIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + subtractPoly(String.valueOf(secondIntValue), firstStringValue) + ")";
                    }else if (!(secondStringValue == "") && !(firstIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + subtractPoly(String.valueOf(firstIntValue),secondStringValue) + ")";
                    }
                }
                variblesLoop2++;
            }
            variblesLoop1++;


        }

        //add the Variables to the totalStringValue
        int Accumulator = 0 ;
        boolean alreadyAdded;
        for (char varible : Varbiles1)
        {

            // contains is a plain text test: a letter already written anywhere in the result, e.g.
            // inside "x^(1.0)", is not written again.
            alreadyAdded = totalStringValue.contains(varible + "");

            if (!(alreadyAdded) && !(varible == '`') && !(Character.isDigit(varible)) && !(varible == '(') && !(varible == ')') && !(varible == '^'))
            {

                //variables of the divisor only are given a negative power
                try
                {
                    if (Varbiles1[Accumulator+1] == '^')//if exists
                    {
                        Varbiles1[Accumulator+1] = '`';
                        totalStringValue = totalStringValue + varible + "^";


                        int powerIndex = Accumulator + 1;
                        if (Varbiles1[powerIndex+1] == '(')
                        {
                            totalStringValue = totalStringValue + "-";
                            int count = 0;
                            while (!(Varbiles1[powerIndex+ 1 +count] == ')'))
                            {
                                totalStringValue = totalStringValue + Varbiles1[powerIndex +1 + count];
                                Varbiles1[powerIndex+1+count]  = '`';

                                count++;
                            }

                            totalStringValue = totalStringValue + ")";
                        }else
                        {

                            totalStringValue = totalStringValue + "-";
                            int count = 0;
                            while (true)
                            {

                                try
                                {
                                    if (Character.isDigit(Varbiles1[powerIndex + 1 + count]))
                                    {
                                        totalStringValue = totalStringValue + Varbiles1[powerIndex + 1 + count];
                                        //mark the digit as used
                                        Varbiles1[powerIndex + 1 + count] = '`';
                                        count++;
                                    }else
                                    {
                                        break;
                                    }

                                }catch (ArrayIndexOutOfBoundsException e)
                                {
                                    break;
                                }
                            }
                        }
                    }else
                    {
                        // Without a power the divisor-only letter is written as '-' plus the
                        // letter: getMultiple("x", "5") returns "5.0-x".
                        totalStringValue = totalStringValue + "-" + varible ;
                    }


                }catch (Exception e)
                {
                    totalStringValue = totalStringValue + "-" + varible ;
                }

                Accumulator++;
            }
        }

        Accumulator = 0;
        for (char varible : Varbiles2)
        {
            // Dividend-only letters are copied with their power and no sign: getMultiple("3",
            // "6y") returns "2.0y".
            alreadyAdded = totalStringValue.contains(varible + "");

            if (!(alreadyAdded) && !(varible == '_') && !(Character.isDigit(varible)) && !(varible == '(') && !(varible == ')') && !(varible == '^'))
            {

                try
                {
                    if (Varbiles2[Accumulator+1] == '^')//if exists
                    {
                        Varbiles2[Accumulator+1] = '_';
                        totalStringValue = totalStringValue + varible + "^";


                        int powerIndex = Accumulator + 1;
                        if (Varbiles2[powerIndex+1] == '(')
                        {
                            totalStringValue = totalStringValue + "-";
                            int count = 0;
                            while (!(Varbiles2[powerIndex+ 1 +count] == ')'))
                            {
                                totalStringValue = totalStringValue + Varbiles2[powerIndex +1 + count];
                                Varbiles2[powerIndex+1+count]  = '_';

                                count++;
                            }

                            totalStringValue = totalStringValue + ")";
                        }else
                        {

                            totalStringValue = totalStringValue + "-";
                            int count = 0;
                            while (true)
                            {

                                try
                                {
                                    if (Character.isDigit(Varbiles2[powerIndex + 1 + count]))
                                    {
                                        totalStringValue = totalStringValue + Varbiles2[powerIndex + 1 + count];
                                        //mark the digit as used
                                        Varbiles2[powerIndex + 1 + count] = '_';
                                        count++;
                                    }else
                                    {
                                        break;
                                    }

                                }catch (ArrayIndexOutOfBoundsException e)
                                {
                                    break;
                                }
                            }
                        }
                    }else
                    {
                        totalStringValue = totalStringValue + varible ;
                    }


                }catch (Exception e)
                {
                    totalStringValue = totalStringValue + varible ;
                }

                Accumulator ++;
            }
        }

//put in the totals
        totalStringValue = totalInteger + totalStringValue;
        // The coefficient always leads as a float, "1.0" included, unlike MultiplyComponents,
        // which hides a coefficient of 1.
        return totalStringValue;
    }

    //this function will, get the components of a polynomial and return as an array string
    private static String[] getComponents(String poly)
    {
         // Expands one bracket raised to a power before splitting: the one character after the
         // last '^' is the power, the text between the first '(' and the next ')' is the base, and
         // the base is multiplied by itself power−1 times. Example: "(x+1)^2" becomes
         // "x^(2)+2.0x+1.0".
         if (poly.contains(")^"))
            {
                String NumberOfMultiply = poly.substring(poly.lastIndexOf("^")+1,poly.lastIndexOf("^")+2);
                int PowerOf = Integer.parseInt(NumberOfMultiply);
                String s = poly.split("\\(")[1];
                String SquaredPoly = s.split("\\)")[0];
                String OutPut = SquaredPoly;
                while (!(PowerOf == 1))
                {
                    OutPut = multiplyPoly(OutPut,SquaredPoly);
                    PowerOf = PowerOf -1;
                }
                poly = poly.replace("(" + SquaredPoly +")" +"^" + NumberOfMultiply,OutPut);
            }



        // A single term with no sign counts as 0, hence the raise to 1; the loop below peels
        // exactly this many terms from the front.
        int Components = getPolyComponetsAmount(poly);//get the amount of components within the polynomial

        if(Components == 0)
            Components = 1;

        String[]  ComponetsOfPoly = new String[Components];//create the array of components

        int count = 0;


        // Worked trace: "x^2-4" gives "x^2" (cut at the '-'), leaving "-4", then "-4" with its
        // sign kept, so the result is ["x^2", "-4"]. Once poly is empty, substring throws and the
        // catch stores GetFirstChar(""), which is "", removed below.
        do
        {
            Log.w("check","Made it5");
            try {
                                           //if the next one is a sign separate and add the sign
                if (isSign(poly.substring(0, 1)) && poly.substring(0, 1).equals("-")) {
                    ComponetsOfPoly[count] = GetFirstChar(poly);
                    // The term is cut off by its length, which works because GetFirstChar returns
                    // exactly the front text, leading '-' included.
                    poly = poly.substring(ComponetsOfPoly[count].length(), poly.length());
                } else if (isSign(poly.substring(0, 1)) && !poly.substring(0, 1).equals("-")) {
                    // A '+', '*' or '/' is dropped before the term is read, so the split keeps no
                    // record of which of them separated the terms.
                    poly = poly.substring(1, poly.length());
                    ComponetsOfPoly[count] = GetFirstChar(poly);
                    poly = poly.substring(ComponetsOfPoly[count].length(), poly.length());
                } else {
                    //if the next one isnt a sign run normally
                    ComponetsOfPoly[count] = GetFirstChar(poly);
                    poly = poly.substring(ComponetsOfPoly[count].length(), poly.length());
                }

            }catch (Exception e)
            {
                ComponetsOfPoly[count] = GetFirstChar(poly);
                poly = poly.substring(ComponetsOfPoly[count].length(), poly.length());
            }
            try
            {
                // Collapses two signs in a row, such as the "+-" CreateString emits before a
                // negative term: "+-2" becomes "-2".
                if (isSign(poly.substring(0, 1)) && isSign(poly.substring(1, 2)))
                    poly = poly.substring(1, poly.length());
            }catch (Exception e)
            {

            }


            count++;
        }while (!(--Components == 0));

        // Empty strings appear when the count above exceeds the terms actually found; they are
        // dropped here.
        ArrayList<String> list = new ArrayList<String>();
        for(String s1 : ComponetsOfPoly)
        {
            if(!s1.equals(""))
                list.add(s1);
        }
        ComponetsOfPoly = new String[list.size()];
        count = 0;
        for(String s : list)
        {
            ComponetsOfPoly[count] = s;
            count++;
        }

        return ComponetsOfPoly;
    }

    private static boolean isSign(String Sign)
    {
        // '+', '-', '*' and '/' are the term separators; the argument is one character as text.
        if(Sign.equals("+") || Sign.equals("-") ||Sign.equals("*") || Sign.equals("/")) {
            return true;
        }else
        {
            return false;
        }

    }

    //return the fist characters of the string
    private static String GetFirstChar(String poly)
    {
        //if the first value is +, then the second value may be the first value. by taking away the plus sign the minus will stay
        //if the first value is -, then the second value will be the same value except for it is negitive

        //if the first value is neitherh then return as normal

        //if the string contains a sqaured value with a complete polynomial, make a value for the polynomial(the poly will replace the polynomial)
        boolean IsNegitive = false;
        boolean PlusMinius = false;
        boolean DivideMulltiply = false;


        try
        {
            // Returns the first term of poly: text up to the first '+', '-', '*' or '/' after one
            // leading sign, with a leading '-' kept. Example "-3x^(2)+1": "(2)" is hidden as '`',
            // the '-' is noted and stripped, the cut at '+' gives "3x^`", and the method returns
            // "-3x^(2)".
            String ToBeRemoved = "";// Sqared Poly
            int Minius = poly.indexOf("-");
            int Divide = poly.indexOf("/");
            int Plus = poly.indexOf("+");
            int Multiply = poly.indexOf("*");
            int bracketStart = poly.indexOf("(");
            int bracketEnd = poly.indexOf(")");

            // A bracket right after '^' is hidden as '`' while searching, so signs inside a power
            // such as "x^(n-1)" do not end the term; it is put back after the cut.
            if(bracketStart != -1 && poly.charAt(bracketStart-1) == '^' && bracketEnd != -1)//^ multiply the bracket
            {
                ToBeRemoved = poly.split("\\(")[1];
                ToBeRemoved = ToBeRemoved.split("\\)")[0];
                ToBeRemoved = "(" +ToBeRemoved + ")";
                poly = poly.replace(ToBeRemoved,"`");
            }
            // A leading '-' is remembered and re-added at the end so the term keeps its sign; a
            // leading '+', '*' or '/' is just dropped.
            if(Minius == 0 )
            {
                IsNegitive = true;
                poly = poly.substring(1,poly.length());
                Minius = poly.indexOf("-");
            }
            if(Plus == 0)
            {
                poly = poly.substring(1,poly.length());
                Plus = poly.indexOf("+");
            }
            if(Multiply == 0)
            {
                poly = poly.substring(1,poly.length());
                Multiply = poly.indexOf("*");
            }
            if(Divide == 0)
            {
                poly = poly.substring(1,poly.length());
                Divide = poly.indexOf("/");
            }


            //find the positive values for minus and plus
            Minius = poly.indexOf("-");
            Divide = poly.indexOf("/");
            Plus = poly.indexOf("+");
            Multiply = poly.indexOf("*");


            // When only one of '+' and '-' occurs both take its index, so Math.min never picks -1;
            // when neither occurs a flag marks the pair as absent. '*' and '/' are handled the
            // same way.
            if(Plus == -1)
                Plus = Minius;
            if(Minius == -1)
                Minius = Plus;

            if(Minius == -1 && Plus == -1)
                PlusMinius = true;

            if (Multiply == -1)
                Multiply = Divide;
            if (Divide == -1)
                Divide = Multiply;
            if (Divide == -1 && Multiply == -1)
                DivideMulltiply = true;

            int a = 0;
            if (!(PlusMinius))
                a = Math.min(Plus, Minius);
            int b = 0;
            if (!(DivideMulltiply))
                b = Math.min(Multiply, Divide);
            // With no separator at all the whole remaining text is the term, e.g. "4" gives "4".
            int Minimum = poly.length();

            //cut the component at the first sign found
            if (!(DivideMulltiply) && !(PlusMinius))
            {
                Minimum = Math.min(a, b);
            }
            else if (!(PlusMinius) && DivideMulltiply)
            {
                Minimum = a;
            }
            else if (PlusMinius && !(DivideMulltiply))
            {
                Minimum = b;
            }
            poly =  poly.substring(0, Minimum);
            //change the poly back to the bracketed term
            poly = poly.replace("`",ToBeRemoved);
            if(IsNegitive)
                poly = "-" +poly;
        } catch (Exception e)
        {
            // On any exception, such as charAt(-1) when poly starts with '(', the trace is printed
            // and null is returned.
            e.printStackTrace();
            poly = null;
        }
        return poly;
    }

    private static int getPolyComponetsAmount(String poly)
    {
        // Estimates the term count: one leading sign is ignored, the pieces between '+' signs are
        // counted, and the '-' pieces are added, less one when '+' is also present because that
        // piece was already counted. Example "3x+2-y": 2 plus (2−1) gives 3; "7" gives 0.
        int amount = 0;
        if (poly.startsWith("-"))
            poly = poly.substring(1,poly.length());
        else if(poly.startsWith("+"))
            poly = poly.substring(1,poly.length());
        else if(poly.startsWith("*"))
            poly = poly.substring(1,poly.length());
        else if( poly.startsWith("/"))
            poly = poly.substring(1, poly.length());


        if(poly.contains("+")) {
            amount = poly.split("\\+").length;
        }
        if(poly.contains("-") && !poly.contains("+")) {
            amount = amount + poly.split("\\-").length;
        }
        else if(poly.contains("-") && poly.contains("+")) {
            amount = amount +  poly.split("\\-").length-1;

        }
        return amount;
    }
    //----------------------------------------------------------------------------------------------
    //multiplies two polynomials together
    private static String multiplyPoly(String poly1, String poly2)
    {
        // Every term of poly1 is multiplied by every term of poly2, then Organize merges like
        // products and sorts them. Example "x+1" times "x+1": the products "x^(2)", "x", "x" and
        // "1.0" become "x^(2)+2.0x+1.0".
        String[] Poly1Componets = getComponents(poly1);
        String[] Poly2Componets = getComponents(poly2);
        //Organize the poly, make as similar
        Poly1Componets = Organize(Poly1Componets);
        Poly2Componets = Organize(Poly2Componets);

        // One slot per pair of terms, so n and m terms give n·m products before merging.
        String[] Final = new String[Poly1Componets.length * Poly2Componets.length];

        int count = 0;

        //multiply each term the components of polynomial with the eachother all at once
        for(int Poly1Loop = 0; !(Poly1Loop == Poly1Componets.length); Poly1Loop++)
        {
            for(int Poly2Loop = 0; !(Poly2Loop == Poly2Componets.length); Poly2Loop++)
            {
                Final[count] = MultiplyComponents(Poly1Componets[Poly1Loop],Poly2Componets[Poly2Loop]);
                count++;
            }
        }

        return CreateString(Organize(Final));
    }

    //multiplies two single components together
    private static String MultiplyComponents(String Componet1, String Componet2)
    {
        // Multiplies two single terms: coefficients multiply as floats, each letter in both terms
        // gets the sum of its powers, and letters in only one term are copied with their power.
        // Example: "x" times "x" gives "x^(2)", "x^2" times "x" gives "x^(3)", and "x^(2)" times
        // "x" gives "x^(3.0)" because a bracketed power is added as text through addPoly.
        String Varible1 = IsolateVaribles(Componet1);
        String Varible2 = IsolateVaribles(Componet2);
        if (!Varible1.equals(""))
            Componet1 = Componet1.replace(Varible1, "");
        if (!Varible2.equals(""))
            Componet2 = Componet2.replace(Varible2,"");

        if(Varible1.equals(""))
            Varible1 = "`";
        if (Varible2.equals(""))
            Varible2 = "_";
        Componet1 = valueCheck(Componet1);
        Componet2 = valueCheck(Componet2);
        // The leftover text is the coefficient: "-2x" leaves "-2", so "-2x" times "3" gives -6.0
        // and the term "-6.0x".
        float totalInteger = Float.parseFloat(Componet1) * Float.parseFloat(Componet2);
        char[] Varbiles1 = Varible1.toCharArray();

        char[] Varbiles2 = Varible2.toCharArray();
        String totalStringValue = "";
        int variblesLoop1 = 0;
        while (!(variblesLoop1 == Varbiles1.length))
        {

            int variblesLoop2 = 0;

            while (!(variblesLoop2  == Varbiles2.length))
            {


                //check for valid variables
                if (Varbiles1[variblesLoop1] == Varbiles2[variblesLoop2] && !(Varbiles1[variblesLoop1] == '^') && !Character.isDigit(Varbiles1[variblesLoop1])  && !(Varbiles1[variblesLoop1] == '(') && !(Varbiles1[variblesLoop1] == ')')&& !(Varbiles1[variblesLoop1] == '.'))
                {
                    //get the first power of the value
                    String FirstString = "";
                    String secondString = "";
                    String firstStringValue = "";
                    int firstIntValue = 0;
                    String secondStringValue = "";
                    int secondIntValue = 0;
                    try {
                        if (Varbiles1[variblesLoop1 + 1] == '^') {
                            FirstString = "";
                            int digitOffset = 0;
                            while (true) {
                                try {
                                    if (Character.isDigit(Varbiles1[variblesLoop1 + 2 + digitOffset])) {
                                        FirstString = FirstString + Varbiles1[variblesLoop1 + 2 + digitOffset];
                                        digitOffset++;
                                    } else {
                                        digitOffset = 0;
                                        break;
                                    }
                                } catch (Exception e) {
                                    digitOffset = 0;
                                    break;
                                }
                            }
                            // Numeric powers are parsed as int here; the digit run stops at '.',
                            // so "x^2.0" reads 2.
                            if (Character.isDigit(Varbiles1[variblesLoop1 + 2]))
                                firstIntValue = Integer.parseInt(FirstString);
                            else if (Character.isDigit(Varbiles1[variblesLoop1 + 3]) && Varbiles1[variblesLoop1 + 2] == '-')
                                firstIntValue = Integer.parseInt(FirstString);
                            else {
                                if (Varbiles1[variblesLoop1 + 2] == '(') {
                                    int WhileLoopBracket = 0;
                                    while (!(Varbiles1[variblesLoop1 + 2 + WhileLoopBracket] == ')')) {
                                        firstStringValue = firstStringValue + Varbiles1[variblesLoop1 + 2 + WhileLoopBracket];
                                        WhileLoopBracket++;
                                    }
                                }
                            }//else it is a bracket

                        } else {
                            firstIntValue = 1;
                        }
                    } catch (Exception e) {
                        firstIntValue = 1;
                    }
                    try {
                        if (Varbiles2[variblesLoop2 + 1] == '^') {
                            secondString = "";
                            int digitOffset = 0;
                            while (true) {
                                try {
                                    if (Character.isDigit(Varbiles2[variblesLoop2 + 2 + digitOffset])) {
                                        secondString = secondString + Varbiles2[variblesLoop2 + 2 + digitOffset];
                                        digitOffset++;
                                    } else {
                                        digitOffset = 0;
                                        break;
                                    }
                                } catch (Exception e) {
                                    digitOffset = 0;
                                    break;
                                }
                            }
                            if (Character.isDigit(Varbiles2[variblesLoop2 + 2]))
                                secondIntValue = Integer.parseInt(secondString);
                            else if (Character.isDigit(Varbiles1[variblesLoop1 + 3]) && Varbiles1[variblesLoop1 + 2] == '-')
                                secondIntValue = Integer.parseInt(secondString);
                            else {

                                if (Varbiles2[variblesLoop2 + 2] == '(') {
                                    int WhileLoopBracket = 0;
                                    while (!(Varbiles2[variblesLoop2 + 2 + WhileLoopBracket] == ')')) {
                                        secondStringValue = secondStringValue + Varbiles2[variblesLoop2 + 2 + WhileLoopBracket];
                                        WhileLoopBracket++;
                                    }
                                }
                            }//else its a bracket


                        } else {
                            secondIntValue = 1;
                        }
                    } catch (Exception e) {
                        secondIntValue = 1;
                    }
                    // A bracketed power leaves its number at 0, so the 0 tests send text powers to
                    // the addPoly branches and add two numeric powers directly.
                    if (firstStringValue != "" && secondStringValue != "")
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + addPoly(firstStringValue, secondStringValue) + ")";
                    }else if (!(secondIntValue == 0) && !(firstIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        int total = secondIntValue + firstIntValue;
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + total + ")";
                    }else if (!(firstStringValue == "") && !(secondIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + addPoly(String.valueOf(secondIntValue), firstStringValue) + ")";
                    }else if (!(secondStringValue == "") && !(firstIntValue == 0))
                    {
                        if (firstStringValue.contains("("))
                        {
                            firstStringValue = firstStringValue.replace("(","");
                        }
                        if (secondStringValue.contains("("))
                        {
                            secondStringValue = secondStringValue.replace("(","");
                        }
                        totalStringValue = totalStringValue + Varbiles1[variblesLoop1] + "^(" + addPoly(String.valueOf(firstIntValue),secondStringValue) + ")";
                    }

                }
                variblesLoop2++;
            }
            variblesLoop1++;


        }

        //add the Variables to the totalStringValue
        int Accumulator = 0 ;
        boolean alreadyAdded;
        // Letters of the first term not yet in the result, by a plain contains test, are copied
        // with their power; the copied power characters are overwritten with '`' so this loop does
        // not copy them again.
        for (char varible : Varbiles1)
        {

            alreadyAdded = totalStringValue.contains(varible + "");

            if (!(alreadyAdded) && !(varible == '`') && !(Character.isDigit(varible)) && !(varible == '(') && !(varible == ')') && !(varible == '.'))
            {

                try
                {
                    if (Varbiles1[Accumulator+1] == '^')//if exists
                    {
                        Varbiles1[Accumulator+1] = '`';
                        totalStringValue = totalStringValue + varible + "^";


                        int powerIndex = Accumulator + 1;
                        // A bracketed power is copied from '(' up to its ')' and the ')' added
                        // back, so "y^(n)" stays "y^(n)"; a plain power copies its digits, so "2"
                        // times "y^2" gives "2.0y^2".
                        if (Varbiles1[powerIndex+1] == '(')
                        {
                            int count = 0;
                            while (!(Varbiles1[powerIndex+ 1 +count] == ')'))
                            {
                                totalStringValue = totalStringValue + Varbiles1[powerIndex +1 + count];
                                Varbiles1[powerIndex+1+count]  = '`';

                                count++;
                            }

                            totalStringValue = totalStringValue + ")";
                        }else
                        {


                            int count = 0;
                            while (true)
                            {

                                try
                                {
                                    if (Character.isDigit(Varbiles1[powerIndex + 1 + count]))
                                    {
                                        totalStringValue = totalStringValue + Varbiles1[powerIndex + 1 + count];
                                        //mark the digit as used
                                        Varbiles1[powerIndex + 1 + count] = '`';
                                        count++;
                                    }else
                                    {
                                        break;
                                    }

                                }catch (ArrayIndexOutOfBoundsException e)
                                {
                                    break;
                                }
                            }
                        }
                    }else
                    {
                        totalStringValue = totalStringValue + varible ;
                    }


                }catch (Exception e)
                {
                    totalStringValue = totalStringValue + varible ;
                }

                Accumulator++;
            }
        }

        Accumulator = 0;
        // The same copy for the second term's own letters, marked with '_' instead.
        for (char varible : Varbiles2)
        {
            alreadyAdded = totalStringValue.contains(varible + "");

            if (!(alreadyAdded) && !(varible == '_') && !(Character.isDigit(varible)) && !(varible == '(') && !(varible == ')') && !(varible == '.'))
            {

                try
                {
                    if (Varbiles2[Accumulator+1] == '^')//if exists
                    {
                        Varbiles2[Accumulator+1] = '_';
                        totalStringValue = totalStringValue + varible + "^";


                        int powerIndex = Accumulator + 1;
                        if (Varbiles2[powerIndex+1] == '(')
                        {
                            int count = 0;
                            while (!(Varbiles2[powerIndex+ 1 +count] == ')'))
                            {
                                totalStringValue = totalStringValue + Varbiles2[powerIndex +1 + count];
                                Varbiles2[powerIndex+1+count]  = '_';

                                count++;
                            }

                            totalStringValue = totalStringValue + ")";
                        }else
                        {


                            int count = 0;
                            while (true)
                            {

                                try
                                {
                                    if (Character.isDigit(Varbiles2[powerIndex + 1 + count]))
                                    {
                                        totalStringValue = totalStringValue + Varbiles2[powerIndex + 1 + count];
                                        //mark the digit as used
                                        Varbiles2[powerIndex + 1 + count] = '_';
                                        count++;
                                    }else
                                    {
                                        break;
                                    }

                                }catch (ArrayIndexOutOfBoundsException e)
                                {
                                    break;
                                }
                            }
                        }
                    }else
                    {
                        totalStringValue = totalStringValue + varible ;
                    }


                }catch (Exception e)
                {
                    totalStringValue = totalStringValue + varible ;
                }

                Accumulator ++;
            }
        }

//put in the totals
        if (!(totalInteger == 1) || totalStringValue.equals(""))//make it not show if the value is just one, unless it is the whole product
            totalStringValue = totalInteger + totalStringValue;
        // Example: "x" times "1" returns "x", while "1" times "1" returns "1.0".
        return totalStringValue;
    }
    //----------------------------------------------------------------------------------------------
    //strip the sign and the leading number from a component, leaving its variables
    private static String IsolateVaribles(String Value)
    {
        // Only a number at the very start is removed: the '`' prefix anchors the replace, so
        // "2x^2" gives "x^2" where a plain replace of "2" would give "x^". "-3.5y" gives "y", "7"
        // gives "" and "x" gives "x".
        String integer = "";
        int CurrentCharacter = 0;
        if (Value.startsWith("-"))
        {
            Value = Value.substring(1,Value.length());
        }
        // Stops at the end or at the first character that is neither digit nor '.', so "4.5" is
        // consumed whole.
        while (!(CurrentCharacter == Value.length()) && (Character.isDigit(Value.charAt(CurrentCharacter)) || (Value.charAt(CurrentCharacter) == '.')))
        {
            integer = integer + Value.charAt(CurrentCharacter);
            CurrentCharacter++;
        }
        integer = "`" + integer;
        return ("`" + Value).replace(integer,"");
    }

    /**
     * Keeps order and length, so entry i is the variable part of components[i]; subtractPoly and
     * addPoly index both arrays together.
     */
    private static String[] IsolateVariblesInArray(String[] components)
    {
        String[] varibles = new String[components.length];
        int i =0;
        for(String Value : components)
        {
            varibles[i] = IsolateVaribles(Value);
            i++;
        }
        return varibles;
    }

    //-------------------------------------------------------------------------------------------------------

    private static String subtractPoly(String poly1, String poly2)
    {
        //loop through and find the like variables of both polynomials
        //if there is any like variables, subtract them from each other
        //the remaining components of the second poly are added with their sign flipped
        String[] Poly1Componets = getComponents(poly1);
        // Returns poly1 minus poly2. Pairs are searched from the last term backwards; for a pair
        // with identical variable text the coefficients, '-' meaning −1 and no number meaning 1,
        // are subtracted and kept with the variables unless the result is 0. Example: "5x+2" minus
        // "3x" gives "2.0x+2", and equal inputs give "".
        String[] Poly2Componets = getComponents(poly2);
        String finalOutPut = "";

        Poly1Componets = Organize(Poly1Componets);
        Poly2Componets = Organize(Poly2Componets);
        String[] VariblesPoly1 = IsolateVariblesInArray(Poly1Componets);
        String[] VariblesPoly2 = IsolateVariblesInArray(Poly2Componets);
        ArrayList<String> finalArrayList = new ArrayList<String>();
        int count = VariblesPoly1.length;

        while (!(count == 0))
        {
            int count2 = VariblesPoly2.length;
            while (!(count2 == 0))
            {
                if (VariblesPoly2[count2 - 1].equals(VariblesPoly1[count - 1]))
                {
                    float Poly1Int;
                    float Poly2Int;
                    if (!(VariblesPoly1[count - 1].equals("")))
                    {//if the poly isnt a normal integer

                        // Removing the variable text leaves the coefficient: "3x" leaves "3", "-x"
                        // leaves "-" for −1 and "x" leaves "" for 1.
                        if (Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals("-") || Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals(""))
                        {
                            if (Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals("-"))
                            {
                                Poly1Int = -1;
                            } else
                            {
                                Poly1Int = 1;
                            }
                        } else
                        {
                            Poly1Int = Float.parseFloat(Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], ""));
                        }
                    } else
                    {
                        // A constant has no variable text, so the whole term is parsed.
                        Poly1Int = Float.parseFloat(Poly1Componets[count - 1]);
                    }
                    if (!(VariblesPoly2[count2 - 1].equals("")))
                    {//if the poly isnt a normal integer

                        if (Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("") || Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("-"))
                        {
                            if (Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("-"))
                                Poly2Int = -1;
                            else
                                Poly2Int = 1;
                        } else
                        {
                            Poly2Int = Float.parseFloat(Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], ""));
                        }
                    } else
                    {
                        if (Poly2Componets[count2 - 1].equals("") || Poly2Componets[count2 - 1].equals("-"))
                        {
                            if (Poly2Componets[count2 - 1].equals("-"))
                                Poly2Int = -1;
                            else
                                Poly2Int = 1;
                        } else
                        {
                            Poly2Int = Float.parseFloat(Poly2Componets[count2 - 1]);
                        }
                    }

                    // Example: "5x" minus "3x" gives 2.0 here and the term "2.0x".
                    float Value = Poly1Int - Poly2Int;


                    if (!(Value == 0))
                        finalArrayList.add(Value + VariblesPoly1[count - 1]);

                    // Matched terms are replaced by this marker so the leftover passes below skip
                    // them.
                    Poly1Componets[count - 1] = "it is null";
                    Poly2Componets[count2 - 1] = "it is null";

                }
                count2--;
            }
            count--;
        }
        // Unmatched poly1 terms are added unchanged, last first; Organize sorts them afterwards.
        count = Poly1Componets.length;
        while (!(count == 0))
        {
            if (!(Poly1Componets[count - 1].equals("it is null")))
                finalArrayList.add(Poly1Componets[count - 1]);
            count--;
        }

        count = Poly2Componets.length;
        while (!(count == 0))
        {
            if (!(Poly2Componets[count - 1].equals("it is null")))
            {
                // Unmatched poly2 terms are negated: "-4" becomes "4" and "x" becomes "-x".
                if (Poly2Componets[count - 1].startsWith("-"))
                    finalArrayList.add(Poly2Componets[count - 1].substring(1, Poly2Componets[count - 1].length()));
                else
                    finalArrayList.add("-" + Poly2Componets[count - 1]);
            }
            count--;
        }

        int count3 = 0;
        String[] Final = new String[finalArrayList.size()];
        for (String element : finalArrayList)
        {
            Final[count3] = element;
            count3++;
        }


        // Organize merges any like terms the pairing left and sorts the result before it is
        // joined.
        finalOutPut = CreateString(Organize(Final));
        // An empty element leaves a '+' at one end of the joined text; these loops trim it.
        while (finalOutPut.endsWith("+"))
        {
            finalOutPut = finalOutPut.substring(0, finalOutPut.length() - 1);
        }
        while (finalOutPut.startsWith("+"))
        {
            finalOutPut = finalOutPut.substring(1, finalOutPut.length());
        }

        return finalOutPut;
    }
    /**
     * Returns poly1 plus poly2 by the same pairing as subtractPoly, with matched coefficients
     * added and every unmatched term from either side kept as written. Example: "2x+1" plus "3x"
     * gives "5.0x+1".
     */
    private static String addPoly(String poly1, String poly2)
    {
        //loop through and find the like variables of both polynomials
        //if there is any like variables, just add them together
        //add them all in one massive array list, then build into a string
        String[] Poly1Componets = getComponents(poly1);
        String[] Poly2Componets = getComponents(poly2);
        String finalOutPut = "";

        Poly1Componets = Organize(Poly1Componets);
        Poly2Componets = Organize(Poly2Componets);
        String[] VariblesPoly1 = IsolateVariblesInArray(Poly1Componets);
        String[] VariblesPoly2 = IsolateVariblesInArray(Poly2Componets);
        ArrayList<String> finalArrayList = new ArrayList<String>();
        int count = VariblesPoly1.length;

        while (!(count == 0)) {
            int count2 = VariblesPoly2.length;
            while (!(count2 == 0)) {
                if (VariblesPoly2[count2 - 1].equals(VariblesPoly1[count - 1])) {
                    // Logs a warning under tag "check" for every matched pair.
                    Log.w("check","start of the loop");

                    float Poly1Int;
                    float Poly2Int;

                    if (!(VariblesPoly1[count - 1].equals(""))) {//if the poly isnt a normal integer

                        if (!(Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals("-")) && !(Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals("")))
                            Poly1Int = Float.parseFloat(Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], ""));
                        else
                        if (Poly1Componets[count - 1].replace(VariblesPoly1[count - 1], "").equals("-"))
                            Poly1Int = -1;
                        else
                            Poly1Int = 1;
                    } else {
                        if (!(Poly1Componets[count - 1].equals("-")) && !(Poly1Componets[count - 1].equals("")))
                            Poly1Int = Float.parseFloat(Poly1Componets[count - 1]);
                        else
                        if (Poly1Componets[count - 1].equals("-"))
                            Poly1Int = Float.parseFloat(Poly1Componets[count - 1]);
                        else
                            Poly1Int = Float.parseFloat(Poly1Componets[count - 1]);
                    }
                    if (!(VariblesPoly2[count2 - 1].equals(""))) {//if the poly isnt a normal integer

                        if (!(Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("")) && !(Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("-")))
                            Poly2Int = Float.parseFloat(Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], ""));
                        else
                        if (Poly2Componets[count2 - 1].replace(VariblesPoly2[count2 - 1], "").equals("-"))
                            Poly2Int = -1;
                        else
                            Poly2Int = 1;
                    } else {
                        if (!(Poly2Componets[count2 - 1].equals("")) && !(Poly2Componets[count2 - 1].equals("-")))
                            Poly2Int = Float.parseFloat(Poly2Componets[count2 - 1]);
                        else
                        if (Poly2Componets[count2 - 1].equals("-"))
                            Poly2Int = -1;
                        else
                            Poly2Int = 1;
                    }

                    // A sum of 0 drops the term, so "x" plus "-x" gives "".
                    float Value = Poly1Int + Poly2Int;


                    if (!(Value == 0))
                        finalArrayList.add(Value + VariblesPoly1[count - 1]);

                    Poly1Componets[count - 1] = "it is null";
                    Poly2Componets[count2 - 1] = "it is null";

                }
                count2--;
            }
            count--;
        }
        count = Poly1Componets.length;
        while (!(count == 0)) {
            if (!(Poly1Componets[count - 1].equals("it is null")))
                finalArrayList.add(Poly1Componets[count - 1]);
            count--;
        }

        count = Poly2Componets.length;
        while (!(count == 0)) {
            if (!(Poly2Componets[count - 1].equals("it is null")))
                finalArrayList.add(Poly2Componets[count - 1]);
            count--;
        }
        int count3 = 0;
        String[] Final = new String[finalArrayList.size()];
        for (String element : finalArrayList) {
            Final[count3] = element;
            count3++;
        }
        // Organize merges remaining like terms and sorts before joining; a leading or trailing '+'
        // from an empty element is then trimmed.
        finalOutPut = CreateString(Organize(Final));

        while (finalOutPut.endsWith("+")) {
            finalOutPut = finalOutPut.substring(0, finalOutPut.length() - 1);
        }
        while (finalOutPut.startsWith("+")) {
            finalOutPut = finalOutPut.substring(1, finalOutPut.length());
        }

        return finalOutPut;
    }


}
