/*
 * Holds one letter and its power text, as kept in Varible's letter list. The constructor strips a
 * .0 that no digit follows and stores an empty power as 1; toString prints power 1 as the bare
 * letter, others as letter^(power), and equalsLetter compares those printed forms.
 */
package com.SelveFen.polynomialsolver.Solver;

public class Letter {
    private char letter;
    private String power;
    Letter(String power, char letter){
        try
        {
            for(int i =0; i< power.length(); i++){
                // E.g. 2.0: at i = 2 the char before is '.', reading index 3 throws, and the catch
                // cuts the power to 2, then i resets to restart the scan.
                try{if(power.charAt(i-1) == '.' && power.charAt(i) == '0'){
                    try{
                        if(!(Character.isDigit(power.charAt(i+1)))){
                            power = power.substring(0,i-1)+power.substring(i+1, power.length());
                            i = 0;
                        }}catch(Exception e){
                        power = power.substring(0,i-1)+power.substring(i+1, power.length());
                        i = 0;
                    }


                }}catch(Exception e){}

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        this.power = power.equals("") ? "1": power;
        this.letter = letter;
    }
    public char getLetter(){
        return letter;
    }
    public String getPower(){
        return power;
    }
    
    public boolean equalsLetter(Letter obj) {
        return obj.toString().equals(this.toString());
    }
    public String toString(){return power.equals("1")?"" + letter:""+letter+"^("+power+")";}
}
