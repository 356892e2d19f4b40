package com.SelveFen.polynomialsolver.Solver;

import java.util.ArrayList;
import java.util.Arrays;

public class Varible {
    private float number;
    ArrayList<Letter> letters = new ArrayList<>();


    /**
     * Parses letters with optional bracketed powers, e.g. X^(2)Y gives X with power 2 and Y with
     * power 1. bleh is the bracket depth: the outermost brackets are dropped and inner ones kept,
     * so X^((1+1)) stores (1+1).
     */
    Varible(float number, String vars) {
      this.number = number;
        String power = "";
        boolean power1 = false;
        char letter = '\0';
        boolean skip = false;
        int bleh = 0;
        for(int i = 0; i < vars.length();i++){

            if (Character.isLetter(vars.charAt(i)) && bleh ==0) {//a letter outside any power brackets starts a new letter
                // A new letter closes the previous one; before the first letter only '\0' is held,
                // so nothing is added.
                if (power1 || Character.isLetter(letter)) {
                    power1 = false;
                    letters.add(new Letter(power, letter));
                    power = "";
                }
                letter = vars.charAt(i);
            } else if (!power1 && vars.charAt(i) == '^') {
                power1 = true;
            } else if (power1 && vars.charAt(i) == '(') {
                bleh++;
                if(bleh == 1){
                    skip = true;
                }
                else{
                    skip = false;
                }
            }
            else if(power1 && vars.charAt(i) == ')'){
                bleh--;
            }

            if(bleh != 0 && power1 && !skip){
                power += vars.charAt(i);
            }
            skip = false;
        }
        // Empty vars leaves a pure number with no letters.
        if (vars.length() > 0) {
            letters.add(new Letter(power, letter));
        }
        // Orders letters alphabetically, so YX and XY print alike. A letter written twice, as in
        // X^(2)X, sorts twice, and each of its entries is still taken once.
        char[] Cs = new char[letters.size()];
        for(int k = 0; k<Cs.length;k++){
            Cs[k] = letters.get(k).getLetter();
        }
        Arrays.sort(Cs);
        ArrayList<Letter> lettersnew = new ArrayList<>();
        for(char c1: Cs){

            for(Letter l1: letters){
                if(l1.getLetter() == c1 && !lettersnew.contains(l1)){
                    lettersnew.add(l1);
                }
            }
        }
        letters = lettersnew;
    }
    /**
     * The list is new, so setLetter and removeLetter on the copy leave the original unchanged.
     * Letter objects are shared, and Letter exposes no setters.
     */
    public Varible(Varible var){
        letters = new ArrayList<>();
        for(Letter l: var.getLetters()){
            letters.add(l);
        }
        number = var.getNumber();
    }
    public  float getNumber(){
        return number;
    }
    public ArrayList<Letter> getLetters(){
        return letters;
    }
    public void setNumber(float num){
        number = num;
    }

    /**
     * The number prints as a float, e.g. 2 with X^(3) gives 2.0X^(3).
     */
    public String toString(){
        String returner = "" + number ;
        for(Letter var: letters){
            returner += var.toString();
        }
        return returner;
    }

    public void setLetter(int letter2, Letter letter) {
        letters.set(letter2,letter);
    }


    /**
     * Drops the entry whose index equals letter; a value with a fraction matches no index and
     * nothing is removed.
     */
    public void removeLetter(float letter) {
        ArrayList<Letter> lettersnew = new ArrayList<>();
        for(int i = 0; i < letters.size(); i++){
            if(i != letter){
                lettersnew.add(letters.get(i));
            }
        }
        letters = lettersnew;
    }
}
