/*
 * Drives the Capture the Flag game end to end through its own Swing windows, with every map built
 * from seed 42 so the layout is fixed. Each test starts a game through start or FlagCapture.main,
 * then sends key presses and button clicks through Prompts.press on the event thread and answers
 * each modal dialog with Prompts.answer. It reads the results from GameWindow's fields, the map's
 * tiles and icons, and the skill labels. A security manager installed once turns GameWindow's
 * System.exit into a recorded status, so the test JVM keeps running after a win or a timeout.
 */
package window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.FlagCapture;
import main.Player;
import map.Coordinate;
import map.Map;
import map.SizePrompt;
import map.Tile;
import map.TileType;

/**
 * One test for each job in JOBS.md, through the game's own windows, then the rules they rest on.
 * The maps come from seed 42: row 5 of the medium map is "1.#...#.#2", row 2 of the small one "1...2".
 */
class FlagCaptureTest {

	/**
	 * Every label here appears on one button per player; job 1 checks all of them to prove that
	 * only the player whose turn it is can act.
	 */
	private static final String[] BUTTONS = {"Bazooka", "Tomahawk", "Homing Missile", "Wall", "Sledgehammer", "Mine", "MineShield", "Offense", "Defense", "Attack!"};
	/**
	 * Written on whichever thread calls System.exit, which can be a clock thread, and read on the
	 * test thread; volatile makes the write visible. It is static, so tests set it to null before
	 * they check it.
	 */
	private static volatile Integer exitStatus;
	private GameWindow game;
	private Map map;

	/**
	 * Runs once for the whole class, because the security manager is JVM-wide and stays installed
	 * for every later test.
	 */
	@BeforeAll
	static void refuseTheGamesExit() {
		// Both checkPermission overrides are empty, so every other permission is granted and only
		// exit is watched.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				// Collects "class.method" for every frame on the current stack, so the check below
				// can see who asked to exit.
				List<String> callers = StackWalker.getInstance().walk(frames -> frames.map(f -> f.getClassName() + "." + f.getMethodName()).collect(Collectors.toList()));
				// Only an exit reached through System.exit from a frame of window.GameWindow is
				// caught; any other exit is let through.
				if (callers.contains("java.lang.System.exit") && callers.stream().anyMatch(c -> c.startsWith("window.GameWindow"))) {
					exitStatus = status;
					// Throwing stops the exit, so the JVM survives and the test can assert the
					// recorded status.
					throw new SecurityException("the game ended");
				}
			}
		});
	}

	/**
	 * Disposes every window, including leftover dialogs, so Prompts.showing never finds a stale
	 * prompt and the next test sees only its own GameWindow.
	 */
	@AfterEach
	void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** Builds the game as FlagCapture.main does, with seed 42 and players Ann and Bob, answering the size prompt. */
	private void start(String size, int minutes, int seconds, int moveTime) throws Exception {
		// The SizePrompt blocks on its modal dialog, so the game is built inside press, which
		// returns as soon as that prompt shows; answer then picks the size and lets construction
		// finish.
		Prompts.press(() -> {
			SizePrompt mySizePrompt = new SizePrompt("Flag Capture", "Please choose one of the following three map sizes:");
			map = new Map(mySizePrompt.getMapSize(), 42);
			game = new GameWindow(mySizePrompt, map, new String[] {"Ann", "Bob"}, minutes, seconds, moveTime, 42);
			game.setVisible(true);
		});
		Prompts.answer(size);
	}

	private void key(int code) throws Exception {
		// Calls the window's first key listener directly with a synthetic KEY_PRESSED, so no
		// keyboard focus is needed; press runs it on the event thread and returns early if it
		// opens a prompt.
		Prompts.press(() -> game.getKeyListeners()[0].keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	private void click(int player, String label) throws Exception {
		JButton button = button(player, label);
		Prompts.press(() -> button.doClick(0));
	}

	private JButton button(int player, String label) {
		// Same-labelled buttons are found in the order they were added, so index 0 is Ann's and
		// index 1 is Bob's.
		return Prompts.all(game.getContentPane(), JButton.class).stream().filter(b -> label.equals(b.getText())).collect(Collectors.toList()).get(player);
	}

	private String skillLine(int player) {
		// The skill labels are the only ones starting with "Attack:"; as with buttons, index 0 is
		// Ann's line and index 1 is Bob's.
		return Prompts.all(game.getContentPane(), JLabel.class).stream().map(JLabel::getText).filter(t -> t != null && t.startsWith("Attack:")).collect(Collectors.toList()).get(player);
	}

	private Tile tile(int x, int y) {
		return map.getTile(new Coordinate(x, y));
	}

	/** The art that a square shows. */
	private String look(int x, int y) {
		// The icon description holds a path, and only the part after the last '/' is kept, so
		// checks compare file names such as "Grass.png".
		String url = tile(x, y).getIcon().getDescription();
		return url.substring(url.lastIndexOf('/') + 1);
	}

	private static String at(Player player) {
		return "(" + player.getCol() + ", " + player.getRow() + ")";
	}

	/**
	 * Polls up to 500 times at 20 ms each, about 10 seconds, then asserts once more so a condition
	 * still false fails the test.
	 */
	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(done.getAsBoolean());
	}

	@Test
	void job1SetsUpAGameFromThePrompts() throws Exception {
		// main runs on the event thread and blocks on each prompt; every answer below returns the
		// message of the prompt it answered, so a repeated message shows that bad input was
		// refused.
		Prompts.press(() -> FlagCapture.main(new String[0]));
		String seed = "Please input a valid integer to use as your Random Seed: ";
		// "forty-two" is not an integer, so the seed prompt comes back; "42" is accepted.
		assertEquals(seed, Prompts.answer("OK", "forty-two"));
		assertEquals(seed, Prompts.answer("OK", "42"));
		// The fields take the minutes, seconds and turn length in the same order as start's
		// arguments; "sixty" is refused and "60" accepted.
		assertEquals("Minutes in Game:", Prompts.answer("OK", "sixty", "0", "999"));
		assertEquals("Minutes in Game:", Prompts.answer("OK", "60", "0", "999"));
		// An empty second name, then "ann" (Ann with different case), are both refused before
		// "Bob" is accepted.
		assertEquals("Enter Player One Below", Prompts.answer("OK", "Ann", ""));
		assertEquals("Enter Player One Below", Prompts.answer("OK", "Ann", "ann"));
		assertEquals("Enter Player One Below", Prompts.answer("OK", "Ann", "Bob"));
		assertEquals("Please choose one of the following three map sizes:", Prompts.answer("Medium: 10x10"));

		// main does not return the window, so the showing GameWindow is found among all windows.
		for (Window w : Window.getWindows())
			if (w instanceof GameWindow && w.isShowing())
				game = (GameWindow) w;
		map = Prompts.all(game.getContentPane(), Map.class).get(0);
		// A fresh map from the same seed must match tile for tile, which shows that the seed alone
		// fixes the layout.
		Map sameSeed = new Map(10, 42);
		for (int y = 0; y < 10; y++)
			for (int x = 0; x < 10; x++)
				assertEquals(sameSeed.getTile(new Coordinate(x, y)).getType(), tile(x, y).getType());
		assertEquals("Ann", game.playerArr[0].getName());
		// Both players start on their homes in row 5, the middle row of the 10x10 map, at columns
		// 0 and 9, with the flag at (5, 5).
		assertEquals("(0, 5)", at(game.playerArr[0]));
		assertEquals(TileType.HOME1, tile(0, 5).getType());
		assertEquals("(9, 5)", at(game.playerArr[1]));
		assertEquals(TileType.HOME2, tile(9, 5).getType());
		assertTrue(tile(5, 5).checkIfFlag());
		assertEquals("firstSpriteActive.png", look(0, 5));
		assertEquals("secondSprite.png", look(9, 5));
		assertEquals("GrassFlag.png", look(5, 5));
		String total = game.clock.getText(), turn = game.clock2.getText();
		// Waits until both the total and the turn clock have changed their text, which proves both
		// timers are running.
		waitUntil(() -> !game.clock.getText().equals(total) && !game.clock2.getText().equals(turn));
		// One tick from 60:00 shows 59:5x; " +" allows any padding after the colon. A 999-second
		// turn shows 99x.
		assertTrue(game.clock.getText().matches("Total: +59:5\\d"), game.clock.getText());
		assertTrue(game.clock2.getText().matches("Time Left: +99\\d +seconds"), game.clock2.getText());
		for (String label : BUTTONS) {
			assertTrue(button(0, label).isEnabled(), label);
			assertFalse(button(1, label).isEnabled(), label);
		}
	}

	@Test
	void job2MovesWithTheArrowKeys() throws Exception {
		start("Medium: 10x10", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		key(KeyEvent.VK_RIGHT);
		assertEquals("(1, 5)", at(ann));
		assertEquals("<html>Player Ann<br>has moved to (1, 5)</html>", GameWindow.announce.getText());
		assertEquals("HomeBase1.png", look(0, 5));
		assertEquals("firstSprite.png", look(1, 5));
		assertEquals(1, game.currentnum);
		// Ann's move passed the turn to Bob at (9, 5), and column 9 is the right edge, so he is
		// refused.
		key(KeyEvent.VK_RIGHT); // the map's edge
		assertEquals("<html>Player Bob<br>You can't move there!", GameWindow.announce.getText());
		// Row 5 is "1.#...#.#2", so (8, 5) is a wall; a refused move keeps the turn with Bob, as
		// the next asserts show.
		key(KeyEvent.VK_LEFT); // a wall
		assertEquals("(9, 5)", at(bob));
		assertEquals(1, game.currentnum);
		key(KeyEvent.VK_UP);
		assertEquals("(9, 4)", at(bob));
		assertEquals(0, game.currentnum);
		assertTrue(button(0, "Offense").isEnabled());
		assertFalse(button(1, "Offense").isEnabled());
	}

	@Test
	void job3CapturesTheFlag() throws Exception {
		// On the small map row 2 is "1...2": Ann's home is (0, 2), Bob's is (4, 2) and the flag is
		// at (2, 2). Ann moves right, Bob moves up and Ann steps onto the flag.
		start("Small: 5x5", 60, 0, 999);
		Player ann = game.playerArr[0];
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_RIGHT); // onto the flag
		assertTrue(ann.hasFlag());
		assertFalse(tile(2, 2).checkIfFlag());
		assertEquals("<html>Player Ann<br>got the Flag!</html>", GameWindow.announce.getText());
		assertEquals("firstSpriteFlag.png", look(2, 2));
		key(KeyEvent.VK_UP);
		// Once Ann leaves (2, 2), the square shows plain grass rather than the flag.
		key(KeyEvent.VK_RIGHT);
		assertEquals("Grass.png", look(2, 2));
		key(KeyEvent.VK_DOWN);
		// Reset, because the static status may hold an exit from an earlier test.
		exitStatus = null;
		key(KeyEvent.VK_RIGHT); // onto Bob's home
		assertEquals("Congratulations, Ann, you've officially won Capture the Flag!", Prompts.answer("OK"));
		// A win is reported and then the game exits with status 0.
		assertEquals(0, exitStatus);
	}

	@Test
	void job4TurnClockPassesTheTurn() throws Exception {
		// A one-second turn, so the turn clock alone passes the turn from Ann (0) to Bob (1).
		start("Medium: 10x10", 60, 0, 1);
		assertEquals(0, game.currentnum);
		AtomicBoolean onEventThread = new AtomicBoolean();
		// Records which thread enables Bob's button, to show that the clock hands the turn over on
		// the event thread.
		button(1, "Offense").addPropertyChangeListener("enabled", e -> onEventThread.set(SwingUtilities.isEventDispatchThread()));
		waitUntil(() -> game.currentnum == 1);
		assertTrue(onEventThread.get()); // never alongside a player's action
		assertTrue(button(1, "Offense").isEnabled());
		assertFalse(button(0, "Offense").isEnabled());

		// A second game in the same test; game and map now point to it, so the old window's
		// buttons are not searched.
		start("Small: 5x5", 60, 0, 3);
		click(0, "Attack!");
		// (4, 4) is out of Ann's range, and the 3-second turn runs out while the miss message is
		// still open.
		Prompts.answer("OK", "4", "4");
		waitUntil(() -> game.currentnum == 1); // the clock runs out while Ann reads of her miss
		assertEquals("You tried attacking out of range! Your opponent gets a free move!", Prompts.answer("OK"));
		assertEquals(1, game.currentnum);
		assertEquals("<html>Player Ann<br>missed!</html>", GameWindow.announce.getText());
	}

	@Test
	void job5GameClockEndsTheGame() throws Exception {
		// A total game of 0 minutes and 1 second ends almost at once without a winner.
		exitStatus = null;
		start("Medium: 10x10", 0, 1, 999);
		assertEquals("No winner...", Prompts.answer("OK"));
		waitUntil(() -> exitStatus != null);
		assertEquals("No winner....", GameWindow.announce.getText());

		exitStatus = null;
		start("Medium: 10x10", 0, 2, 999);
		// Gives Bob the flag, so when the clock runs out he is named the winner.
		game.playerArr[1].getFlag();
		assertEquals("Player Bob has won the game by default!", Prompts.answer("OK"));
		waitUntil(() -> exitStatus != null);
	}

	@Test
	void job6ImprovesOffenseAndDefense() throws Exception {
		start("Medium: 10x10", 60, 0, 999);
		click(0, "Offense");
		assertEquals("Attack: 2 Defense: 1", skillLine(0));
		assertEquals("<html>Player Ann<br>improved their Offense!</html>", GameWindow.announce.getText());
		click(1, "Defense");
		assertEquals("Attack: 1 Defense: 2", skillLine(1));
		assertEquals(0, game.currentnum);
	}

	@Test
	void job7BuildsWeapons() throws Exception {
		start("Medium: 10x10", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		click(0, "Bazooka");
		assertEquals(3, ann.skills.getRange());
		click(1, "Tomahawk");
		assertEquals(2, bob.skills.getRange());
		// Ann's turn is skipped while her Bazooka is built, so Bob moves again.
		assertEquals(1, game.currentnum); // Ann is still building her Bazooka
		assertFalse(button(1, "Tomahawk").isEnabled());
		click(1, "Homing Missile");
		assertEquals(0, game.currentnum);
		assertFalse(button(0, "Bazooka").isEnabled());
		assertFalse(button(0, "Tomahawk").isEnabled());
		key(KeyEvent.VK_RIGHT);
		// Ann acts again at once, because Bob's turn is skipped while his missile is built.
		click(0, "Defense"); // Bob was still building his missile
		assertFalse(button(1, "Homing Missile").isEnabled());
		click(1, "Attack!");
		assertEquals("Please input x and y coordinates anywhere on the map!", Prompts.answer("OK", "1", "5"));
		assertEquals("<html>Player Bob<br>fired their missile!</html>", GameWindow.announce.getText()); // seed 42 tosses heads first
		assertEquals("Attack: 1 Defense: 1", skillLine(0));
		assertFalse(bob.holdsMissile);
		assertEquals(2, bob.skills.getRange());
	}

	@Test
	void job8AttacksTheEnemy() throws Exception {
		start("Small: 5x5", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_RIGHT); // Ann takes the flag at (2, 2)
		click(1, "Defense");
		click(0, "Attack!");
		Prompts.answer("OK", "3", "2");
		assertEquals("Attack: 1 Defense: 1", skillLine(1));
		assertEquals("<html>Player Ann<br>struck the enemy! Ouch!</html>", GameWindow.announce.getText());
		click(1, "Attack!");
		Prompts.answer("OK", "2", "2");
		assertEquals("(0, 2)", at(ann));
		assertFalse(ann.hasFlag());
		assertTrue(tile(2, 2).checkIfFlag());
		assertEquals("GrassFlag.png", look(2, 2));
		click(0, "Attack!");
		Prompts.answer("OK", "3", "2");
		assertEquals("You tried attacking out of range! Your opponent gets a free move!", Prompts.answer("OK"));
		assertEquals(1, game.currentnum);
		click(1, "Attack!");
		Prompts.answer("OK", "7", "7");
		assertEquals("Your coordinates were out of bounds!", Prompts.answer("OK"));
		assertEquals(1, game.currentnum);
		assertEquals("(3, 2)", at(bob));
	}

	@Test
	void job9BuildsAWall() throws Exception {
		start("Medium: 10x10", 60, 0, 999);
		click(0, "Wall");
		Prompts.answer("OK", "1", "5");
		assertEquals(TileType.WALL, tile(1, 5).getType());
		assertEquals("Wall.png", look(1, 5));
		assertEquals("<html>Player Ann<br>has built a Wall at (1, 5)</html>", GameWindow.announce.getText());
		click(1, "Mine");
		Prompts.answer("Down"); // a mine at (9, 6)
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_UP); // Bob at (9, 4), off his home
		// Bob stands at (9, 4), his home is (9, 5), the flag is at (5, 5), his mine at (9, 6) and
		// a wall at (2, 5); each is refused.
		String[][] refused = {{"9", "4"}, {"9", "5"}, {"5", "5"}, {"9", "6"}, {"2", "5"}}; // a player, a home, the flag, a mine, a wall
		for (String[] at : refused) {
			click(0, "Wall");
			Prompts.answer("OK", at);
			assertEquals("You tried to place a wall on something or someone you shouldn't. How inhumane!", Prompts.answer("OK"));
		}
		click(0, "Wall");
		Prompts.answer("OK", "10", "0");
		assertEquals("Your coordinates were out of bounds!", Prompts.answer("OK"));
		// The refused and out-of-bounds walls changed nothing, and Ann keeps the turn after each
		// one.
		assertEquals(TileType.GRASS, tile(9, 4).getType());
		assertEquals(0, game.currentnum);
		click(0, "Offense");
		click(1, "MineShield");
		click(0, "Wall");
		Prompts.answer("OK", "3", "5");
		assertEquals(TileType.WALL, tile(3, 5).getType());
		assertEquals(0, game.currentnum); // Bob is still building his MineShield
	}

	@Test
	void job10BreaksAWallWithASledgehammer() throws Exception {
		start("Medium: 10x10", 60, 0, 999);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_UP);
		click(0, "Sledgehammer");
		click(1, "Sledgehammer");
		assertEquals("<html>Player Bob<br>has a Hammer now!</html>", GameWindow.announce.getText());
		click(0, "Break Wall");
		// A null label closes the dialog; the announcement and the turn stay as they were.
		Prompts.answer(null); // closed without a choice
		assertEquals("<html>Player Bob<br>has a Hammer now!</html>", GameWindow.announce.getText());
		assertEquals(0, game.currentnum);
		click(0, "Break Wall");
		Prompts.answer("Right");
		assertEquals(TileType.GRASS, tile(2, 5).getType());
		assertEquals("Grass.png", look(2, 5));
		assertEquals("<html>Player Ann<br>has broken a wall at (2, 5)!</html>", GameWindow.announce.getText());
		click(1, "Break Wall");
		// With no wall beside Bob, breaking one is refused and the turn stays with him.
		assertEquals("No walls around you.", Prompts.answer("OK"));
		assertEquals(1, game.currentnum);
	}

	@Test
	void job11PlacesAMine() throws Exception {
		start("Small: 5x5", 60, 0, 999);
		Player bob = game.playerArr[1];
		click(0, "Mine");
		Prompts.answer("Right"); // at (1, 2), the only grass beside Ann, of strength 1
		assertEquals("<html>Player Ann<br>has placed a Mine somewhere..</html>", GameWindow.announce.getText());
		click(1, "Defense");
		click(0, "Mine");
		// A refused mine keeps the turn with Ann, so the loop below starts with her.
		assertEquals("No place to put mine.", Prompts.answer("OK"));
		// Ann raises her offense while Bob walks left from (4, 2) to (2, 2); the last step takes
		// him onto the mine at (1, 2).
		for (int i = 0; i < 2; i++) {
			click(0, "Offense");
			key(KeyEvent.VK_LEFT);
		}
		click(0, "Offense");
		key(KeyEvent.VK_LEFT); // onto the mine
		assertEquals("<html>Player Bob<br>hit a mine!</html>", GameWindow.announce.getText());
		assertEquals("(1, 2)", at(bob));
		// Bob's Defense was raised to 2 before he stepped on the mine, and it reads 1 afterwards.
		assertEquals("Attack: 1 Defense: 1", skillLine(1));
		assertFalse(tile(1, 2).checkIfMine());
	}

	@Test
	void job12MineShieldStopsOneMine() throws Exception {
		start("Small: 5x5", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		click(0, "MineShield");
		key(KeyEvent.VK_UP);
		assertEquals(1, game.currentnum); // Ann is still building
		key(KeyEvent.VK_DOWN);
		assertEquals(0, game.currentnum);
		assertFalse(button(0, "MineShield").isEnabled());
		// Plants a mine directly, with Bob's offense as its strength and his name as its owner,
		// without using the prompt.
		tile(1, 2).setMine(bob.skills.getOff()); // a mine of Bob's beside Ann's home
		tile(1, 2).setWhoMine(bob.getName());
		key(KeyEvent.VK_RIGHT);
		assertEquals("<html>Player Ann<br>was protected by their mine shield!</html>", GameWindow.announce.getText());
		assertEquals("(1, 2)", at(ann));
		assertEquals("Attack: 1 Defense: 1", skillLine(0));
		assertFalse(tile(1, 2).checkIfMine());
		assertFalse(ann.holdingMineShield);
	}

	// The rules that the jobs rest on

	@Test
	void minesSpareTheirOwnerAndLeaveTheSquareAsItLooked() throws Exception {
		start("Small: 5x5", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		// The mine is planted directly; Ann's step onto it leaves her at her home, the square
		// still shows grass, and the turn passes to Bob.
		tile(1, 2).setMine(bob.skills.getOff());
		tile(1, 2).setWhoMine(bob.getName());
		key(KeyEvent.VK_RIGHT); // from her home onto Bob's mine
		assertEquals("(0, 2)", at(ann));
		assertEquals("Grass.png", look(1, 2));
		assertEquals(1, game.currentnum);
		click(1, "Mine");
		Prompts.answer("Left");
		click(0, "Offense");
		// Bob's own mine at (3, 2) neither stops nor harms him, and it stays in place.
		key(KeyEvent.VK_LEFT); // onto his own mine
		assertEquals("(3, 2)", at(bob));
		assertEquals("<html>Player Bob<br>has moved to (3, 2)</html>", GameWindow.announce.getText());
		assertEquals("Attack: 1 Defense: 1", skillLine(1));
		assertTrue(tile(3, 2).checkIfMine());
	}

	@Test
	void noWinWithoutTheFlagOrOnOnesOwnHome() throws Exception {
		start("Small: 5x5", 60, 0, 999);
		Player ann = game.playerArr[0], bob = game.playerArr[1];
		// Sets the location directly to test checkWin alone: first without the flag, then holding
		// the flag while standing on her own home.
		ann.location = bob.getHome().getCoords();
		assertFalse(ann.checkWin(bob));
		ann.getFlag();
		ann.location = ann.getHome().getCoords();
		assertFalse(ann.checkWin(bob));
	}

	@Test
	void promptsOfferOnlyTheSquaresOnTheMap() throws Exception {
		Map medium = new Map(10, 42);
		MinePrompt mine = new MinePrompt(0, 0, medium);
		// At (0, 0) up and left are off the map and down is a wall, so only right is offered for a
		// mine.
		assertFalse(mine.UpMap.isEnabled() || mine.LeftMap.isEnabled() || mine.DownMap.isEnabled()); // off the map, and a wall
		assertTrue(mine.RightMap.isEnabled());
		mine = new MinePrompt(9, 9, medium);
		assertFalse(mine.DownMap.isEnabled() || mine.RightMap.isEnabled() || mine.UpMap.isEnabled());
		assertTrue(mine.LeftMap.isEnabled());
		medium.getTile(new Coordinate(8, 9)).setMine(1);
		// With the only free neighbour of (9, 9) mined, the prompt throws noMine instead of
		// opening.
		assertThrows(noMine.class, () -> new MinePrompt(9, 9, medium));

		sledgeHammerPrompt hammer = new sledgeHammerPrompt(0, 0, medium);
		assertFalse(hammer.UpMap.isEnabled() || hammer.LeftMap.isEnabled() || hammer.RightMap.isEnabled());
		// The hammer offers only squares holding a wall, so from (0, 0) only down is enabled.
		assertTrue(hammer.DownMap.isEnabled());
		hammer = new sledgeHammerPrompt(9, 9, medium);
		assertFalse(hammer.DownMap.isEnabled() || hammer.RightMap.isEnabled() || hammer.LeftMap.isEnabled());
		assertTrue(hammer.UpMap.isEnabled());
	}
}
