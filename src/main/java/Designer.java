import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's text drawing on MIDP's Font: plain lines, text wrapped in a box, and text held as
 * font indices (bytes into CHARS). color picks one of the text colours in COLORS.
 */
class Designer {
	static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	static final int[] COLORS = {0xFFFFFF, 0xFFFF00, 0xFF8040, 0xE0E0E0, 0x80FF80, 0xC0FFFF};
	// Font indices: printable ASCII from 32, then the Vietnamese letters.
	static final String CHARS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
			+ "àáảãạăằắẳẵặâầấẩẫậèéẻẽẹêềếểễệìíỉĩịòóỏõọôồốổỗộơờớởỡợùúủũụưừứửữựỳýỷỹỵđ"
			+ "ÀÁẢÃẠĂẰẮẲẴẶÂẦẤẨẪẬÈÉẺẼẸÊỀẾỂỄỆÌÍỈĨỊÒÓỎÕỌÔỒỐỔỖỘƠỜỚỞỠỢÙÚỦŨỤƯỪỨỬỮỰỲÝỶỸỴĐ";

	/** One line of s from begin up to end (an end past the length means to its end). */
	public static void drawString(Graphics g, String s, int begin, int end, int color, int x, int y) {
		end = Math.min(end, s.length());
		if (begin >= end)
			return;
		g.setFont(FONT);
		g.setColor(COLORS[color]);
		g.drawSubstring(s, begin, end - begin, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void drawString(Graphics g, byte[] b, int begin, int end, int color, int x, int y) {
		drawString(g, toString(b), begin, end, color, x, y);
	}

	/** s[begin,end) wrapped in the box x, y, w, h; align 0 left, 1 centred. */
	public static void drawString(Graphics g, String s, int begin, int end, byte align, boolean b1, boolean b2, int color, int x, int y, int w, int h) {
		drawString(g, s, begin, end, begin, end, align, b1, b2, color, x, y, w, h);
	}

	/** Lays s[begin,end) out in the box as one wrapped whole and shows its characters from..to. */
	public static void drawString(Graphics g, String s, int begin, int end, int from, int to, byte align, boolean b1, boolean b2, int color, int x, int y, int w, int h) {
		end = Math.min(end, s.length());
		to = Math.min(to, end);
		g.setFont(FONT);
		g.setColor(COLORS[color]);
		int start = begin;
		while (start < end) {
			int stop = lineEnd(s, start, end, w);
			int lineX = x;
			if (align == 1)
				lineX += (w - FONT.substringWidth(s, start, stop - start)) / 2;
			int a = Math.max(start, from);
			int e = Math.min(stop, to);
			if (a < e)
				g.drawSubstring(s, a, e - a, lineX + FONT.substringWidth(s, start, a - start), y, Graphics.TOP | Graphics.LEFT);
			y += FONT.getHeight();
			start = stop;
			while (start < end && s.charAt(start) == ' ')
				start++;
		}
	}

	// End of the line that starts at start: the last space that keeps it within w, else the
	// last character that fits.
	private static int lineEnd(String s, int start, int end, int w) {
		int stop = start + 1;
		int space = -1;
		while (stop < end && FONT.substringWidth(s, start, stop + 1 - start) <= w) {
			stop++;
			if (s.charAt(stop - 1) == ' ')
				space = stop;
		}
		if (stop < end && space > start)
			return space;
		return stop;
	}

	/** Fills b with the font indices of s, as far as both go. */
	public static void toBytesIndex(String s, byte[] b) {
		for (int i = 0; i < b.length && i < s.length(); i++) {
			int index = CHARS.indexOf(s.charAt(i));
			b[i] = (byte) (index < 0 ? CHARS.indexOf('?') : index);
		}
	}

	/** Width in pixels of len font indices from off. */
	public static int getStringWidth(byte[] b, int off, int len) {
		return FONT.stringWidth(toString(b).substring(off, off + len));
	}

	private static String toString(byte[] b) {
		StringBuffer sb = new StringBuffer(b.length);
		for (int i = 0; i < b.length; i++)
			sb.append(CHARS.charAt(b[i] & 0xFF));
		return sb.toString();
	}

	/** The image scaled by scale, nearest pixel; callers pass mode 0. */
	public static Image resizeImage(Image src, float scale, int mode) {
		int w = src.getWidth();
		int h = src.getHeight();
		int nw = (int) (w * scale);
		int nh = (int) (h * scale);
		int[] in = new int[w * h];
		src.getRGB(in, 0, w, 0, 0, w, h);
		int[] out = new int[nw * nh];
		for (int y = 0; y < nh; y++)
			for (int x = 0; x < nw; x++)
				out[y * nw + x] = in[(y * h / nh) * w + x * w / nw];
		return Image.createRGBImage(out, nw, nh, true);
	}
}
