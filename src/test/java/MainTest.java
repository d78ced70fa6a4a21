/*
 * Checks the opening screen, then that pressing CLOSE on the Instructions swaps it for the main
 * view with the default inputs, and that each panel paints without throwing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainTest extends ProgramTestBase {

	@Test
	public void closeSwitchesFromTheInstructionsToTheMainView() throws Exception {
		assertTrue(main.instructions.isVisible());
		assertFalse(main.view.isVisible());
		paint(main.instructions);

		press(main.instructions.bclose);
		assertFalse(main.instructions.isVisible());
		assertTrue(main.view.isVisible());
		assertEquals("50.0", main.input.tf1.getText());
		// The default 1 GHz in a line with epsilon_r 1 gives 3.0E8 / 1.0E9 = 0.3 m.
		assertEquals(0.3, state.wavelength, 1e-12);
		assertEquals(1, state.getStepNumber());
		paint(main.circuit);
		paint(main.input);
		paint(main.steps);
	}
}
