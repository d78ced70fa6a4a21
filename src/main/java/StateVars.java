import java.awt.Font;

/**
 * The one state every panel reads: the line, the load, the stub termination, the display choices,
 * the walkthrough's step and the two stub solutions, which compute() works out from the rest.
 */
public class StateVars {
	private double Z0 = 50;
	private Complex ZL = new Complex(100, 50);
	public double frequency = 1.0E9, epsilon_r = 1.0;
	/** In meters; infinite at zero frequency. */
	public double wavelength;
	/** Delay between frames of the arrows' travel, in milliseconds. */
	public int sleeptime = 100;
	public boolean IsOpen = false, paintZ = false, trace = true;
	private int stepNumber = 1;
	/** The reference arrows' position in wavelengths from the load; outside 0..1 hides them. */
	public double xpos = -1;
	public Stub stub1 = new Stub(), stub2 = new Stub();
	public Font ttfFont = TheFonts.sanSerif12, italicFont = TheFonts.sanSerif12.deriveFont(Font.ITALIC);
	/** Stub positions and lengths in wavelengths, stub susceptances in siemens and normalized. */
	public double dd1, dd2, LL1, LL2, BBs1, BBs2, BBs1norm, BBs2norm;
	public double d1_meters, d2_meters, L1_meters, L2_meters;

	public StateVars() {
		compute();
	}

	public double getZ0() { return Z0; }

	public void setZ0(double Z0) { this.Z0 = Z0; }

	public Complex getZL() { return ZL; }

	public void setZL(double re, double im) { ZL = new Complex(re, im); }

	/** The load admittance 1/ZL in siemens. */
	public Complex getYL() { return new Complex(1, 0).div(ZL); }

	public int getSleep() { return sleeptime; }

	public void setSleep(int sleeptime) { this.sleeptime = sleeptime; }

	public void setPaintZ(boolean paintZ) { this.paintZ = paintZ; }

	public void setTrace(boolean trace) { this.trace = trace; }

	public int getStepNumber() { return stepNumber; }

	public void setStepNumber(int stepNumber) { this.stepNumber = stepNumber; }

	/** Makes both stubs open or shorted and works their lengths out again. */
	public void setOpen(boolean open) {
		IsOpen = open;
		stub1.setOpen(open);
		stub2.setOpen(open);
		compute();
	}

	/**
	 * Finds the two places within half a wavelength from the load where the normalized line
	 * admittance is 1 + j b, dd1 the nearer, and the stubs that cancel b there.
	 */
	public void compute() {
		wavelength = 3.0E8 / (frequency * Math.sqrt(epsilon_r));
		Complex one = new Complex(1, 0), zL = new Complex(ZL.Real() / Z0, ZL.Imaginary() / Z0);
		Complex gammaL = zL.minus(one).div(zL.plus(one));
		double rho = gammaL.abs(), theta = Math.atan2(gammaL.Imaginary(), gammaL.Real());
		// Toward the generator the reflection coefficient turns by -4 pi d; it meets the g = 1
		// circle, cos(angle) = -rho, at the angles +phi and -phi.
		double phi = Math.acos(-rho);
		double da = wrap((theta - phi) / (4*Math.PI)), db = wrap((theta + phi) / (4*Math.PI));
		dd1 = Math.min(da, db);
		dd2 = Math.max(da, db);
		BBs1norm = -lineSusceptance(rho, theta, dd1);
		BBs2norm = -lineSusceptance(rho, theta, dd2);
		BBs1 = BBs1norm / Z0;
		BBs2 = BBs2norm / Z0;
		LL1 = stubLength(BBs1norm);
		LL2 = stubLength(BBs2norm);
		d1_meters = dd1 * wavelength;
		d2_meters = dd2 * wavelength;
		L1_meters = LL1 * wavelength;
		L2_meters = LL2 * wavelength;
		stub1.set(dd1, LL1);
		stub2.set(dd2, LL2);
	}

	/** The imaginary part of y = (1 - gamma) / (1 + gamma) at d wavelengths from the load. */
	private static double lineSusceptance(double rho, double theta, double d) {
		double angle = theta - 4*Math.PI*d;
		Complex one = new Complex(1, 0), gamma = new Complex(rho*Math.cos(angle), rho*Math.sin(angle));
		return one.minus(gamma).div(one.plus(gamma)).Imaginary();
	}

	/** A shorted stub has y = -j cot(2 pi l), an open one y = j tan(2 pi l). */
	private double stubLength(double b) {
		return wrap((IsOpen ? Math.atan(b) : Math.atan2(-1, b)) / (2*Math.PI));
	}

	/** Brings a length in wavelengths into 0 <= l < 0.5. */
	private static double wrap(double l) {
		return l - 0.5*Math.floor(2*l);
	}
}
