package main;

import map.Map;
import map.RandomSeedPrompt;
import map.SizePrompt;

import window.GameWindow;

public class FlagCapture {
	
	/**
	 * 
	 *	This Prompts the user for a random seed using the class RandomSeedPrompt 
	 *	then prompts for the game time using the TimePrompts class
	 *	then the users are prompted for their player names using the StartPrompts class
	 *	then the user is prompted for a size of the map using the SizePrompt class
	 *	the map is then created using the map class
	 * 
	 **/

    public static void main(String[] args) {

    	RandomSeedPrompt SeedPrompt = new RandomSeedPrompt("Flag Capture", "Please input a valid integer to use as your Random Seed: ");
    	// Keeps reopening the seed dialog until InfoCheck reports success, so closing it without a
    	// valid seed just shows it again.
    	while(!SeedPrompt.InfoCheck()){
    		SeedPrompt.setVisible(true);
    	}

    	TimePrompts t = new TimePrompts();//get user input for time. 
    	Integer minute = t.getText1();  // minute, second, and turns respectively
    	Integer second = t.getText2();
    	Integer each = t.getText3();


		// The constructor shows a modal dialog and returns only after it closes, so the names are
		// read afterwards.
		StartPrompts start = new StartPrompts(); // gets the players names, in the form of two strings 
    	String[] playerNames= new String[2];
    	playerNames[0] = start.getPlayer1();
		playerNames[1] = start.getPlayer2();

		SizePrompt mySizePrompt = new SizePrompt("Flag Capture", "Please choose one of the following three map sizes:");
    
		// The same seed goes to both the Map and the GameWindow.
		Map myMap = new Map(mySizePrompt.getMapSize(), SeedPrompt.getSeed());
    
		//a Game window is created with all of the above objects, and the seed being used (based on user input).
		GameWindow myWindow = new GameWindow(mySizePrompt, myMap, playerNames, minute, second, each,  SeedPrompt.getSeed());
    
		myWindow.setVisible(true);
    }

}
