/**
 * A complex number re + j im, with the arithmetic the stub solutions need.
 */
public class Complex {
	private final double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() { return re; }

	public double Imaginary() { return im; }

	public static double Real(Complex c) { return c.re; }

	public static double Imaginary(Complex c) { return c.im; }

	public Complex plus(Complex c) { return new Complex(re + c.re, im + c.im); }

	public Complex minus(Complex c) { return new Complex(re - c.re, im - c.im); }

	public Complex div(Complex c) {
		double d = c.re*c.re + c.im*c.im;
		return new Complex((re*c.re + im*c.im)/d, (im*c.re - re*c.im)/d);
	}

	public double abs() { return Math.hypot(re, im); }

	/**
	 * Writes "a + j b", or "a - j |b|" for a negative imaginary part, both parts rounded to the
	 * given places. Form 0, the rectangular form, is the only one there is.
	 */
	public String toString(int form, int places) {
		double r = MaestroA.rounder(re, places), i = MaestroA.rounder(im, places);
		return i < 0 ? r + " - j " + Math.abs(i) : r + " + j " + i;
	}
}
