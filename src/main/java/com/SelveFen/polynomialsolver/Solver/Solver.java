/*
 * Simplifies a polynomial expression given as text and returns the result as text. mainSolver runs
 * the work on a worker thread with a limit of about one second. Solvebrackets splits the input
 * into bracket groups and passes each to solvePoly, innermost first, which expands bracketed
 * powers, carries out products, negations and long division, then merges like terms. Helpers
 * report back through static fields: Continue and EndProcess tell solvePoly to leave an operation
 * unexpanded, endCycle stops a division, and AdditionalStrings and additionalVaribles hold parts
 * set aside during term parsing. solvePoly is re-entered from multiplySingleVar, divideIndividual
 * and divide for power and remainder arithmetic, so a nested call resets additionalVaribles too.
 */
package com.SelveFen.polynomialsolver.Solver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static members, so it is used without instances and all callers share one solving
 * state; mainSolver resets that state before each run.
 */
public class Solver
{
	
	/**
	 * Set by multiply when an operand holds a bracketed power; solvePoly checks it after each
	 * operator in its second pass, clears it and returns the expression as it stands.
	 */
	private static boolean EndProcess = false;

	// One operation at a time, as the solving state below is static.
	public static synchronized String mainSolver(String poly)
	{
		// Shared with this call's worker thread alone, which reads its input from here and writes
		// its result back; a worker left behind by an earlier call writes only its own.
		final String[] polyToSolve = {poly};
		// Each operation starts from a clean state, whatever the one before left behind.
		EndProcess = false;
		endCycle = false;
		Continue = true;
		AdditionalStrings.clear();
		
		// Solvebrackets wraps its result in one outer bracket pair, which removeInefficiencies
		// strips along with ".0" parts.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				polyToSolve[0] = removeInefficiencies(Solvebrackets(polyToSolve[0])); 
			}
		});	
		
		try 
		{
			thread.start();
			
			// Polls up to 20 times, 50 ms apart, so the solve gets about one second before the
			// result becomes "ERROR".
			int i = 0;
			
			while(i < 20 && thread.isAlive())
			{
				i++;
				Thread.sleep(50); // Sleep for 50 milliseconds
			}
			
			if(thread.isAlive())
			{
				poly = "ERROR";
			}
			else
			{
				// Seeing the worker as no longer alive makes its write to polyToSolve[0] visible
				// here under the Java memory model.
				poly = polyToSolve[0];
			}
			// Stops a worker that outlived the wait; its partial result was already discarded
			// above.
			if(thread.isAlive())
			{
				thread.stop();
			}
		} 
		catch (Exception e) 
		{
			// Reached if this thread is interrupted while sleeping; poly then still holds the
			// input unless an assignment above had already run.
			e.printStackTrace();
		}
		
		return poly;
		
	}
	
	/**
	 * Strips a ".0" wherever the character after it is not a digit, then drops the first and last
	 * characters, the outer brackets Solvebrackets adds. For "(5.0x+2.0)" the passes give
	 * "(5x+2.0)", then "(5x+2)", and the result is "5x+2"; "1.05" keeps its ".0" because 5 is a
	 * digit.
	 */
	private static String removeInefficiencies(String poly)
	{
		try
		{
			// A ".0" at the very end makes charAt(i+2) throw; the empty catch then ends the scan
			// with the string as edited so far.
			for(int i = 0; i < poly.length(); i++)
			{
				// ".0" situations 5.0x
				if(poly.charAt(i) == '.' && poly.charAt(i+1) == '0' && Character.isDigit(poly.charAt(i+2)) == false) // not is digit 
				{
					poly = poly.substring(0, i) + poly.substring(i + 2, poly.length());
					// Steps back after removing two characters so the loop's increment resumes
					// just before the removed spot.
					i = i - 2;
				}
			}
		}
		catch(Exception e)
		{
			
		}
		poly = poly.substring(1, poly.length() - 1);
		return poly;
		
	}
	
	/**
	 * Set by divideIndividual when the divisor term keeps a letter the dividend term lacks; divide
	 * resets it and stops its loop once it is set.
	 */
	static boolean endCycle = false; 
	
	/**
	 * Splits poly into bracket groups, solves them with solvePoly from the last opened to the
	 * first, and returns the whole expression wrapped in one bracket pair. Entry 0 collects the
	 * text outside any bracket, and every closed group is also appended to the entry enclosing it,
	 * so each entry's text matches a piece of poly. For "2(x+1)" the entries end as "2(x+1)" and
	 * "(x+1)".
	 */
	public static String Solvebrackets(String poly)
	{
		ArrayList<String> brackets = new ArrayList<>();
		ArrayList<Boolean> isSolved;
		poly = poly.replace(" ", "");
		
		if(poly.contains("("))
		{
			isSolved = new ArrayList<>();
			brackets.add("");
			isSolved.add(false);
			// bracketCount is one more than the index of the entry receiving characters, the
			// innermost group still open.
			int bracketCount = brackets.size();
			for(int i = 0; i < poly.length(); i++)
			{
				int previousBracketCount = bracketCount;
				if(poly.charAt(i) == ')')
				{
					try
					{ 
						brackets.set(bracketCount-1, brackets.get(bracketCount-1) + poly.charAt(i));
						isSolved.set(bracketCount-1, true);
						// Moves back to the nearest entry not yet closed; entry 0 is only marked
						// closed by an unmatched ')', so the search normally ends there at the
						// latest.
						for(int iter = bracketCount-1; iter > -1; iter--)
						{
							if(isSolved.get(iter) == false)
							{
								bracketCount = iter + 1;
								break;
							}
						}
						if(previousBracketCount != bracketCount)
						{
							// Appends the whole closed group to its parent, which is how entry 0
							// of "2(x+1)" becomes "2(x+1)".
							brackets.set(bracketCount-1, brackets.get(bracketCount-1) + brackets.get(previousBracketCount-1));
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
						// On failure the current entry is still marked closed, and bracketCount
						// falls to the lowest closed entry above index 0, if any.
						isSolved.set(bracketCount-1, true);
						for(int iter = bracketCount-1; iter > 0; iter--)
						{
							if(isSolved.get(iter))
							{
								bracketCount = iter;
							}
						}
					}
				}
				else if(poly.charAt(i) == '(')
				{
					brackets.add("" + poly.charAt(i));
					isSolved.add(false);
					bracketCount = brackets.size();
				}
				else
				{
					// Any other character goes to the innermost open entry.
					brackets.set(bracketCount-1, brackets.get(bracketCount-1) + poly.charAt(i));
				}
			}
			System.out.println(brackets);
		}
		else
		{
			// Without brackets the whole input is the only entry.
			brackets.add(poly);
		}
		// Groups are listed in opening order, so each inner group comes after its parent and
		// walking back solves it before the text that contains it.
		for(int i = brackets.size()-1; i > -1; i--)
		{
			try 
			{
				String solvedBrackets = "(" + solvePoly(brackets.get(i)) + ")";
				// String.replace swaps every occurrence; the same swap in every entry keeps
				// enclosing entries matching poly, and entry 0, matching the whole string, finally
				// wraps it in brackets.
				poly = poly.replace(brackets.get(i), solvedBrackets);
				for(int iter = 0; iter < brackets.size(); iter++)
				{
					brackets.set(iter, brackets.get(iter).replace(brackets.get(i), solvedBrackets));
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			System.out.println(poly +" poly");
		}
		return poly;
	}
	/**
	 * Bracketed power groups found by isolateTerms, each stored with its coefficient text;
	 * multiply clears it on every call and leaves its product unexpanded when it is not empty.
	 */
	static ArrayList<String> AdditionalStrings = new ArrayList<>();
	/**
	 * Text of divisions and bracket groups that isolateTermsAddition keeps out of like-term
	 * merging, each followed by '+'; solvePoly resets it on entry and appends it to its result.
	 */
	static String additionalVaribles = "";
	/**
	 * Simplifies one expression in three passes: expand bracketed integer powers, carry out
	 * products, negations and divisions by text replacement, then merge like terms and rebuild the
	 * string.
	 */
	public static String solvePoly(String poly) throws Exception
	{
		// Nested solvePoly calls made by multiplySingleVar, divideIndividual and divide reset this
		// too.
		additionalVaribles = "";
		for(int i = 0; i < poly.length() - 2; i ++)
		{
			// Expands "(base)^(n)": digits and dots after ")^(" form n, an empty n counts as 1,
			// and the base is multiplied by itself.
			if(poly.charAt(i) == ')' && poly.charAt(i+1) == '^' && poly.charAt(i+2) == '(')
			{
				int beginingI = i-1;
				String number = "";
				i += 3;
				while(Character.isDigit(poly.charAt(i)) || poly.charAt(i) == '.')
				{
					number += poly.charAt(i);
					i++;
				}
				if(number.equals(""))
				{
					number = "1";
				}
				
				if(poly.charAt(i) == ')')
				{
					// Reading backward from the ')' at i returns the base with its brackets, which
					// the next line strips.
					String newPoly = negitiveForLoop(beginingI+1, poly);
					newPoly = newPoly.substring(1, newPoly.length() - 1);
					String BracketedPoly = newPoly;
					// Multiplies while multiple is below n, so n = 3 gives two products and the
					// cube; n = 2.5 also runs for 1 and 2.
					for(int multiple = 1; multiple < Float.parseFloat(number); multiple++)
					{
						newPoly = multiply(newPoly, BracketedPoly);
					}
					if(Float.parseFloat(number) == 0)
					{
						newPoly = "1";
					}
					System.out.println(poly);
					System.out.println("(" + BracketedPoly + ")^(" + number + ")");
					// The power as written, which is empty where number defaulted to 1.
					poly = poly.replace("(" + BracketedPoly + ")^(" + poly.substring(beginingI + 4, i) + ")", "(" + newPoly + ")");
					// Rescans from the start because the replacement changes the string's length
					// and positions.
					i = 0;
				}
			}
		}
		
		// Each operator's operands are read with positiveForLoop and negitiveForLoop, and the text
		// is replaced only if Continue stayed true, meaning no operand held a bracketed power or
		// an unreadable exponent.
		for(int i = 0; i < poly.length(); i ++)
		{
			if(poly.charAt(i) == '*')
			{
				Continue = true;
				String multiPoly2 = positiveForLoop(i+1, poly);
				
				String multiPoly1 = negitiveForLoop(i-1, poly);
				
				String result = multiply(multiPoly1, multiPoly2);
				System.out.println(result);
				if(Continue)
				{
					// The left operand includes its own '-' sign, so "2-3*x" has operand "-3" and
					// the product is joined back with '+' to keep it a separate term.
					poly = poly.replace(multiPoly1 + "*" + multiPoly2, "+(" + result + ")"); 
				}
			}
			// The checks below read i+1; at the last position that throws and the empty catch
			// skips the rest of that position.
			try
			{
				
				// Adjacent groups such as "(x+1)(x+2)" are multiplied; the left operand is read
				// from the ')' back to its '('.
				if(poly.charAt(i) == ')' && poly.charAt(i+1) == '(')
				{
					Continue = true;
					String multiPoly2 = positiveForLoop(i+1, poly);
					
					String multiPoly1 = negitiveForLoop(i, poly);
					
					String result = multiply(multiPoly1, multiPoly2);
					System.out.println(result);
					if(Continue)
					{
						poly = poly.replace(multiPoly1 + multiPoly2, "+(" + result + ")"); 
					}
				}
				
				// A coefficient written against a bracket, as in "2(x+1)", is multiplied into it;
				// the right operand starts at the '(' itself.
				if(i > 0 && poly.charAt(i) == '(' && (Character.isLetter(poly.charAt(i-1)) || Character.isDigit(poly.charAt(i-1)))) // if any letter or digit directly before a bracket term
				{
					Continue = true;
					String multiPoly2 = positiveForLoop(i, poly);
					
					String multiPoly1 = negitiveForLoop(i-1, poly);
					
					String result = multiply(multiPoly1, multiPoly2);
					System.out.println(result);
					if(Continue)
					{
						poly = poly.replace(multiPoly1 + multiPoly2, "+(" + result + ")"); 
					}
				}
				
				
				// A '-' before a bracket negates the whole group by multiplying it by -1.
				if(poly.charAt(i) == '-' && poly.charAt(i+1) == '(')
				{
					Continue = true;
					String multiPoly2 = positiveForLoop(i+1, poly);
					
					String result = multiply("-1", multiPoly2);
					System.out.println(result);
					if(Continue)
					{
						poly = poly.replace("-" + multiPoly2, "+(" + result + ")"); 
					}
				}
				
				
				// The text from divide, quotient plus any remainder fraction, replaces the
				// division without extra brackets.
				if(poly.charAt(i) == '/')
				{
					Continue = true;
					String divPoly2 = positiveForLoop(i+1, poly);
					
					String divPoly1 = negitiveForLoop(i-1, poly);
					
					String result = divide(divPoly1, divPoly2);
					System.out.println(Continue);
					if(Continue)
					{
						poly = poly.replace(divPoly1 + "/" + divPoly2, result);
					}
				}
				// Set when a bracketed power could not be expanded, so the expression is returned
				// unmerged and the flag cleared for the next operation.
				if(EndProcess)
				{
					EndProcess = false;
					return poly;
				}
			} catch (Exception e) 
			{
			}
		}
		// Brackets not tied to a power or division are removed so the term parser sees a flat sum.
		poly = removeUnnessicaryBrackets(poly);
		// Two separate lists of the same terms; the second call adds nothing to additionalVaribles
		// because each part is appended only if not already there.
		ArrayList<Varible> ListOne = isolateTermsAddition(poly);
		ArrayList<Varible> ListTwo = isolateTermsAddition(poly);
		
		for(int iLoopOne = 0; iLoopOne < ListOne.size(); iLoopOne++)
		{
			for(int iLoopTwo = 0; iLoopTwo < ListTwo.size(); iLoopTwo++)
			{
				if(iLoopTwo != iLoopOne)
				{
					if(variblesMatch(ListOne.get(iLoopOne), ListTwo.get(iLoopTwo)))
					{
						// Coefficients of matching terms add, as 2x and 3x give 5x; the letters
						// are rebuilt from the first term's Letter objects.
						float num = ListOne.get(iLoopOne).getNumber() + ListTwo.get(iLoopTwo).getNumber();
						String letters = "";
						for(int i = 0; i < ListOne.get(iLoopOne).getLetters().size(); i++)
						{
							letters += ListOne.get(iLoopOne).getLetters().get(i).toString();
						}
						ListOne.remove(iLoopTwo);
						ListTwo.remove(iLoopTwo);
						
						// A zero sum drops the term unless it is the only one left, which becomes
						// a number-only zero term so one term remains.
						if(num != 0)
						{
							ListOne.set(iLoopOne, new Varible(num, letters));
							ListTwo.set(iLoopOne, new Varible(num, letters));
						}
						else
						{
							if(ListOne.size() > 1)
							{
								ListOne.remove(iLoopOne);
								ListTwo.remove(iLoopOne);
							}
							else
							{
								ListOne.set(iLoopOne, new Varible(num, ""));
								ListTwo.set(iLoopOne, new Varible(num, ""));
							}
						}
						// Restarts the scan after any merge because the lists shrank and indexes
						// moved.
						iLoopTwo = 0;
						iLoopOne = 0;
						
					}
				}
			}
		}
		
		String finalString = "";
		for(Varible var : ListOne)
		{
			finalString += var.toString() + "+";
		}
		try
		{
			// An empty term list leaves finalString empty, the substring throws, and poly keeps
			// the bracket-stripped text.
			if(additionalVaribles.equals(""))
			{
				// "+-" becomes "-" so a negative coefficient does not show both signs.
				poly = finalString.substring(0, finalString.length()-1).replace("+-","-");
			}
			else
			{
				poly = finalString.substring(0, finalString.length()-1).replace("+-","-") + "+" +  additionalVaribles.substring(0, additionalVaribles.length()-1);
			}
		}
		catch(Exception e)
		{
			
		}
		return poly;
	}
	
	/**
	 * Removes outermost bracket pairs that neither follow nor precede '^' or '/', then rescans
	 * from where the pair started so inner pairs that become outermost are checked too. For
	 * "(x+1)+2" the pair at 0 and 4 is removed, giving "x+1+2". A pair at either end of the string
	 * has no neighbour to read; the catches treat that as no operator and remove it.
	 */
	private static String removeUnnessicaryBrackets(String poly) 
	{
		int bracketCount = 0;
		int startingBracket = 0;
		for(int i = 0; i < poly.length(); i++)
		{
			if(poly.charAt(i) == '(')
			{
				if(bracketCount == 0)
				{
					startingBracket = i;
				}
				
				bracketCount++; 
			}
			if(poly.charAt(i) == ')') 
			{
				bracketCount--;
				if(bracketCount == 0) // bracketCount back at zero marks the end of the outermost bracketed term
				{
					try 
					{
						if(poly.charAt(i+1) != '^' && poly.charAt(i+1) != '/') // If there is a division sign or a exponent scceding this term in brackets, don't remove the brackets
						{
							try
							{
								if(poly.charAt(startingBracket-1) != '^' && poly.charAt(startingBracket-1) != '/') 
								{
									// Removing the '(' shifts the ')' from i to i-1, which the
									// next line removes; i then goes back so the increment resumes
									// at the old '(' position.
									poly = poly.substring(0, startingBracket) + poly.substring(startingBracket + 1, poly.length());
									poly = poly.substring(0, i-1) + poly.substring(i, poly.length()); // due to the -1 at the beginning of the loop, i would have to be set to the starting bracket + n - 1
									
									i = startingBracket - 1;
								}
							}
							catch(Exception e)
							{
								poly = poly.substring(0, startingBracket) + poly.substring(startingBracket + 1, poly.length());
								poly = poly.substring(0, i-1) + poly.substring(i, poly.length()); // due to the -1 at the beginning of the loop, i would have to be set to the starting bracket + n - 1
								
								i = startingBracket - 1;
							}
						}
					} 
					catch (Exception e) 
					{
						try
						{
							if(poly.charAt(startingBracket-1) != '^' && poly.charAt(startingBracket-1) != '/') 
							{
								poly = poly.substring(0, startingBracket) + poly.substring(startingBracket + 1, poly.length());
								poly = poly.substring(0, i-1) + poly.substring(i, poly.length()); // due to the -1 at the beginning of the loop, i would have to be set to the starting bracket + n - 1
								
								i = startingBracket - 1;
							}
						}
						catch(Exception e2)
						{
							poly = poly.substring(0, startingBracket) + poly.substring(startingBracket + 1, poly.length());
							poly = poly.substring(0, i-1) + poly.substring(i, poly.length()); // due to the -1 at the beginning of the loop, i would have to be set to the starting bracket + n - 1
							
							i = startingBracket - 1;
						}
					}
				}
			}
		}
		return poly;
		
	}

	/**
	 * Two terms match when neither has letters or their letter lists agree position by position
	 * under equalsLetter; lists of different length make get throw, which the catch turns into
	 * false.
	 */
	private static boolean variblesMatch(Varible varible, Varible varible2) 
	{
		if(varible.getLetters().size() == varible2.getLetters().size() && varible.getLetters().size() == 0) // if there are no letters
		{
			return true;
		}
		else
		{
			try
			{
				for(int i = 0; i < (varible.getLetters().size() > varible2.getLetters().size() ? varible.getLetters().size() : varible2.getLetters().size()); i++)
				{
					if(varible.getLetters().get(i).equalsLetter(varible2.getLetters().get(i)) == false)
					{
						return false;
					}
				}
				return true;
			}
			catch(Exception e)
			{
				
			}
		}
		
		return false;
	}

	/**
	 * Cleared by the operand readers, getHighestPower and multiply when an operation cannot be
	 * expanded; solvePoly sets it true before each operation and replaces text only if it is still
	 * true.
	 */
	private static boolean Continue = true;
	
	/**
	 * Long division by leading terms: both sides are sorted by highest power, the dividend's
	 * leading term is divided by the divisor's, the quotient term is recorded, and that multiple
	 * of the divisor is subtracted through solvePoly. Dividing x squared minus 1 by x minus 1
	 * records x, leaves x minus 1, records 1 and leaves 0. The loop ends when the dividend has
	 * fewer terms than the divisor, is a single zero term, or a divisor letter is left over.
	 */
	private static String divide(String divPoly1, String divPoly2) 
	{
		System.out.println(divPoly1);
		endCycle = false;
		String Answer = "";
		ArrayList<Varible> poly2Vars = OrganizeVaribles(isolateTerms(divPoly2));
		ArrayList<Varible> poly1Vars = OrganizeVaribles(isolateTerms(divPoly1));
		
		boolean end = false;
		
		while(!end)
		{
			poly1Vars = OrganizeVaribles(isolateTerms(divPoly1));
			if(poly1Vars.size() >= poly2Vars.size())
			{
				if(poly1Vars.size() != 1 || poly1Vars.get(0).getNumber() != 0)
				{
					if(endCycle == false)
					{
						// divideIndividual alters the terms it is given, so the terms made from
						// the leading terms beforehand are put back in the lists afterwards.
						Varible dividendLeadingTerm = new Varible(poly1Vars.get(0));
						Varible divisorLeadingTerm = new Varible(poly2Vars.get(0));
						
						Varible multiple = divideIndividual(poly1Vars.get(0), poly2Vars.get(0));
						if(endCycle == false)
						{
							poly1Vars.set(0, dividendLeadingTerm);
							poly2Vars.set(0, divisorLeadingTerm);
							
							Answer += multiple + "+";
							
							try 
							{
								// Subtracts by adding -1 times the multiple times the divisor;
								// solvePoly then merges the terms.
								String result = multiply("-1", multiply(multiple.toString(), divPoly2));
								divPoly1 = solvePoly(divPoly1 + "+" + result);
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
						else
						{
							break;
						}
					}
					else
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
			else
			{
				break;
			}
			

		}
		// Drops the trailing '+' and adds any non-zero remainder as "+(remainder)/(divisor)". If
		// the loop stopped before any quotient term, Answer is empty and the substring throws;
		// solvePoly's catch absorbs that and leaves the division text as it was.
		return Answer.substring(0, Answer.length() - 1) + (divPoly1.equals("0.0") || divPoly1.equals("0") || divPoly1.equals("") ? "" : "+(" + divPoly1 + ")/(" + divPoly2 + ")");
	}
	
	/**
	 * Divides one term by another: coefficients divide, and each letter in both has its powers
	 * subtracted through solvePoly, with a power that parses to 0 dropping the letter. Both
	 * arguments are changed in place, shared letters being removed from the divisor term. For 6x
	 * cubed over 2x the coefficient is 3 and x's power becomes the solved "3-1".
	 */
	private static Varible divideIndividual(Varible varible, Varible varible2) 
	{
		float num = varible.getNumber() / varible2.getNumber();
		for(int letter1 = 0; letter1 < varible.getLetters().size(); letter1++)
		{
			for(int letter2 = 0; letter2 < varible2.getLetters().size(); letter2++)
			{
				if(varible.getLetters().get(letter1).getLetter() == varible2.getLetters().get(letter2).getLetter())
				{
					String powerFinal = "";
					try 
					{
						powerFinal = solvePoly(varible.getLetters().get(letter1).getPower() + "-" + varible2.getLetters().get(letter2).getPower());
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					varible.setLetter(letter1, new Letter(powerFinal, varible.getLetters().get(letter1).getLetter()));
					varible2.removeLetter(letter2);
					
					try
					{
						if(Float.parseFloat(varible.getLetters().get(letter1).getPower()) == 0) // if the exponent part, the resulting part is x^0 which equals 1. This removes the letter information so no "x^0" shows up in the final result.
						{
							varible.removeLetter(letter1);
						}
					}
					catch(Exception e)
					{
						
					}
					
					// The divisor's letter list just shrank, so the same index is checked again.
					letter2--;


				}
			}
		}
		
		// A letter only the divisor has cannot cancel, so divide is told to stop.
		if(varible2.getLetters().size() > 0)
		{
			endCycle = true;
		}
		
		varible.setNumber(num);
		return varible;
	}
	
	/**
	 * Returns the terms ordered by highest power, largest first. Each sorted power value takes the
	 * first term whose highest power equals it, so terms sharing a highest power yield that first
	 * term each time.
	 */
	private static ArrayList<Varible> OrganizeVaribles(ArrayList<Varible> poly1Vars) 
	{
		float[] powerNums = new float[poly1Vars.size()];
		
		for(int i = 0; i < poly1Vars.size(); i++)
		{
			powerNums[i] = getHighestPower(poly1Vars.get(i).getLetters());
		}
		
		// Arrays.sort orders ascending; reverseArray turns that into descending.
		Arrays.sort(powerNums);
		
		powerNums = reverseArray(powerNums);
		
		ArrayList<Varible> poly1VarsOrganized = new ArrayList<>();
		
		for(int i = 0; i < powerNums.length; i++)
		{
			for(Varible var : poly1Vars)
			{
				if(powerNums[i] == getHighestPower(var.getLetters()))
				{
					poly1VarsOrganized.add(var);
					break;
				}
			}
		}
		
		return poly1VarsOrganized;
	}

	private static float[] reverseArray(float[] powerNums) 
	{
		float[] returningArray = new float[powerNums.length];
		int iter = 0;
		for(int i = powerNums.length-1; i > -1;i--)
		{
			returningArray[iter] = powerNums[i];
			iter++;
		}
		return returningArray;
	}
	
	/**
	 * Largest exponent among the letters, starting from 0, so a number-only term or one with only
	 * negative powers gives 0; an exponent that does not parse as a float clears Continue.
	 */
	private static float getHighestPower(ArrayList<Letter> letters) 
	{
		float max = 0;
		
		for(Letter letter : letters)
		{
			try
			{
				if(Float.parseFloat(letter.getPower()) > max)
				{
					max = Float.parseFloat(letter.getPower());
				}
			}
			catch(Exception e)
			{
				Continue = false;
			}
		}
		
		return max;
	}

	/**
	 * Multiplies every term of poly1 by every term of poly2 and joins the products with '+'. When
	 * the operands hold a bracketed power, recorded afresh in AdditionalStrings, they are joined
	 * unmultiplied and EndProcess stops the calling solve.
	 */
	private static String multiply(String poly1, String poly2) 
	{
		// Cleared so the check below sees only groups found in these two operands.
		AdditionalStrings.clear();
		ArrayList<Varible> poly1Vars = isolateTerms(poly1);
		ArrayList<Varible> poly2Vars = isolateTerms(poly2);
		String result = "";
		String finalResult;
		
		for(Varible varPoly1 : poly1Vars)
		{
			for(Varible varPoly2 : poly2Vars)
			{
				result += multiplySingleVar(varPoly1, varPoly2) + "+";
			}
		}
		if(AdditionalStrings.size() > 0)
		{
			Continue = false;
			EndProcess = true;
			return (poly1 + poly2); // terms with bracketed powers can't be expanded, so the product is left unsolved
		}
		
		// Drops the trailing '+' left by the loop.
		finalResult = result.substring(0, result.length()-1);
		return finalResult;
	}
	
	/**
	 * Multiplies two terms: coefficients multiply, shared letters get their powers added through
	 * solvePoly and written as letter^(sum), and letters in only one term are appended via
	 * toString. The float coefficient prints with a decimal part, as 2 times 3 gives "6.0", which
	 * removeInefficiencies later trims.
	 */
	private static String multiplySingleVar(Varible var1, Varible var2) 
	{
		float number = var1.getNumber() * var2.getNumber();
		String finalResult = "";
		
		ArrayList<Character> usedChars = new ArrayList<>();
		
		for(Letter letterVar1 : var1.getLetters())
		{
			for(Letter letterVar2 : var2.getLetters())
			{
				if(letterVar1.getLetter() == letterVar2.getLetter())
				{
					try 
					{
						usedChars.add(letterVar1.getLetter());
						finalResult += letterVar1.getLetter() + "^(" + solvePoly(letterVar1.getPower() + "+" + letterVar2.getPower()) + ")";
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
		}
		
		// usedChars holds letters already written, so each letter appears once in the product.
		for(Letter letterVar1 : var1.getLetters())
		{
			boolean used = false;
			for(Character usedChar : usedChars)
			{
				if(usedChar == letterVar1.getLetter())
				{
					used = true;
				}
			}
			if(used == false)
			{
				usedChars.add(letterVar1.getLetter());
				finalResult += letterVar1.toString();
			}
		}
		for(Letter letterVar2 : var2.getLetters())
		{
			boolean used = false;
			for(Character usedChar : usedChars)
			{
				if(usedChar == letterVar2.getLetter())
				{
					used = true;
				}
			}
			if(used == false)
			{
				usedChars.add(letterVar2.getLetter());
				finalResult += letterVar2.toString();
			}
		}
		
		return number + finalResult;
	}

	/**
	 * Parses poly into terms of a coefficient and letter text. Digits, '.' and a leading '-' build
	 * the coefficient until a letter starts, after which everything, brackets included, is letter
	 * text up to the next '+' or '-' at depth 0. A bracket group before any letter and followed by
	 * '^' is recorded in AdditionalStrings with its coefficient. For "2-3" the terms are 2 and -3.
	 */
	private static ArrayList<Varible> isolateTerms(String poly) // splits a polynomial into its terms; bracketed powers are set aside in AdditionalStrings
	{
		ArrayList<Varible> groups = new ArrayList<Varible>();
		String num = "";
		String letters = "";
		
		int bracketCount = 0;
		boolean lettersStarted = false;
		
		
		
		for(int i = 0; i < poly.length(); i++)
		{
			
			// && binds tighter than ||, so a '-' joins the coefficient only while it is still
			// empty, and !lettersStarted applies to all three cases.
			if((Character.isDigit(poly.charAt(i)) || poly.charAt(i) == '.' || poly.charAt(i) == '-' && num.equals("")) && !lettersStarted) // adds the numeric factor of term
			{
				num += poly.charAt(i);
			}
			else
			{
				
				// A sign closes the current term only when the next character is not another sign;
				// that sign then starts the next coefficient.
				if(bracketCount == 0 && (poly.charAt(i) == '+' || poly.charAt(i) == '-') && poly.charAt(i + 1) != '+' && poly.charAt(i + 1) != '-')
				{
					if((num.equals("") || num.equals("+")) && !letters.equals("")) // if no number previously have been set before the first variable
					{
						num = "1";
					}
					else if(num.equals("-"))
					{
						num = "-1";
					}
					if(!(letters.equals("") && num.equals("")))
					{
						groups.add(new Varible(Float.parseFloat(num), letters));
					}
					lettersStarted = false;
					letters = "";
					
					num = poly.charAt(i) + "";
				}
				else
				{
					
					if(Character.isLetter(poly.charAt(i)) || lettersStarted)
					{
						lettersStarted = true;
						if(!(bracketCount == 0 && poly.charAt(i) == ')'))
						{
							letters += poly.charAt(i);
						}
						// bracketCount tracks brackets inside letter text, so a '+' inside
						// "x^(a+b)" does not split the term.
						bracketCount += poly.charAt(i) == '(' ? 1 : 0;
						bracketCount += poly.charAt(i) == ')' ? -1 : 0;
					}
					else if(poly.charAt(i) == '(')
					{
						// Scans from this '(' to the ')' that closes a group not followed by '^',
						// so "(x+1)^(2)" is read whole; encountered records whether a ")^" at
						// depth 0 was passed.
						int bracketCountLoop = 1;
						int iter = i;
						String additionalVariblesTemp = "";
						boolean encountered = false;
						try
						{
							
							// The loop stops before appending the final ')', and a group ending
							// the string makes charAt(iter+1) throw, which ends the scan at that
							// ')'.
							while(true)
							{
								if(bracketCountLoop == 0 && poly.charAt(iter) == ')' && (poly.charAt(iter+1) != '^')) // do until bracket count is 0 and a cloding bracket is found without an exponent after it !
								{
									break;
								}
								if(poly.charAt(iter) == '^' && bracketCountLoop == 0 && poly.charAt(iter-1) == ')')
								{
									encountered = true;
								}
								
								additionalVariblesTemp += poly.charAt(iter);
								iter++;

								bracketCountLoop += poly.charAt(iter) == '(' ? 1 : 0;
								bracketCountLoop += poly.charAt(iter) == ')' ? -1 : 0;
							}
						}
						catch(Exception e)
						{
							
						}

						if(encountered)
						{
							// Only a power group is skipped; otherwise i is unchanged and parsing
							// resumes inside the group.
							i = iter;
							
							boolean contains = false;
							for(String string : AdditionalStrings)
							{
								// A group already contained in a stored string is not added twice.
								if(string.contains(additionalVariblesTemp))
								{
									contains = true;
								}
							}
							
							if(!contains)
							{
								// Adds back the closing ')' the scan left out.
								AdditionalStrings.add(num + additionalVariblesTemp + ")");
							}
							// The set-aside group contributes a zero coefficient to the term
							// parsed here.
							num = "0";
						}
					}

				}
			}
			
		}
		// The final term has no trailing sign, so it is closed here.
		if((num.equals("") || num.equals("+")) && !letters.equals("")) // if no number previously have been set before the first variable
		{
			num = "1";
		}
		else if(num.equals("-"))
		{
			num = "-1";
		}

		
		
		if(!(letters.equals("") && num.equals("")))
		{
			groups.add(new Varible(Float.parseFloat(num), letters));
		}
		
		
		
		
		return groups;
	}
	
	/**
	 * Same term parsing as isolateTerms, except that divisions and every bracket group met before
	 * a letter go to additionalVaribles as text instead of AdditionalStrings.
	 */
	private static ArrayList<Varible> isolateTermsAddition(String poly) // splits a polynomial into its terms; divisions and bracketed terms are set aside in additionalVaribles
	{
		ArrayList<Varible> groups = new ArrayList<Varible>();
		String num = "";
		String letters = "";
		
		int bracketCount = 0;
		boolean lettersStarted = false;
		
		
		
		for(int i = 0; i < poly.length(); i++)
		{
			if((Character.isDigit(poly.charAt(i)) || poly.charAt(i) == '.' || poly.charAt(i) == '-' && num.equals("")) && !lettersStarted) // adds the numeric factor of term
			{
				num += poly.charAt(i);
			}
			else
			{
				if(poly.charAt(i) == '/')
				{
					// The operands are read around the '/' and stored once as "a/b+"; num and
					// letters are cleared because the numerator's characters were already read
					// into them.
					String negitive = negitiveForLoop(i-1, poly);
					String positive = positiveForLoop(i+1, poly);
					
					// i moves to the character after the divisor, and the loop's increment then
					// moves one past that.
					i = i + positive.length() + 1;
					num = "";
					letters = "";
					
					if(!additionalVaribles.contains(negitive + "/" + positive))
					{
						additionalVaribles += negitive + "/" + positive + "+";
					}
				}
				else if(bracketCount == 0 && (poly.charAt(i) == '+' || poly.charAt(i) == '-') && poly.charAt(i + 1) != '+' && poly.charAt(i + 1) != '-')
				{
					if((num.equals("") || num.equals("+")) && !letters.equals("")) // if no number previously have been set before the first variable
					{
						num = "1";
					}
					else if(num.equals("-"))
					{
						num = "-1";
					}
					if(!(letters.equals("") && num.equals("")))
					{
						groups.add(new Varible(Float.parseFloat(num), letters));
					}
					lettersStarted = false;
					letters = "";
					
					num = poly.charAt(i) + "";
				}
				else
				{
					
					if(Character.isLetter(poly.charAt(i)) || lettersStarted)
					{
						lettersStarted = true;
						if(!(bracketCount == 0 && poly.charAt(i) == ')'))
						{
							letters += poly.charAt(i);
						}
						bracketCount += poly.charAt(i) == '(' ? 1 : 0;
						bracketCount += poly.charAt(i) == ')' ? -1 : 0;
					}
					else if(poly.charAt(i) == '(')
					{
						int bracketCountLoop = 1;
						int iter = i;
						String additionalVariblesTemp = "";

							try
							{
								while(true)
								{
									if((bracketCountLoop == 0 && poly.charAt(iter) == ')' && poly.charAt(iter+1) != '^'))
									{
										break;
									}
									
									additionalVariblesTemp += poly.charAt(iter);
									iter++;
	
									bracketCountLoop += poly.charAt(iter) == '(' ? 1 : 0;
									bracketCountLoop += poly.charAt(iter) == ')' ? -1 : 0;
								}
							}
							catch(Exception e)
							{
								
							}
							finally
							{
									// Runs even when the scan throws at the end of the string, so
									// the group is stored and skipped either way.
									i = iter;

									if(!additionalVaribles.contains(additionalVariblesTemp))
									{
										try
										{
											// A group followed by '/' is left for the division
											// handling; at the end of the string charAt throws and
											// the catch stores the group.
											if(poly.charAt(iter+1) != '/')
											{
												additionalVaribles += num + additionalVariblesTemp + ")+";
											}
										}
										catch(Exception e)
										{
											additionalVaribles += num + additionalVariblesTemp + ")+";
										}
									}
									num = "0";
							}
					}

				}
			}
			
		}
		if((num.equals("") || num.equals("+")) && !letters.equals("")) // if no number previously have been set before the first variable
		{
			num = "1";
		}
		else if(num.equals("-"))
		{
			num = "-1";
		}

		
		
		if(!(letters.equals("") && num.equals("")))
		{
			groups.add(new Varible(Float.parseFloat(num), letters));
		}
		
		
		
		
		return groups;
	}

	/**
	 * Reads the right-hand operand from i. It stops before '+', '/', '*' or a '-' past its own
	 * sign at depth 0, and after the ')' that closes the group it opened, so "(x+1)(x+2)" read
	 * from 0 gives "(x+1)".
	 */
	public static String positiveForLoop(int i, String poly)
	{
		String multiPoly2 = "";
		int bracketCount = 0;
		for(int iter = i; iter < poly.length(); iter++)
		{

			bracketCount += poly.charAt(iter) == '(' ? 1 : 0;
			bracketCount += poly.charAt(iter) == ')' ? -1 : 0;
			
			 if(poly.charAt(iter) == '+' || poly.charAt(iter) == '/' || poly.charAt(iter) == '*' || poly.charAt(iter) == '-' && iter > i)
			{
				if(bracketCount == 0)
				{
					break;
				}
			}
			 else if(poly.charAt(iter) == ')' && bracketCount == 0) // point to see whether or not to stop due to hitting end of polynomial portion of function
			 {
				 multiPoly2 += poly.charAt(iter);
				 break;
			 }

			 multiPoly2 += poly.charAt(iter);
			 
			 if(poly.charAt(iter) == '-' && bracketCount == 0) 
			{
				break;
			}
			 
			 // A ")^" at depth 0 means the operand holds a bracketed power, which clears Continue
			 // so the caller leaves the text unchanged.
			 if(poly.charAt(iter) == '^' && poly.charAt(iter - 1) == ')' && bracketCount == 0)
			 {
				 Continue = false;
			 }


		}
		return multiPoly2;
	}
	/**
	 * Reads the left operand from i backward and returns it in normal order. It stops before a '+'
	 * or '/' at depth 0, includes a '(' that brings the depth back to 0, and includes a depth-0
	 * '-' as the operand's sign, so in "2-3*x" reading from the '3' gives "-3".
	 */
	public static String negitiveForLoop(int i, String poly) 
	{
		int bracketCount = 0;
		String multiPoly1 = "";
		for(int iter = i; iter > -1; iter--)
		{
			
			// Read backward, depth runs negative inside a group and returns to 0 at its '('.
			bracketCount += poly.charAt(iter) == '(' ? 1 : 0;
			bracketCount += poly.charAt(iter) == ')' ? -1 : 0;
			
			 if(poly.charAt(iter) == '+' || poly.charAt(iter) == '/')
			{
				if(bracketCount == 0)
				{
					break;
				}
			}
			 else if(poly.charAt(iter) == '(' && bracketCount == 0)
			 {
				 multiPoly1 += poly.charAt(iter);
				 break;
			 }
			 multiPoly1 += poly.charAt(iter);
			 
			 if(poly.charAt(iter) == '-' && bracketCount == 0)
			{
				break;
			}
			 
			 // As in positiveForLoop, a bracketed power in the operand clears Continue.
			 if(poly.charAt(iter) == '^' && poly.charAt(iter - 1) == ')' && bracketCount == 0)
			 {
				 Continue = false;
			 }

		}
		// Characters were collected back to front.
		multiPoly1 = new StringBuilder(multiPoly1).reverse().toString();
		return multiPoly1;
	}
}
