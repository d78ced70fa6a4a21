import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;

import org.junit.After;

/**
 * Builds the program's window for each test, without showing it, and drives its components as a
 * user would, through the listeners the program registered on them.
 */
abstract class ProgramTestBase {
	final Main main = new Main();
	final StateVars state = main.state;

	@After
	public void close() {
		main.dispose();
	}

	static void press(Button button) {
		for (ActionListener l : button.getActionListeners())
			l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	static void choose(Checkbox box) {
		box.setState(true);
		for (ItemListener l : box.getItemListeners())
			l.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	}

	/** Types the line and load into the Input Panel and presses Update. */
	void update(String z0, String re, String im) {
		main.input.tf1.setText(z0);
		main.input.tf2_1.setText(re);
		main.input.tf2_2.setText(im);
		press(main.input.b1);
	}

	/** Presses a navigation button and waits until the buttons are on again (b3 is turned on last). */
	void step(Button button) throws InterruptedException {
		press(button);
		while (!main.control.b3.isEnabled())
			Thread.sleep(1);
	}

	/**
	 * Paints the component on the event thread, as the window would; fails on any exception it
	 * throws.
	 */
	static void paint(Component c) throws Exception {
		EventQueue.invokeAndWait(() -> c.paint(new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics()));
	}
}
