import java.awt.Font;
import java.awt.Graphics;

/**
 * Drawing helpers: arrows, and text written as a run of pieces from (x, y) at a given point size.
 * A subscript piece is smaller and lowered, a superscript piece smaller and raised; "IT" makes the
 * first piece italic, "SerIT" serif italic, and "Sym" pieces use the symbol font. Each text helper
 * leaves its last font set on g.
 */
public class MaestroG {

	/**
	 * When on, the text helpers draw two points larger.
	 */
	public static boolean useBiggerFont = false;

	// Piece kinds: n plain, i italic, f serif italic, y symbol, b subscript, p superscript.
	private static void run(Graphics g, int size, int x, int y, String kinds, String... pieces) {
		if (useBiggerFont)
			size += 2;
		for (int i = 0; i < pieces.length; i++) {
			char kind = kinds.charAt(i);
			boolean small = kind == 'b' || kind == 'p';
			Font font = kind == 'y' ? TheFonts.symbol12 : kind == 'f' ? TheFonts.serif11 : TheFonts.sanSerif12;
			int style = kind == 'i' || kind == 'f' ? Font.ITALIC : Font.PLAIN;
			g.setFont(font.deriveFont(style, small ? size*3/4f : size));
			int shift = kind == 'b' ? size/3 : kind == 'p' ? -size/2 : 0;
			g.drawString(pieces[i], x, y + shift);
			x += g.getFontMetrics().stringWidth(pieces[i]);
		}
	}

	public static void subscripter(String a, String sub, String b, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbn", a, sub, b);
	}

	public static void subscripterIT(String a, String sub, String b, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "ibn", a, sub, b);
	}

	public static void subscripterSerIT(String a, String sub, String b, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "fbn", a, sub, b);
	}

	public static void superscripter(String a, String sup, String b, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "npn", a, sup, b);
	}

	public static void subscripterSymFirst(String sym, String sub, String b, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "ybn", sym, sub, b);
	}

	public static void subscripterSymFirst2(String sym, String sub, String b, Graphics g, int size, int x, int y) {
		subscripterSymFirst(sym, sub, b, g, size, x, y);
	}

	public static void subscripterSS2(String a, String sub, String sym, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nby", a, sub, sym);
	}

	public static void subscripterSanSym2(String a, String sub, String b, String sym, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbny", a, sub, b, sym);
	}

	public static void subscripterSSSIT(String a, String sub, String b, String sym, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "ibny", a, sub, b, sym);
	}

	public static void subscripterSSSS(String a, String sub, String b, String sym, String c, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbnyn", a, sub, b, sym, c);
	}

	public static void subscripterSymMiddle2(String a, String sub, String b, String sym, String c, Graphics g, int size, int x, int y) {
		subscripterSSSS(a, sub, b, sym, c, g, size, x, y);
	}

	public static void subscripterSymMiddle2IT(String a, String sub, String b, String sym, String c, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "ibnyn", a, sub, b, sym, c);
	}

	public static void subSymsup(String a, String sub, String b, String sym, String c, String sup, String d, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbnynpn", a, sub, b, sym, c, sup, d);
	}

	public static void subSymsupIT(String a, String sub, String b, String sym, String c, String sup, String d, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "ibnynpn", a, sub, b, sym, c, sup, d);
	}

	public static void subsubsub(String a, String sub1, String b, String sub2, String c, String sub3, String d, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbnbnbn", a, sub1, b, sub2, c, sub3, d);
	}

	public static void subsubsubSymbol(String a, String sub1, String b, String sub2, String c, String sub3, String d, String sym, Graphics g, int size, int x, int y) {
		run(g, size, x, y, "nbnbnbny", a, sub1, b, sub2, c, sub3, d, sym);
	}

	/**
	 * An arrow whose tip is at (x, y), pointing up (5), down (6) or left (8).
	 */
	public static void drawArrow(int x, int y, int direction, Graphics g) {
		int dx = direction == 8 ? 1 : 0, dy = direction == 5 ? 1 : direction == 6 ? -1 : 0;
		g.drawLine(x, y, x + 20*dx, y + 20*dy);
		g.fillPolygon(new int[] {x, x + 8*dx + 4*dy, x + 8*dx - 4*dy},
		              new int[] {y, y + 8*dy + 4*dx, y + 8*dy - 4*dx}, 3);
	}

	/**
	 * A small filled tip pointing right, size pixels to each side of (x, y).
	 */
	public static void drawArrowtip(int x, int y, int size, Graphics g) {
		g.fillPolygon(new int[] {x - size, x + size, x - size}, new int[] {y - size, y, y + size}, 3);
	}
}
