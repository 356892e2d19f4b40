package com.SelveFen.polynomialsolver.Solver;

import java.util.ArrayList;
import java.util.Arrays;

public class Varible {
    private float number;
    ArrayList<Letter> letters = new ArrayList<>();


    /**
     * Parses letters with optional bracketed powers, e.g. X^(2)Y gives X with power 2 and Y with
     * power 1. The outermost brackets are dropped and inner ones kept, so X^((1+1)) stores (1+1).
     */
    Varible(float number, String vars) {
      this.number = number;
        String power = "";
        boolean inPower = false;
        char letter = '\0';
        boolean skip = false;
        int bracketDepth = 0;
        for(int i = 0; i < vars.length();i++){

            if (Character.isLetter(vars.charAt(i)) && bracketDepth ==0) {//a letter outside any power brackets starts a new letter
                // A new letter closes the previous one; before the first letter only '\0' is held,
                // so nothing is added.
                if (inPower || Character.isLetter(letter)) {
                    inPower = false;
                    letters.add(new Letter(power, letter));
                    power = "";
                }
                letter = vars.charAt(i);
            } else if (!inPower && vars.charAt(i) == '^') {
                inPower = true;
            } else if (inPower && vars.charAt(i) == '(') {
                bracketDepth++;
                if(bracketDepth == 1){
                    skip = true;
                }
                else{
                    skip = false;
                }
            }
            else if(inPower && vars.charAt(i) == ')'){
                bracketDepth--;
            }

            if(bracketDepth != 0 && inPower && !skip){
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
        char[] sortedLetters = new char[letters.size()];
        for(int k = 0; k<sortedLetters.length;k++){
            sortedLetters[k] = letters.get(k).getLetter();
        }
        Arrays.sort(sortedLetters);
        ArrayList<Letter> lettersnew = new ArrayList<>();
        for(char c1: sortedLetters){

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

    public void setLetter(int index, Letter letter) {
        letters.set(index,letter);
    }


    /**
     * Drops the entry at index.
     */
    public void removeLetter(int index) {
        ArrayList<Letter> lettersnew = new ArrayList<>();
        for(int i = 0; i < letters.size(); i++){
            if(i != index){
                lettersnew.add(letters.get(i));
            }
        }
        letters = lettersnew;
    }
}
