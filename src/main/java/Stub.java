/**
 * One stub: its position on the line and its length, both in wavelengths (position 0 is the
 * load), whether it is open or shorted, and whether the circuit shows it.
 */
public class Stub {
	private double position, length;
	private boolean open, enable;

	public double getPosition() { return position; }

	public double getLength() { return length; }

	public boolean isOpen() { return open; }

	public boolean isEnable() { return enable; }

	public void set(double position, double length) {
		this.position = position;
		this.length = length;
	}

	public void setOpen(boolean open) { this.open = open; }

	public void setEnable(boolean enable) { this.enable = enable; }
}
