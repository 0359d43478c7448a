/*
 * Checked exception with no message, fields or behaviour of its own.
 */
package main;

public class badMove extends Exception{
	private static final long serialVersionUID = -6210292600846554150L;
	public badMove(){
		
	}
}
