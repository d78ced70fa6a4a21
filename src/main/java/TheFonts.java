import java.awt.Font;

/**
 * The fonts the panels share. All are logical fonts, so every machine has them, and they show the
 * Greek letters and the infinity sign that the panels write as Unicode.
 */
public class TheFonts {
	public static final Font sanSerif10 = new Font("SansSerif", Font.PLAIN, 10);
	public static final Font sanSerif11 = new Font("SansSerif", Font.PLAIN, 11);
	public static final Font sanSerif12 = new Font("SansSerif", Font.PLAIN, 12);
	public static final Font sanSerif13 = new Font("SansSerif", Font.PLAIN, 13);
	public static final Font sanSerif14 = new Font("SansSerif", Font.PLAIN, 14);
	public static final Font sanSerif15 = new Font("SansSerif", Font.PLAIN, 15);
	public static final Font sanSerif18 = new Font("SansSerif", Font.PLAIN, 18);
	public static final Font serif11 = new Font("Serif", Font.PLAIN, 11);
	public static final Font serif14 = new Font("Serif", Font.PLAIN, 14);
	public static final Font serif15 = new Font("Serif", Font.PLAIN, 15);
	public static final Font symbol12 = new Font("Serif", Font.PLAIN, 12);
	public static final Font symbol15 = new Font("Serif", Font.PLAIN, 15);
	public static final Font bold11 = new Font("SansSerif", Font.BOLD, 11);
	public static final Font bold12 = new Font("SansSerif", Font.BOLD, 12);
	public static final Font bold16 = new Font("SansSerif", Font.BOLD, 16);
}
