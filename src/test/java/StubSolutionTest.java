/*
 * Checks the stub solutions that Update works out, pressing the program's own buttons and
 * checkboxes, against hand-worked values, and the way Update treats text that is out of range or
 * doesn't parse.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StubSolutionTest extends ProgramTestBase {
	@Test
	public void updateWorksOutBothSolutionsAndGoesBackToStart() throws InterruptedException {
		state.sleeptime = 0;
		// Moving to step 2 first shows that Update puts the walkthrough back to step 1.
		step(main.control.b2);
		update("50", "60", "-80");

		assertEquals(1, state.getStepNumber());
		// Here zL = 1.2 - j 1.6, so gammaL = 0.4054 - j 0.4324, rho = 0.5928 and theta = -0.8176;
		// phi = acos(-rho) = 2.2054 gives 0.1104 and -0.2406, which wraps to 0.2594.
		assertEquals(0.1104, state.dd1, 1e-4);
		assertEquals(0.2594, state.dd2, 1e-4);
		assertEquals(-1.472, state.BBs1norm, 1e-3);
		assertEquals(1.472, state.BBs2norm, 1e-3);
		assertEquals(-0.02944, state.BBs1, 1e-5);
		// For a shorted stub, atan2(-1, -1.472) / 2 pi = -0.4050, which wraps to 0.0950.
		assertEquals(0.0950, state.LL1, 1e-4);
		assertEquals(0.4050, state.LL2, 1e-4);
		assertEquals(0.03312, state.d1_meters, 1e-5);
		assertEquals(state.LL2 * 0.3, state.L2_meters, 1e-12);
		assertEquals(state.dd2, state.stub2.getPosition(), 0);
		assertEquals(state.LL1, state.stub1.getLength(), 0);
	}

	@Test
	public void openAndShortedStubsCancelTheSameSusceptance() {
		// A real load of 30 on a 75 ohm line has gamma = -0.4286, so theta = pi.
		update("75", "30", "0");
		assertEquals(0.0898, state.dd1, 1e-4);
		assertEquals(0.9487, state.BBs1norm, 1e-4);
		assertEquals(0.3708, state.LL1, 1e-4);
		assertEquals(0.1292, state.LL2, 1e-4);

		choose(main.input.ch1);
		assertTrue(state.IsOpen && state.stub1.isOpen() && state.stub2.isOpen());
		// an open stub has y = j tan(2 pi l)
		assertEquals(state.BBs1norm, Math.tan(2 * Math.PI * state.LL1), 1e-9);
		assertEquals(state.BBs2norm, Math.tan(2 * Math.PI * state.LL2), 1e-9);
		assertEquals(state.LL1, state.stub1.getLength(), 0);

		choose(main.input.ch2);
		assertFalse(state.stub1.isOpen());
		// Going back to shorted stubs gives the first lengths again.
		assertEquals(0.3708, state.LL1, 1e-4);
	}

	@Test
	public void zeroFrequencyGivesAnInfiniteWavelength() throws Exception {
		main.input.tf_freq.setText("0");
		update("50", "60", "-80");
		// At zero frequency 3.0E8 / 0 is infinite, so each length in meters is too, while dd1, in
		// wavelengths, doesn't change.
		assertTrue(Double.isInfinite(state.wavelength));
		assertTrue(Double.isInfinite(state.d1_meters));
		assertEquals(0.1104, state.dd1, 1e-4);
		state.setStepNumber(9);
		paint(main.circuit);
		paint(main.steps);
	}

	@Test
	public void updateCorrectsOutOfRangeInputs() {
		main.input.tf_freq.setText("-1");
		main.input.tf_eps.setText("0.5");
		// Each value that is out of range comes back as the one checked below, and the text field
		// shows it.
		update("-5", "-3", "20");
		assertEquals(50, state.getZ0(), 0);
		assertEquals("50.0", main.input.tf1.getText());
		assertEquals(100, state.getZL().Real(), 0);
		assertEquals(20, state.getZL().Imaginary(), 0);
		assertEquals("100.0", main.input.tf2_1.getText());
		assertEquals(0, state.frequency, 0);
		assertEquals("0.0", main.input.tf_freq.getText());
		assertEquals(1, state.epsilon_r, 0);
		assertEquals("1.0", main.input.tf_eps.getText());
	}

	@Test
	public void updateKeepsTheValueInUseForTextThatDoesNotParse() {
		state.setStepNumber(3);
		main.input.tf4.setText("20.5");
		// The unparsable real part leaves 100 from the starting load, and Update still returns the
		// walkthrough to step 1.
		update("75", "abc", "-80");
		assertEquals(75, state.getZ0(), 0);
		assertEquals(100, state.getZL().Real(), 0);
		assertEquals(-80, state.getZL().Imaginary(), 0);
		assertEquals("100.0", main.input.tf2_1.getText());
		assertEquals(1, state.getStepNumber());
	}
}
