/*
 * Drives the step buttons and checks that go() keeps the step between its ends, shows the stubs
 * and the arrows for each step, and that the arrows' travel keeps the buttons off.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WalkthroughTest extends ProgramTestBase {
	@Test(timeout = 20000)
	public void nextStepWalksTheNineStepsAndTheOthersReturn() throws Exception {
		state.sleeptime = 0;
		for (int n = 2; n <= 9; n++) {
			step(main.control.b2);
			assertEquals(n, state.getStepNumber());
			paint(main.steps);
			paint(main.circuit);
		}
		// Previous Step from 9 goes to 8; Start Over then goes back to 1.
		step(main.control.b1);
		assertEquals(8, state.getStepNumber());
		step(main.control.b3);
		assertEquals(1, state.getStepNumber());
	}

	@Test(timeout = 20000)
	public void stubsAndArrowsFollowTheStep() throws Exception {
		state.sleeptime = 0;
		String stubs = "", arrows = "";
		for (int n = 1; n <= 9; n++) {
			stubs += (state.stub1.isEnable() ? "1" : "-") + (state.stub2.isEnable() ? "2" : "-") + " ";
			arrows += state.xpos == state.dd1 ? "d1 " : state.xpos == state.dd2 ? "d2 " : state.xpos < 0 ? "-- " : "? ";
			step(main.control.b2);
		}
		// Each entry is read before Next Step is pressed, so entry n is what step n shows.
		assertEquals("-- -- -- -- 1- -- -- -2 12 ", stubs);
		assertEquals("-- -- -- d1 d1 -- d2 d2 -- ", arrows);
	}

	@Test(timeout = 20000)
	public void stepsStayWithinTheEndsAndAnUnmatchedLoadStopsAtStep4() throws Exception {
		state.sleeptime = 0;
		// At step 1, Previous Step is clamped to 1.
		step(main.control.b1);
		assertEquals(1, state.getStepNumber());
		state.setStepNumber(8);
		step(main.control.b2);
		step(main.control.b2);
		// The second Next Step at 9 returns early in go(), so the step stays 9.
		assertEquals(9, state.getStepNumber());

		update("50", "0", "50");
		state.sleeptime = 0;
		for (int n = 0; n < 5; n++)
			step(main.control.b2);
		// With a zero real part the last step is 4, so five presses from 1 reach 4 and stop there.
		assertEquals(4, state.getStepNumber());
		press(main.control.b2);
		// No travel is started at the last step, so the buttons stay on without waiting.
		assertTrue(main.control.b2.isEnabled());
		paint(main.steps);
	}

	@Test(timeout = 20000)
	public void theArrowsTravelAtTheSliderPaceWithTheButtonsOff() throws InterruptedException {
		state.setStepNumber(3);
		state.sleeptime = 20;
		long start = System.currentTimeMillis();
		press(main.control.b2);
		assertFalse(main.control.b1.isEnabled() || main.control.b2.isEnabled() || main.control.b3.isEnabled());
		// xpos stays -1 from step 3 until the thread's first frame sets 0.
		while (state.xpos < 0)
			Thread.sleep(1);
		assertTrue(state.xpos < state.dd1);
		while (!main.control.b3.isEnabled())
			Thread.sleep(1);
		// 0.1988 wavelengths in steps of 0.005 are 40 frames of 20 ms
		assertTrue(System.currentTimeMillis() - start >= 40 * 20);
		// After the loop the thread sets xpos to dd1 exactly, not to the last frame's value.
		assertEquals(state.dd1, state.xpos, 0);
		assertTrue(main.control.b1.isEnabled() && main.control.b2.isEnabled());
	}
}
