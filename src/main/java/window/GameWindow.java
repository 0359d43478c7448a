/*
 * Runs a two-player capture-the-flag game in a Swing frame. It places both players on the map,
 * puts a flag on the middle tile and builds a side panel of action buttons for each player. Two
 * java.util.Timer countdowns run alongside: one for the whole game and one for each turn. Turn
 * state is shared through current, currentnum and eachMove. Each action listener applies its
 * effect, then calls checkSwitchPlayer, which either passes the turn through nextPlayer or lets
 * the mover act again while the opponent is still occupied. Arrow keys reach the current player
 * through TAdapter, and the game ends when GameWon runs or the total clock runs out.
 */
package window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import main.Player;
import main.badMove;

import map.Coordinate;
import map.Map;
import map.SizePrompt;
import map.Tile;
import map.TileType;

import playerdata.Skills;
import playerdata.Weapon;

public class GameWindow extends JFrame {

	private static final long serialVersionUID = -2744916755700671432L;
	private final Dimension WINDOWSIZE = new Dimension(1280,1024);
	/**
	 * Period of both countdown timers, so one tick of either clock is one second.
	 */
	private final int SPEED = 1000; //number of milliseconds between timer ticks
	/**
	 * Index 0 is the player who starts at column 0 and moves first; index 1 starts at the last
	 * index. Every per-player array below uses the same index.
	 */
	Player[] playerArr = new Player[2]; //holds the players in the game
	private Player current; //tells whose turn it is
	/**
	 * Index of current in playerArr, starting at the default 0. nextPlayer keeps it in step with
	 * current, and listeners use it to pick the opponent or the label to refresh.
	 */
	int currentnum;
	private Map theMap; //the map
	/**
	 * Remaining whole-game time, counted down on the total-clock timer thread.
	 */
	Integer minute;
	Integer second;
	Timer timer;
	Timer timer2;
	JLabel clock;
	JLabel clock2;
	/**
	 * Seconds left in the running turn. The turn timer lowers it each tick, and nextPlayer and
	 * checkSwitchPlayer reset it to MOVETIME.
	 */
	public Integer eachMove;
	/**
	 * Checked at the start of every turn-timer tick; when true, the turn timer cancels itself.
	 */
	boolean wholetimeup;
	boolean GameOver;
	/**
	 * A fixed seed makes the series of missile hit results repeat for the same seed.
	 */
	private int RANDSEED;
	private Random randgen;
	private JPanel[] WeaponPanels = new WeaponPanel[2];
	private JPanel[] AttackPanels = new AttackPanel[2];
	private JLabel[] SkillDisplays = new JLabel[2];
	private JButton[] BuildBazooka = new JButton[2];
	private JButton[] BuildTomahawk = new JButton[2];
	private JButton[] BuildMissile = new JButton[2];
	private JButton[] BuildWall = new JButton[2];
	private JButton[] ImproveOff =new JButton[2];
	private JButton[] ImproveDef = new JButton[2];
	private JButton[] BuildHammer = new JButton[2];
	private JButton[] Attack = new JButton[2];
	private JButton[] BuildMine = new JButton[2];
	private JButton[] BuildMineShield = new JButton[2];
	private JButton[] BreakWall = new JButton[2];
	private Integer halfMap;
	private String mainString;
	/**
	 * Status line that most actions rewrite with an HTML message about what the last move did.
	 */
	public static JLabel announce;
	Integer MOVETIME;
	/**
	 * The prompts are held in fields so the turn timer can close any that are still open when a
	 * turn runs out.
	 */
	LocationPrompt WheretoBuild;
	sledgeHammerPrompt WheretoRemove;
	LocationPrompt WheretoStrike;
	MinePrompt WheretoPlaceMine;

	/**
	 * The sizes from mySizePrompt and myMap are assumed to agree, since player positions come from
	 * the prompt and tiles are read from the map. names needs at least two entries; minutes and
	 * seconds give the game length and moveTime gives the seconds per turn.
	 */
	public GameWindow(SizePrompt mySizePrompt, Map myMap, String[] names, Integer minutes, Integer seconds, Integer moveTime, int randSeed)
	{
		// Tries to install a third-party look and feel by class name; if that fails, the exception
		// is swallowed and the default look stays.
		try {
		    UIManager.setLookAndFeel(
		        "com.seaglasslookandfeel.SeaGlassLookAndFeel");
		    SwingUtilities.updateComponentTreeUI(this);
		}
		catch (Exception ex) { }
		JFrame.setDefaultLookAndFeelDecorated(true);
		wholetimeup=false;

		eachMove = moveTime;
		MOVETIME = moveTime;
		second = seconds;
		minute = minutes;
		setMap(myMap);
		RANDSEED = randSeed;
		randgen = new Random(RANDSEED);

		mainString = "<html>Welcome to Capture the Flag!!<br>Watch out for mines!</html>";

		// Integer division, so a map size of 11 gives 5, and both the flag tile and the players'
		// shared coordinate use that middle index.
		this.halfMap = mySizePrompt.getMapSize()/2;
		playerArr[0] = new Player(halfMap,0,myMap,names[0],0);
		playerArr[1] = new Player(halfMap,mySizePrompt.getMapSize()-1, myMap, names[1],1);
		myMap.getAllTiles()[halfMap][halfMap].flagPlacement();

		// Player 0 starts. activePlayer is called here so its icon shows the active state before
		// the frame is built.
		this.current = playerArr[0];
		current.activePlayer();

		//add the players to the map
		myMap.addPlayer(playerArr[0],myMap.getAllTiles()[playerArr[0].getRow()][playerArr[0].getCol()]);
		myMap.addPlayer(playerArr[1],myMap.getAllTiles()[playerArr[1].getRow()][playerArr[1].getCol()]);


		//Define all the required JPanels
		JPanel info = new JPanel(new BorderLayout());
		//titled border with the player's name
		info.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK),playerArr[0].getName()));
		// Top row of the left panel holds the player's picture next to a label with that player's
		// attack and defense values.
		JPanel infoUp = new JPanel(new GridLayout(1,2));
		JLabel pic = playerArr[0].getLabel();
		SkillDisplays[0]= new JLabel("Attack: " + playerArr[0].skills.getOff() + " Defense: " + playerArr[0].skills.getDef());
		infoUp.add(pic);
		infoUp.add(SkillDisplays[0]);
		JPanel infoDown = new JPanel(new GridLayout(2,1));
		WeaponPanels[0] = new WeaponPanel();
		AttackPanels[0] = new AttackPanel();
		infoDown.add(this.WeaponPanels[0]);
		infoDown.add(this.AttackPanels[0]);
		info.add(infoUp,BorderLayout.NORTH);
		info.add(infoDown,BorderLayout.CENTER);

		JPanel Ainfo = new JPanel(new BorderLayout());
		Ainfo.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK),playerArr[1].getName()));
		JPanel AinfoUp = new JPanel(new GridLayout(1,2));
		JLabel Apic = playerArr[1].getLabel();
		SkillDisplays[1] = new JLabel("Attack: " + playerArr[1].skills.getOff() + " Defense: " + playerArr[1].skills.getDef());
		AinfoUp.add(Apic);

		//game clock
		JPanel clockP = new JPanel(new GridLayout(2,1));

		// The opening text is replaced on the first tick, which runs at once because the timer's
		// delay is 0.
		clock = new JLabel("Total Time:"+minute+""+second);
		clock.setFont(new Font("Serif",Font.PLAIN, 30));

		// This timer drives the turn countdown and is captured by both local classes, so the total
		// clock can stop it when the game time runs out.
		Timer timer2 = new Timer();

		// Counts the game clock down on its own timer thread. Each tick first checks for 0:00 and,
		// if reached, ends the game; otherwise it lowers the time by one second.
		class TotalTime {
			Timer timer = new Timer();

			private void execute() {
				timer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						// The check comes before the decrement, so 0:00 stays on screen for one
						// full tick before the game ends.
						if(minute.equals(0) && second.equals(0))
						{
							timer.cancel();
							timer.purge();
							timer2.cancel();
							timer2.purge();
							System.out.println(playerArr[0].getCol());
							System.out.println(playerArr[0].getRow());
							System.out.println(playerArr[1].getHome().getX());
							System.out.println(playerArr[1].getHome().getY());
							System.out.println(playerArr[0].getHome().equals(playerArr[1].getHome()));
							// At time-out, whoever is holding the flag is declared winner; player
							// 0 is checked first, and with no flag holder there is no winner.
							if(playerArr[0].hasFlag())
							{
								announce.setText("Player " + playerArr[0].getName() +" has won the game by default!");
								JOptionPane.showMessageDialog(new JFrame(), "Player " +playerArr[0].getName() + " has won the game by default!" );
							}
							else if(playerArr[1].hasFlag())
							{
								announce.setText("Player " +playerArr[1].getName() +" has won the game by default!");
								JOptionPane.showMessageDialog(new JFrame(), "Player " +playerArr[1].getName() + " has won the game by default!" );
								
							}
							else
							{
								announce.setText("No winner....");
								JOptionPane.showMessageDialog(new JFrame(), "No winner...");
							}
							
							// Exits the whole program after the dialog is closed, so nothing after
							// this runs.
							System.exit(0);
							return;
						}
						// Borrowing from minutes: 2:00 becomes second -1, which is reset to 59
						// with minute 1, shown as 1:59.
						second = second-1;
						if(second<0)
						{
							second = 59;
							minute = minute-1;
						}
						// The two-digit format pads seconds, so 5 is shown as 05.
						clock.setText("Total:    "+minute+":"+new DecimalFormat("00").format(second)+"");
					}
				}, 0, SPEED);
			}
		}


		TotalTime t = new TotalTime();
		t.execute();





		clockP.add(clock);
		clock2 = new JLabel("Turn Time");
		clock2.setFont(new Font("Serif",Font.PLAIN, 30));

		// Counts down the current turn. When it passes below zero, the turn is handed on exactly
		// as if the player had used it up.
		class TurnTime {

			private void execute() {
				timer2.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						if(wholetimeup)
						{
							timer2.cancel();
							timer2.purge();
							return;
						}
						if(!SwingUtilities.isEventDispatchThread())
						{
							// The same task object is posted again as a Runnable. On that second
							// run the thread check passes and the countdown proceeds.
							SwingUtilities.invokeLater(this); //the turn changes on the event thread, never alongside a player's action
							return;
						}
						eachMove = eachMove-1;
						// With MOVETIME 10 the label shows 9 down to 0. The next tick takes it to
						// -1, which triggers the reset to 10 and the turn change.
						if(eachMove<0)
						{
							eachMove = MOVETIME;
							// A timed-out turn follows the same occupied-turn rule as a played
							// one, so a busy opponent still lets the idle player keep the turn.
							if(checkSwitchPlayer())
						    {
						    	nextPlayer();
						    }
							// Each prompt field stays null until its action is first used;
							// catching NullPointerException skips prompts that were never opened.
							try{
								WheretoPlaceMine.dispose();
							}catch(NullPointerException ex)
							{}
							try{
							WheretoBuild.dispose();
							}catch(NullPointerException ex)
							{}
							try{
							WheretoRemove.dispose();
							System.out.println("depose please");
							}catch(NullPointerException ex)
							{}
							try{
							WheretoStrike.dispose();
							}catch(NullPointerException ex)
							{}
						}
						clock2.setText("Time Left:   "+eachMove+"  seconds");
					}
				}, 0, SPEED);
			}
		}
		TurnTime turn2 = new TurnTime();
		turn2.execute();

		clockP.add(clock2);

		// The map fills the center, with the clocks above it and the status area below.
		JPanel middlePanel = new JPanel(new BorderLayout());
		middlePanel.add(myMap,BorderLayout.CENTER);
		JLabel winner = new JLabel("Winner");
		middlePanel.add(clockP,BorderLayout.NORTH);
		middlePanel.add(winner,BorderLayout.SOUTH);



		AinfoUp.add(SkillDisplays[1]);
		JPanel AinfoDown = new JPanel(new GridLayout(2,1));
		WeaponPanels[1] = new WeaponPanel();
		AttackPanels[1] = new AttackPanel();
		AinfoDown.add(this.WeaponPanels[1]);
		AinfoDown.add(this.AttackPanels[1]);
		info.add(infoUp,BorderLayout.NORTH);
		info.add(infoDown,BorderLayout.CENTER);
		Ainfo.add(AinfoUp,BorderLayout.NORTH);
		Ainfo.add(AinfoDown,BorderLayout.CENTER);
		middlePanel.add(myMap,BorderLayout.CENTER);
		
		
		
		
		// Created after both timers have started; only the time-out path of the total clock reads
		// it.
		announce = new JLabel(mainString);
		middlePanel.add(clockP,BorderLayout.NORTH);
		// The status message sits in the top row of this four-row grid under the map.
		JPanel helpGrid = new JPanel(new GridLayout(4,1));
		JPanel flow = new JPanel(new FlowLayout());
		flow.add(announce);
		helpGrid.add(flow);
		helpGrid.add(new JLabel(""));
		middlePanel.add(helpGrid,BorderLayout.SOUTH);

		info.setPreferredSize(new Dimension(400,600));
		Ainfo.setPreferredSize(new Dimension(400,600));

		add(info,BorderLayout.WEST);
		add(middlePanel,BorderLayout.CENTER);
		add(Ainfo,BorderLayout.EAST);

		//critical for receiving input
		this.addKeyListener(new TAdapter());
		// Keyboard input goes to the frame itself. For that reason SetupButtons makes every button
		// non-focusable, so clicks never take focus away from the arrow keys.
		setFocusable(true);

		setSize(WINDOWSIZE);
		pack();
		setLayout(new BorderLayout());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Must run after the WeaponPanels and AttackPanels entries exist, because it adds the
		// buttons into them.
		SetupButtons();
		// Draws player 0 with the active icon set just above.
		this.theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
		this.current = playerArr[0];
		// SetupButtons leaves every button disabled, so only player 0's set is turned on to start.
		EnableBuildButtons(0);
		current.activePlayer();

	}
	/**
	 * For each of the two players, creates eleven action buttons: nine go in the weapon panel and
	 * two in the attack panel. All start disabled and non-focusable. Each listener acts on current
	 * rather than on the loop index, so one listener class serves both players' copies of a
	 * button. Only the enabled set can be clicked, and that is always the current player's.
	 */
	private void SetupButtons()
	{
		for(int i = 0; i<=1; i++)
		{
			this.BuildBazooka[i] = new JButton("Bazooka");
			this.BuildTomahawk[i] = new JButton("Tomahawk");
			this.BuildMissile[i] = new JButton("Homing Missile");
			this.BuildWall[i] = new JButton("Wall");
			this.BuildHammer[i] = new JButton("Sledgehammer");
			this.BuildMine[i] = new JButton("Mine");
			this.BuildMineShield[i] = new JButton("MineShield");
			this.ImproveOff[i] = new JButton("Offense");
			this.ImproveDef[i] = new JButton("Defense");
			this.Attack[i] = new JButton("Attack!");
			this.BreakWall[i] = new JButton("Break Wall");
			this.BuildBazooka[i].setToolTipText("Build a bazooka to increase your attack range by 2! Takes 2 turns instead of 1 to build.");
			this.BuildTomahawk[i].setToolTipText("Build a Tomahawk to increase your attack range by 1! If you have a bazooka, there's no point.");
			this.BuildMissile[i].setToolTipText("Build a missile, giving you infinite range for a single attack! Be careful - you can only use it once, and it isn't guaranteed to hit the enemy!");
			this.BuildWall[i].setToolTipText("Build a wall in a specific location, to block your opponent!");
			this.BuildHammer[i].setToolTipText("Build a sledgehammer, to take down these troublesome walls!");
			this.BuildMine[i].setToolTipText("Build a mine, so we can lay a trap for our opponent!");
			this.BuildMineShield[i].setToolTipText("Build a mineshield, so you can prevent a mine explosion!");
			this.ImproveOff[i].setToolTipText("Improve our offense, so we can attack the opponent with greater ease!");
			this.ImproveDef[i].setToolTipText("Improve our defense, so we can survive more attacks!");
			this.Attack[i].setToolTipText("Attack an enemy within range!");
			this.BreakWall[i].setToolTipText("Break a nearby wall with your sledgehammer!");
			this.BuildBazooka[i].addActionListener(new BazookaListener());
			this.BuildTomahawk[i].addActionListener(new TomahawkListener());
			this.BuildMissile[i].addActionListener(new MissileListener());
			this.BuildWall[i].addActionListener(new WallListener());
			this.BuildHammer[i].addActionListener(new HammerListener());
			this.BuildMine[i].addActionListener(new MineListener());
			this.BuildMineShield[i].addActionListener(new MineShieldListener());
			this.ImproveOff[i].addActionListener(new ImproveOffListener());
			this.ImproveDef[i].addActionListener(new ImproveDefListener());
			this.Attack[i].addActionListener(new AttackListener());
			this.BreakWall[i].addActionListener(new BreakListener());

			this.BuildBazooka[i].setEnabled(false);
			this.BuildTomahawk[i].setEnabled(false);
			this.BuildMissile[i].setEnabled(false);
			this.BuildWall[i].setEnabled(false);
			this.BuildHammer[i].setEnabled(false);
			this.BuildMine[i].setEnabled(false);
			this.BuildMineShield[i].setEnabled(false);
			this.ImproveOff[i].setEnabled(false);
			this.ImproveDef[i].setEnabled(false);
			this.Attack[i].setEnabled(false);
			this.BreakWall[i].setEnabled(false);

			this.BuildBazooka[i].setFocusable(false);
			this.BuildTomahawk[i].setFocusable(false);
			this.BuildMissile[i].setFocusable(false);
			this.BuildWall[i].setFocusable(false);
			this.BuildHammer[i].setFocusable(false);
			this.BuildMine[i].setFocusable(false);
			this.BuildMineShield[i].setFocusable(false);
			this.ImproveOff[i].setFocusable(false);
			this.ImproveDef[i].setFocusable(false);
			this.Attack[i].setFocusable(false);
			this.BreakWall[i].setFocusable(false);


			this.WeaponPanels[i].add(this.BuildBazooka[i]);
			this.WeaponPanels[i].add(this.BuildTomahawk[i]);
			this.WeaponPanels[i].add(this.BuildMissile[i]);
			this.WeaponPanels[i].add(this.BuildWall[i]);
			this.WeaponPanels[i].add(this.BuildHammer[i]);
			this.WeaponPanels[i].add(this.BuildMine[i]);
			this.WeaponPanels[i].add(this.BuildMineShield[i]);
			this.WeaponPanels[i].add(this.ImproveOff[i]);
			this.WeaponPanels[i].add(this.ImproveDef[i]);
			this.AttackPanels[i].add(this.Attack[i]);
			this.AttackPanels[i].add(this.BreakWall[i]);
		}
	}
	/**
	 * The hammer prompt is built from the current column and row and throws noWall when nothing is
	 * there to break. A null coordinate means nothing was chosen, and the turn is then kept.
	 */
	private class BreakListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			System.out.println("current.getRow() " +current.getRow());
			System.out.println("current.getCol() " +current.getCol());
				try {
					// Column is passed before row here, the reverse of the tile array's
					// row-then-column order.
					WheretoRemove = new sledgeHammerPrompt(current.getCol(),current.getRow(),theMap);
					WheretoRemove.setVisible(true);
					Coordinate toRemove = WheretoRemove.getCoordinate();
					if(toRemove!=null)
					{
						announce.setText("<html>Player "+current.getName()+"<br>has broken a wall at ("+toRemove.getX()+ ", " + toRemove.getY()+ ")!</html>");
						removeWall(toRemove);
					}
					if(toRemove!=null && checkSwitchPlayer())
					{
						nextPlayer();
					}

				} catch (noWall no) {
					JOptionPane.showMessageDialog(new JFrame(), "No walls around you.");
				}

		}
	}
	/**
	 * Opens a coordinate prompt and resolves one attack. A cancelled prompt or out-of-bounds
	 * coordinates leave the turn unchanged. Out-of-range attacks, empty targets, hits and missile
	 * misses all pass the turn through checkSwitchPlayer.
	 */
	private class AttackListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			if(current.holdsMissile)
				WheretoStrike = new LocationPrompt("Attack the Enemy!!","Please input x and y coordinates anywhere on the map!");
			else
				WheretoStrike  = new LocationPrompt("Attack the Enemy!!","Please input x and y coordinate in range of "+current.skills.getRange()+" to attack!");
			// A cancelled or failed prompt returns without using the turn.
			WheretoStrike.setVisible(true);
			if(!WheretoStrike.success)
				return;
			Coordinate givenCoord = WheretoStrike.getCoordinate();
			int range = current.skills.getRange();
			Player attacker = current; //the turn clock can pass the turn while a message below is shown
			// Valid coordinates run from 0 to getMapX()-1 and from 0 to getMapY()-1.
			if(givenCoord.getX() < theMap.getMapX() && givenCoord.getY() < theMap.getMapY() && givenCoord.getX() >= 0 && givenCoord.getY() >= 0)
			{
				// Range is a square around the attacker. From (3,3) with range 2, x and y may each
				// run from 1 to 5, so (5,1) can be hit but (6,3) cannot. A held missile skips this
				// test.
				if(!current.holdsMissile &&( givenCoord.getX() > current.location.getX()+range||
					  givenCoord.getX() < current.location.getX()-range ||
					  givenCoord.getY() > current.location.getY()+range||
					  givenCoord.getY() < current.location.getY()-range))
				{
					JOptionPane.showMessageDialog(new JFrame(), "You tried attacking out of range! Your opponent gets a free move!",
							"Missed attack!",
							JOptionPane.ERROR_MESSAGE);
					announce.setText("<html>Player "+attacker.getName()+"<br>missed!</html>");
					// If the turn timer already passed the turn while the dialog was open, current
					// is no longer the attacker, and the turn is not passed a second time.
					if(current == attacker && checkSwitchPlayer())
					{
						nextPlayer();
					}
				}
				else
				{

					Tile attacked = theMap.getTile(givenCoord);

					// An attack on an empty tile, or on the attacker's own tile, counts as a miss
					// and still uses the turn.
					if(!attacked.occupied || current.location.equals(givenCoord))
					{
						//means this is not where the enemies are
						announce.setText("<html>Player "+current.getName()+"<br>missed their attack!</html>");
						if(checkSwitchPlayer())
						{
							nextPlayer();
						}
						return;
					}
					boolean success = true;
					if(current.holdsMissile)
					{
						success = randgen.nextBoolean(); //a missile has a 50/50 chance to hit the opponent
					}

					if(success)
					{
						// currentnum picks the opponent to damage and the label to refresh.
						if(currentnum==0)
						{
							current.Attack(playerArr[1]);
							SkillDisplays[1].setText("Attack: " + playerArr[1].skills.getOff() + " Defense: " + playerArr[1].skills.getDef());
							
						}
						else
						{
							current.Attack(playerArr[0]);
							SkillDisplays[0].setText("Attack: " + playerArr[0].skills.getOff() + " Defense: " + playerArr[0].skills.getDef());

						}
						// A missile is used up only when it is fired. A normal hit leaves the
						// player's weapons as they are.
						if(current.holdsMissile)
						{
							current.usedMissile();
							announce.setText("<html>Player "+current.getName()+"<br>fired their missile!</html>");
						}
						else
						{
							announce.setText("<html>Player "+current.getName()+"<br>struck the enemy! Ouch!</html>");
						}
						if(checkSwitchPlayer())
						{
							nextPlayer();
						}
					}
					else
					{
						JOptionPane.showMessageDialog(new JFrame("Homing Missile failed.."),"Your Homing Missile doesn't seem to have hit them! Wonder where it went?");
						// The missile is taken from the attacker saved earlier, because current
						// may have changed while the dialog was open.
						attacker.usedMissile();
						if(current == attacker && checkSwitchPlayer())
						{
							nextPlayer();
						}

					}
				}
			}
			else
			{
				//out  of bounds
				JOptionPane.showMessageDialog(new JFrame(), "Your coordinates were out of bounds!",
						"Invalid Coordinates!",
						JOptionPane.ERROR_MESSAGE);
				announce.setText("<html>Player "+current.getName()+"<br>tried attacking"+" out of bounds!</html>");
			}

		}

	}
	/**
	 * Sets hasHammer on the current player. Buttons follow the next time EnableBuildButtons runs
	 * for this player: Sledgehammer stays off and Break Wall turns on. That happens at once when
	 * the opponent is still occupied, and otherwise at this player's next turn.
	 */
	private class HammerListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			//builds a hammer
			current.hasHammer = true;
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>has a Hammer now!</html>");

			if(checkSwitchPlayer())
			{
				nextPlayer();
			}
		}
	}
	/**
	 * Turns the chosen tile back into grass and stores it back in the map.
	 */
	private void removeWall(Coordinate coord)
	{
		Tile tobemodified = theMap.getTile(coord);
		tobemodified.setType(TileType.GRASS);
		theMap.setTile(tobemodified);
		return;
	}
	/**
	 * The tooltip describes a two-turn build; the turn counting itself lives in
	 * Player.buildBazooka.
	 */
	private class BazookaListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			//increases attack range. Takes two turns, though.
			current.buildBazooka();
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>is building a Bazooka!</html>");
			if(checkSwitchPlayer())
			{
				//next Player
				nextPlayer();
			}
			else
			{
				// When the opponent is still occupied, this player's own occupied count is lowered
				// and the turn passes anyway.
				current.numoccupiedturns--; //decrement the occupied turns.
				nextPlayer();
			}
		}
	}
	private class ImproveOffListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			// A Skills value with only offense set to 1 is added, raising attack by one.
			Skills tobeadded = new Skills();
			tobeadded.setOff(1);
			tobeadded.setDef(0);
			tobeadded.setRange(0);
			playerArr[currentnum].skills.addSkills(tobeadded);
			SkillDisplays[currentnum].setText("Attack: " + playerArr[currentnum].skills.getOff() + " Defense: " + playerArr[currentnum].skills.getDef());
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>improved their Offense!</html>");
			if(checkSwitchPlayer())
			{
				//next Player
				nextPlayer();
			}
			else
			{
				// When the opponent is still occupied, the mover keeps the turn and its own
				// occupied count drops by one.
				current.numoccupiedturns--; //decrement the occupied turns.
			}

		}

	}
	private class ImproveDefListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {

			// Adds a Skills built from (0, 1, 0) to the current player's skills, then refreshes
			// that player's label.
			Skills tobeadded = new Skills(0, 1, 0);
			playerArr[currentnum].skills.addSkills(tobeadded);
			SkillDisplays[currentnum].setText("Attack: " + playerArr[currentnum].skills.getOff() + " Defense: " + playerArr[currentnum].skills.getDef());
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>improved their Defense!</html>");
			if(checkSwitchPlayer())
			{
				//next Player
				nextPlayer();
			}
			else
			{
				current.numoccupiedturns--; //decrement the occupied turns.
			}

		}

	}
	/**
	 * Calls buildTomahawk, then follows the same turn rule as the skill upgrades: the turn is
	 * kept, and the mover's own count drops, while the opponent is still occupied.
	 */
	private class TomahawkListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			//builds a tomahawk, increased range
			current.buildTomahawk();
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>has built a Tomahawk!</html>");
			if(checkSwitchPlayer())
			{
				nextPlayer();
			}
			else
			{
				current.numoccupiedturns--;
			}


		}
	}
	/**
	 * Calls buildMissile, which lets the next attack target any tile.
	 */
	private class MissileListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			//builds a player missile. Allows the next attack to target anywhere

			current.buildMissile();
			announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>has built a Missile!</html>");
			if(checkSwitchPlayer())
			{
				nextPlayer();
			}
			else
			{
				current.numoccupiedturns--;
				// Checks a second time, which may lower the opponent's count again. With the
				// opponent at 3, the first check leaves 2, and this one leaves 1 and still keeps
				// the turn.
				if(checkSwitchPlayer())
				{
					nextPlayer();
				}
			}


		}
	}
	private class MineListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			// Setting the occupied count before the prompt opens means the count stays set even if
			// no coordinate comes back.
			current.numoccupiedturns = Weapon.MINE_BUILD_TIME;
			try {
				WheretoPlaceMine = new MinePrompt(current.getCol(),current.getRow(),theMap);
				WheretoPlaceMine.setVisible(true);
				Coordinate toAdd = WheretoPlaceMine.getCoordinate();
				// A cancelled prompt returns without passing the turn.
				if(toAdd==null)
					return;
				addMine(toAdd);

				announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>has placed a Mine somewhere.." + "</html>");

				if(checkSwitchPlayer())
				{
					//next Player
					nextPlayer();
				}

			} catch (noMine n) {
				JOptionPane.showMessageDialog(new JFrame("Nowhere"), "No place to put mine.","Can't find a place!", JOptionPane.ERROR_MESSAGE);
			}



		}
	}

	/**
	 * Records the placing player's name as the mine's owner and its strength as that player's
	 * current offense.
	 */
	private void addMine(Coordinate coord)
	{
		Tile toMod = theMap.getTile(coord);
		toMod.setWhoMine(current.getName());
		toMod.setMine(current.skills.getOff());
		System.out.println(" current name of mine is " + toMod.whosMine());
		System.out.println(" current location of mine is row " + coord.getX() + " columns "+coord.getY());
	}
	/**
	 * Calls buildMineShield and follows the same turn rule as the bazooka: when the opponent is
	 * still occupied, the mover's own count is lowered and the turn passes anyway.
	 */
	private class MineShieldListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {
			current.buildMineShield();

			announce.setText( playerArr[currentnum].getName()+" is building a MineShield!");
			if(checkSwitchPlayer())
			{
				//next Player
				nextPlayer();
			}
			else
			{
				current.numoccupiedturns--; //decrement the occupied turns.
				nextPlayer();
			}
		}
	}

	private class WallListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			// The turn timer keeps running and rewrites this label on its next tick.
			clock2.setText("Paused");
			WheretoBuild = new LocationPrompt("Building a Wall","Please input the x and y value where you want to build a Wall.");
			WheretoBuild.setVisible(true); //creates the thing to get input
			// No turn is used when the prompt reports no success.
			if(!WheretoBuild.success) //checks to see whether or not the player has successfully input or if the player pressed cancel.
			{
				JOptionPane.showMessageDialog(new JFrame(), "Your coordinates were out of bounds!",
						null,
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			Coordinate toBuild = WheretoBuild.getCoordinate(); //uses this coordinate to place the wall
			if(toBuild.getX() < theMap.getMapX() && toBuild.getY() < theMap.getMapY() && toBuild.getX() >= 0 && toBuild.getY() >= 0)
			{
				Tile abouttobereplaced = theMap.getTile(toBuild);
				// A wall may go only on an empty tile that is not already a wall, either home, the
				// flag or a mine.
				if(abouttobereplaced.occupied || (abouttobereplaced.getType() == TileType.WALL) || (abouttobereplaced.getType() == TileType.HOME1) || (abouttobereplaced.getType() == TileType.HOME2) || abouttobereplaced.checkIfFlag() || abouttobereplaced.checkIfMine())
				{
					JOptionPane.showMessageDialog(new JFrame(), "You tried to place a wall on something or someone you shouldn't. How inhumane!",
							null,
							JOptionPane.ERROR_MESSAGE);
					return;
				}


				placeWall(toBuild);
				announce.setText("<html>Player "+playerArr[currentnum].getName()+"<br>has built a Wall at ("+toBuild.getX() + ", " + toBuild.getY()+")</html>");

				if(checkSwitchPlayer())
				{
					nextPlayer(); //Uses up a turn, so switch player.
				}

			}
			else
			{
				//out  of bounds
				JOptionPane.showMessageDialog(new JFrame(), "Your coordinates were out of bounds!",
						null,
						JOptionPane.ERROR_MESSAGE);
			}

		}
	}
	/**
	 * Turns the tile into a wall and stores it back in the map.
	 */
	private void placeWall(Coordinate coord)
	{
		Tile tobemodified = theMap.getTile(coord);
		tobemodified.setType(TileType.WALL);
		theMap.setTile(tobemodified);
	}

	public void actionPerformed(ActionEvent e) {
	}
	/**
	 * Changes current alone; currentnum, the enabled buttons and the icons stay as they were.
	 */
	public void setPlayer(Player inPlayer) {
		this.current = inPlayer;
	}
	public void setMap(Map inMap) {
		this.theMap = inMap;
	}

	/**
	 * Returns true when the turn should pass to the opponent. If the opponent still has more than
	 * one occupied turn, one is used up, the turn clock restarts and the mover's buttons are
	 * refreshed, and false is returned so the mover acts again. With the opponent at 2, this call
	 * leaves 1 and returns false, and the next call returns true.
	 */
	public boolean checkSwitchPlayer()
	{
		if(currentnum==1)
		{
			if(playerArr[0].numoccupiedturns > 1)
			{
				playerArr[0].numoccupiedturns--;
				eachMove = MOVETIME;
				// Disabling first matters because EnableBuildButtons only turns buttons on.
				// Without this, a button for something just built would stay enabled.
				DisableBuildButtons(1);
				EnableBuildButtons(1);
				return false;
			}
			else
				return true;

		}
		else
		{
			if(playerArr[1].numoccupiedturns > 1)
			{
				playerArr[1].numoccupiedturns--;
				eachMove = MOVETIME;
				DisableBuildButtons(0);
				EnableBuildButtons(0);
				return false;
			}
			else
				return true;
		}
	}


	/**
	 * Hands the turn to the other player. The outgoing player is set inactive and redrawn before
	 * current changes, so each tile is repainted with its own player's icon. The incoming player
	 * gets the flag-holder icon if holding the flag, and the button sets and currentnum are
	 * swapped to match.
	 */
	public void nextPlayer()
	{
		eachMove = MOVETIME;
		if(current == playerArr[1])
		{
			current.notActive();
			theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
			current = playerArr[0];
			if(current.hasFlag())
			{
				current.flagPlayerActive();
			}
			else
				current.activePlayer();
			theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
			DisableBuildButtons(1);
			EnableBuildButtons(0);
			currentnum = 0;
		}
		else
		{
			current.notActive();
			theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
			current = playerArr[1];
			if(current.hasFlag())
			{
				current.flagPlayerActive();
			}
			else
				current.activePlayer();
			theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
			DisableBuildButtons(0);
			EnableBuildButtons(1);
			currentnum = 1;
		}
	}
	private void DisableBuildButtons(int i)
	{
		this.BuildBazooka[i].setEnabled(false);
		this.BuildTomahawk[i].setEnabled(false);
		this.BuildMissile[i].setEnabled(false);
		this.BuildWall[i].setEnabled(false);
		this.BuildHammer[i].setEnabled(false);
		this.BuildMine[i].setEnabled(false);
		this.BuildMineShield[i].setEnabled(false);
		this.ImproveOff[i].setEnabled(false);
		this.ImproveDef[i].setEnabled(false);
		this.Attack[i].setEnabled(false);
		this.BreakWall[i].setEnabled(false);
	}
	/**
	 * Enables only the actions that still make sense. Bazooka, missile, hammer and mine shield are
	 * offered only while not yet held. Tomahawk needs neither tomahawk nor bazooka, and Break Wall
	 * needs a hammer. Mine, wall, both upgrades and attack are always offered. Buttons that are
	 * already on are never turned off here.
	 */
	private void EnableBuildButtons(int i)
	{
		//i = the number of the player who should be taking a turn

		if(!playerArr[i].hasBazooka)
			this.BuildBazooka[i].setEnabled(true);
		if(!playerArr[i].hasTomahawk && !playerArr[i].hasBazooka)
			this.BuildTomahawk[i].setEnabled(true);
		if(!playerArr[i].holdsMissile)
			this.BuildMissile[i].setEnabled(true);
		if(!playerArr[i].hasHammer)
			this.BuildHammer[i].setEnabled(true);
		if(!playerArr[i].holdingMineShield)
			this.BuildMineShield[i].setEnabled(true);


		this.BuildMine[i].setEnabled(true);
		this.BuildWall[i].setEnabled(true);
		this.ImproveOff[i].setEnabled(true);
		this.ImproveDef[i].setEnabled(true);
		this.Attack[i].setEnabled(true);

		if(playerArr[i].hasHammer)
			this.BreakWall[i].setEnabled(true);
	}
	/**
	 * Shows the winner dialog, stops any timer stored in the fields, closes the frame and exits
	 * the program.
	 */
	private void GameWon(Player winner)
	{
		JFrame Printer = new JFrame("You've won!");
		JOptionPane.showMessageDialog(Printer, "Congratulations, " + winner.getName() + ", you've officially won Capture the Flag!", "You've won!", JOptionPane.INFORMATION_MESSAGE);

		GameOver = true;
		if ( timer != null) {
			timer.cancel();
			timer.purge();
		}
		if ( timer2 != null) {
			timer2.cancel();
			timer2.purge();
		}
		this.setVisible(false);
		this.dispose();
		System.exit(0);
	}
	/**
	 * Forwards every key to the current player. Only the four arrow keys count as a move that can
	 * win the game or end the turn.
	 */
	private class TAdapter extends KeyAdapter
	{
		@Override
		public void keyPressed(KeyEvent e) {

			try{
				// If the player rejects the move with badMove, the win check and turn change below
				// are skipped, so the same player tries again.
				current.keyPressed(e);
				int key = e.getKeyCode();
				if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN|| key == KeyEvent.VK_RIGHT|| key == KeyEvent.VK_LEFT) { 
					if(currentnum == 0)
					{
					// A win is checked against the opponent right after the move, before the turn
					// can pass.
					if(current.checkWin(playerArr[1])){
						GameWon(current);
					}
					}
					else if(current.checkWin(playerArr[0]))
						GameWon(current);
					// After a move, the turn is kept while the opponent is occupied; the player is
					// then set active again and redrawn on the new tile.
					if(checkSwitchPlayer())
					{
						nextPlayer();
					}
					else
					{
						current.activePlayer();
						theMap.getAllTiles()[current.getRow()][current.getCol()].ChangeIcon(current.getImageIcon());
					}
					//set the info text
					SkillDisplays[0].setText("Attack: " + playerArr[0].skills.getOff() + " Defense: " + playerArr[0].skills.getDef());
					SkillDisplays[1].setText("Attack: " + playerArr[1].skills.getOff() + " Defense: " + playerArr[1].skills.getDef());

				}
			}catch(badMove b){
				System.out.println("catch bad move, should not switch player");
			}

		}
	}

	@Override
	public void setVisible(boolean enable)
	{
		super.setVisible(enable);
	}
}
