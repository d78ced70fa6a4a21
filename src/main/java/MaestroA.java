import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers for the displayed values.
 */
public class MaestroA {

	/**
	 * Rounds value half up to the given number of decimal places. NaN and infinities come back
	 * unchanged.
	 */
	public static double rounder(double value, int places) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return value;
		return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
	}
}
