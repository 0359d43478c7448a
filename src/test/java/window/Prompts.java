package window;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The tests' one helper for the game's modal prompts, each of which blocks the thread that shows it.
 * An action runs on the event thread, as a click would; the test answers its prompts from its own thread.
 */
final class Prompts {

	/**
	 * It starts released, so an answer given before any press does not wait on an action.
	 */
	private static volatile CountDownLatch pending = new CountDownLatch(0);

	/** Runs the action on the event thread; returns when it is done or when it shows a prompt. */
	static void press(Runnable action) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// Set before the action is queued, so the wait watches this action.
		pending = done;
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} finally {
				// Released even when the action throws, such as on a refused exit; otherwise the
				// wait would time out.
				done.countDown();
			}
		});
		awaitPromptOrDone();
	}

	/**
	 * Waits for a prompt, types the texts into its fields in order and presses the button with that label,
	 * or closes the prompt where the label is null. Returns the prompt's message, or the text of its first label.
	 */
	static String answer(String button, String... texts) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		JDialog dialog;
		while ((dialog = showing()) == null) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no prompt showed");
			Thread.sleep(20);
		}
		JDialog prompt = dialog;
		String[] said = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			List<JOptionPane> panes = all(prompt, JOptionPane.class);
			// Option panes give their message. Other dialogs give their first label's text.
			said[0] = panes.isEmpty() ? all(prompt, JLabel.class).get(0).getText() : String.valueOf(panes.get(0).getMessage());
			List<JTextField> fields = all(prompt, JTextField.class);
			for (int i = 0; i < texts.length; i++)
				fields.get(i).setText(texts[i]);
			if (button == null) {
				// Acts as the close box would, with no choice made.
				prompt.dispatchEvent(new WindowEvent(prompt, WindowEvent.WINDOW_CLOSING));
				return;
			}
			for (AbstractButton b : all(prompt, AbstractButton.class)) {
				if (button.equals(b.getText().trim())) {
					b.doClick(0); // the prompts that listen for actions
					b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)); // and those that listen for clicks
					return;
				}
			}
			throw new AssertionError("no button " + button);
		});
		// The next call needs the action settled or its next prompt showing.
		awaitPromptOrDone();
		return said[0];
	}

	/** Every component of that type in the container, in the order they were added. */
	static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	private static JDialog showing() {
		JDialog found = null;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				found = (JDialog) w;
		return found;
	}

	private static void awaitPromptOrDone() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// Gives up after 10 s, checking every 20 ms.
		while (!pending.await(20, TimeUnit.MILLISECONDS) && showing() == null)
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the action neither ended nor showed a prompt");
	}
}
