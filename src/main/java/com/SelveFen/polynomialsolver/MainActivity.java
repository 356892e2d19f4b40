/*
 * Drives a calculator-style screen for two polynomial expressions. The fragment's view fills the
 * static widget fields, and the click handlers then work on them. Key handlers append text to
 * whichever box the radio buttons select. Each operation handler brackets both boxes, joins them
 * with an operator, passes the string to Solver.mainSolver and shows the result in Output. Every
 * operation also goes through addRequestisReady, whose shared counter shows an interstitial ad at
 * most once per five operations, and the selected box survives recreation through the saved
 * instance state.
 */
package com.SelveFen.polynomialsolver;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.SelveFen.polynomialsolver.Solver.Solver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity {
    /**
     * Widget references are static so the nested fragment can fill them; every handler assumes
     * onCreateView has already run and uses whatever view was created last.
     */
    static EditText       Poly1TextBox;
    static EditText       Poly2TextBox;
    static RadioButton    rbPoly1;
    static RadioButton    rbPoly2;
    boolean               isPoly1Selected = true;
    public static Button  bracket;
    static AutoResizeTextView     Output;
    static final String     DOUBLE_BYTE_SPACE = "\u3000";
    static final double    rows = 8;
    static double          height;
    static String          fixString = "";
    /**
     * Starts above the threshold of 4, so the very first operation already tries to show an ad.
     */
    static private int     timesClicked = 5;
    static InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);




        // On a fresh start the fragment is added here; after recreation the fragment manager
        // restores it by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        } else {
            // The radio buttons restore their own state; the chosen box follows them.
            isPoly1Selected = savedInstanceState.getBoolean("isPoly1Selected", true);
        }


        Display display = getWindowManager().getDefaultDisplay();
        height =  display.getHeight();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Loading starts at creation, and the listener below loads a fresh ad after each one is
        // closed, since a shown interstitial cannot be shown again.
        requestNewInterstitial();
        // Set an AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        // Shows only if the ad has already finished loading at this point, and timesClicked is
        // reset only when it is shown here.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            timesClicked = 0;
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads, so a rotation keeps typing into the same
        // box.
        outState.putBoolean("isPoly1Selected", isPoly1Selected);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main,menu);
        return true;
    }

    public void SelectPoly1(View v){
        rbPoly1.setChecked(true);
        rbPoly2.setChecked(false);
        isPoly1Selected = true;
    }

    public void SelectPoly2(View v){
        rbPoly1.setChecked(false);
        rbPoly2.setChecked(true);
        isPoly1Selected = false;
    }

    /**
     * With timesClicked at 5, a call shows the ad if loaded, resets to 0 and increments to 1; the
     * next four calls raise it to 5, so the sixth call shows again. The reset happens even when no
     * ad was loaded.
     */
    public void addRequestisReady(){
        if(timesClicked > 4){
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            timesClicked = 0;
        }
        timesClicked++;
    }

    public void MultiplyButton(View v){
        // Each box is wrapped in brackets so it stays one operand, e.g. X+1 and X-1 give
        // (X+1)*(X-1) rather than X+1*X-1.
        Output.setText(Solver.mainSolver("("+Poly1TextBox.getText().toString()+")*("+Poly2TextBox.getText().toString()+")"));
        addRequestisReady();
    }

    public void DivideButton(View v){
        Output.setText(Solver.mainSolver("("+Poly1TextBox.getText().toString()+")/("+Poly2TextBox.getText().toString()+")"));
        addRequestisReady();
    }

    public void AddButton(View v){
        Output.setText(Solver.mainSolver("("+Poly1TextBox.getText().toString()+")+("+Poly2TextBox.getText().toString()+")"));
        addRequestisReady();
    }

    public void SubtractButton(View v){
        Output.setText(Solver.mainSolver("("+Poly1TextBox.getText().toString()+")-("+Poly2TextBox.getText().toString()+")"));
        addRequestisReady();
    }

    /**
     * Always appends at the end of the selected box's text, whatever the cursor position.
     */
    public void AddString(String toAdd){
        if(isPoly1Selected){
            String Poly1 = Poly1TextBox.getText().toString();
            Poly1TextBox.setText(Poly1+toAdd);
        }
        else{
            String Poly2 = Poly2TextBox.getText().toString();
            Poly2TextBox.setText(Poly2 + toAdd);
        }
    }
    public void Add1(View v){
        AddString("1");

    }
    public void Add2(View v){
        AddString("2");
    }
    public void Add3(View v){
        AddString("3");
    }
    public void Add4(View v){
        AddString("4");
    }
    public void Add5(View v){
        AddString("5");
    }
    public void Add6(View v){
        AddString("6");
    }
    public void Add7(View v){
        AddString("7");
    }
    public void Add8(View v){
        AddString("8");
    }
    public void Add9(View v){
        AddString("9");
    }
    public void Add0(View v){
        AddString("0");
    }
    public void AddDecimal(View v){
        AddString(".");
    }
    public void PowerSign(View v){
        // Inserts the opening bracket with the caret, because powers are written in the bracketed
        // form X^(2), then tints the closing-bracket button cyan with a multiply filter.
        AddString("^(");
        bracket.getBackground().setColorFilter(0xFF00FFFF, PorterDuff.Mode.MULTIPLY);
    }
    public void AddSign(View v){
        AddString("+");
    }
    public void SubSign(View v){AddString("-");}
    public void AddX(View v){
        AddString("X");
    }
    public void AddY(View v){
        AddString("Y");
    }
    public void AddZ(View v){
        AddString("Z");
    }
    public void AddClosingBracket(View v){
        AddString(")");
    }
    public void AddOpeningBracket(View v){
        AddString("(");
    }
    public void AddMulti(View v){
        AddString("*");
    }
    public void AddDivide(View v){
        AddString("/");
    }
    public  void Clear(View v){
        if(isPoly1Selected){
            Poly1TextBox.setText("");
        }
        else{
            Poly2TextBox.setText("");
        }
    }
    public void AddAnswer(View v){
        // Appends whatever Output currently shows, so a previous result can become part of the
        // next expression.
        AddString(Output.getText().toString());
    }
    /**
     * Deletes one character, and a second one if the new last character is a caret, so backspacing
     * over the bracket of X^( leaves X rather than a bare X^.
     */
    public void Backspace(View v){
        String Poly2 = "";
        String Poly1 = "";
        try{

            if(!(Poly1TextBox.getText().equals(""))){
                if(isPoly1Selected){
                        Poly1 = Poly1TextBox.getText().toString();
                        // The shortened text is written before the caret check, so on X the box
                        // becomes empty first and the charAt(-1) that follows throws into the
                        // catch below, which only logs. An empty box throws at substring and is
                        // left unchanged.
                        Poly1TextBox.setText(Poly1 = Poly1.substring(0,Poly1.length()-1));
                        if(Poly1.charAt(Poly1.length()-1) == '^'){
                            Poly1TextBox.setText(Poly1= Poly1.substring(0,Poly1.length()-1));
                        }

                }
                else{
                        Poly2 = Poly2TextBox.getText().toString();
                        Poly2TextBox.setText(Poly2 = Poly2.substring(0,Poly2.length()-1));
                        if(Poly2.charAt(Poly2.length()-1) == '^'){
                            Poly2TextBox.setText(Poly2= Poly2.substring(0,Poly2.length()-1));
                    }
                }

            }


        }catch(Exception e){
            Log.e("mLogs", "error" + e.toString());
            e.printStackTrace();
        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {


        public PlaceholderFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            // Fills the activity's static fields from this view: the two boxes, the two radio
            // buttons, the closing-bracket button that PowerSign tints, and the output view.
            rbPoly1 = rootView.findViewById(R.id.ButtonPoly1);
            rbPoly2 = rootView.findViewById(R.id.ButtonPoly2);
            Poly1TextBox = rootView.findViewById(R.id.textBoxOne);
            Poly2TextBox = rootView.findViewById(R.id.textBoxTwo);
            bracket = rootView.findViewById(R.id.ButtonCloseBracket);
            Output = rootView.findViewById(R.id.Output);

            Output.setTextSize(40);

            Output.setText(fixString + "Output" + fixString);
            return rootView;
        }
    }
}
