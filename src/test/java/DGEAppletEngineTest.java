/*
 * Drives DGEAppletEngine through BrowserPage and checks two outputs: the lines the page is told,
 * captured from standard output where JSObject prints each call, and the ticket the applet paints
 * into a 280 x 900 image. Each test reroutes System.out before it runs, then restores it and
 * closes the page afterwards. Ticket length is compared through the lowest row holding ink. Tests
 * that open the page with no arguments run the real print thread and poll the captured text until
 * the expected line arrives.
 */
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.oned.Code128Writer;

/**
 * The applet's jobs, run through DGEAppletEngine as BrowserPage joins it; what the page is told is
 * read from standard output.
 */
class DGEAppletEngineTest
{
	/**
	 * Of the purchase amounts only 10 and 10 are numbers, so the page is told a sum of 20.0; the
	 * two print-thread tests expect exactly that.
	 */
	static final String BUY = "{\"mode\":\"Buy\",\"brCd\":\"98765432101234\",\"ticketNumber\":\"98765432101234\","
			+ "\"purchaseAmt\":\"10,NA,10\",\"purchaseDate\":\"12-12-2026\",\"purchaseTime\":\"10:15:30\",\"noOfLines\":\"2\","
			+ "\"retailerName\":\"Corner Store\",\"currencySymbol\":\"USD\",\"orgName\":\"State Lottery\",\"gameName\":\"PickThree\","
			+ "\"betName\":\"Straight\",\"panelPrice\":\"10.0\",\"pickedNumbers\":\"1,2,3\",\"isQp\":true,\"reprintCount\":\"1\","
			+ "\"drawData\":[{\"drawDate\":\"12-12-2026\",\"drawTime\":\"18:00:00\"}],\"advMsg\":{}}";
	/**
	 * The TOP and BOTTOM advert lines make the slip longer, which the cancel test measures against
	 * a slip with no refund.
	 */
	static final String CANCEL = "{\"mode\":\"Cancel\",\"ticketNumber\":\"98765432101234\",\"purchaseAmt\":\"20\","
			+ "\"orgName\":\"State Lottery\",\"gameDispName\":\"Pick Three\",\"cancelTime\":\"12-12-2026 10:20:00\","
			+ "\"currencySymbol\":\"USD\",\"refundAmount\":\"20\",\"advMsg\":{\"TOP\":[\"Play responsibly\"],\"BOTTOM\":[\"Good luck!\"]}}";
	static final String PWT = "{\"mode\":\"PWT\",\"ticketNumber\":\"98765432101234\",\"purchaseAmt\":\"20\","
			+ "\"orgName\":\"State Lottery\",\"gameDispName\":\"Pick Three\",\"currencySymbol\":\"USD\",\"winningAmount\":\"500\"}";

	/**
	 * Kept so the real console can be restored after each test.
	 */
	private final PrintStream console = System.out;
	/**
	 * Collects everything printed during a test, including each JSObject call line.
	 */
	private final ByteArrayOutputStream told = new ByteArrayOutputStream();
	/**
	 * Every test must assign this, because closePage closes it unconditionally.
	 */
	private BrowserPage page;

	@BeforeEach
	void readWhatThePageIsTold()
	{
		// Autoflush lets lines printed on the print thread reach the buffer without an explicit
		// flush.
		System.setOut(new PrintStream(told, true));
	}

	@AfterEach
	void closePage()
	{
		System.setOut(console);
		page.close();
	}

	/** A page opened with login=yes runs no print thread: only the test paints and tells. */
	private DGEAppletEngine loginPageShowing(String response)
	{
		page = new BrowserPage("login=yes");
		page.applet.showStatus(response);
		return page.applet;
	}

	/**
	 * Answers a copy of the JSON with field replaced by a string value, or removed when value is
	 * null.
	 */
	private static String with(String response, String field, String value)
	{
		JsonObject json = JsonParser.parseString(response).getAsJsonObject();
		json.remove(field);
		if(value != null)
		{
			json.addProperty(field, value);
		}
		return json.toString();
	}

	/** Whitens the 280 x 900 image and answers a black pen on it. */
	private static Graphics2D whitened(BufferedImage image)
	{
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 280, 900);
		g.setColor(Color.BLACK);
		return g;
	}

	/** Paints the applet's response into a white 280 x 900 image. */
	private static BufferedImage painted(DGEAppletEngine applet)
	{
		BufferedImage image = new BufferedImage(280, 900, BufferedImage.TYPE_INT_RGB);
		applet.paint(whitened(image));
		return image;
	}

	private static boolean dark(BufferedImage image, int x, int y)
	{
		// Reads only the blue channel, which is enough on an image painted in black and white
		// only.
		return (image.getRGB(x, y) & 0xFF) < 128;
	}

	/** Waits up to 10 s for the page to be told line, then answers how often it was told. */
	private int timesTold(String line) throws InterruptedException
	{
		// Polls every 10 ms, 1000 times at most, about 10 s in all, then waits 200 ms more so any
		// repeated line would also be counted.
		for(int i = 0; i < 1000 && !told.toString().contains(line); i++)
		{
			Thread.sleep(10);
		}
		Thread.sleep(200);
		// Limit -1 keeps trailing empty pieces, so "aXbX" split on X gives 3 pieces and a count of
		// 2.
		return told.toString().split(Pattern.quote(line), -1).length - 1;
	}

	/** The lowest row with a dark pixel; -1 when nothing is drawn. */
	private static int lastInkRow(BufferedImage image)
	{
		// Scans upward from the bottom so the first dark pixel found is the lowest one.
		for(int y = image.getHeight() - 1; y >= 0; y--)
		{
			for(int x = 0; x < image.getWidth(); x++)
			{
				if(dark(image, x, y))
				{
					return y;
				}
			}
		}
		return -1;
	}

	@Test
	void loginTellsThePageTheMachineIdAndStartsNoPrintThread()
	{
		page = new BrowserPage("login=yes");
		// The MAC id is formatted by the same code the applet uses, so the two strings must match
		// exactly.
		assertTrue(told.toString().contains("checkMacId[" + new MachineApplet().init() + "]"), told.toString());
		assertNull(page.applet.mythread);
	}

	@Test
	void buyBuildsTheCode128BarcodeAndPaintsTheTicket()
	{
		DGEAppletEngine applet = loginPageShowing(BUY);
		boolean[] modules = new Code128Writer().encode("98765432101234");
		// One pixel per module, so the image width equals the module count.
		assertEquals(modules.length, applet.img.getWidth());
		for(int x = 0; x < modules.length; x++)
		{
			// Row 25 is the middle of the 50-pixel-high bars.
			assertEquals(modules[x], dark(applet.img, x, 25), "module " + x);
		}
		assertTrue(lastInkRow(painted(applet)) > 200);
	}

	@Test
	void reprintDrawsItsHeadingOnlyForAPositiveReprintCount()
	{
		int buy = lastInkRow(painted(loginPageShowing(BUY)));
		// Pages opened earlier in a test are closed by hand, since closePage closes only the last
		// one.
		page.close();
		String reprint = with(BUY, "mode", "Reprint");
		int reprinted = lastInkRow(painted(loginPageShowing(reprint)));
		page.close();
		// A reprintCount that is not a positive number draws no heading, so the ticket ends where
		// the buy does.
		assertEquals(buy, lastInkRow(painted(loginPageShowing(with(reprint, "reprintCount", "x")))));
		assertTrue(reprinted > buy, reprinted + " > " + buy);
	}

	@Test
	void cancelDrawsTheSlipWithAdsOnlyForARefund()
	{
		int withAds = lastInkRow(painted(loginPageShowing(CANCEL)));
		page.close();
		// A refund of "NULL" drops the adverts but still draws a slip.
		int withoutAds = lastInkRow(painted(loginPageShowing(with(CANCEL, "refundAmount", "NULL"))));
		assertTrue(withoutAds > 0 && withAds > withoutAds, withAds + " > " + withoutAds);
		page.applet.showStatus(with(CANCEL, "cancelTime", null));
		assertDoesNotThrow(() -> painted(page.applet));
	}

	@Test
	void pwtDrawsTheSlip()
	{
		int slipEnd = lastInkRow(painted(loginPageShowing(PWT)));
		assertTrue(slipEnd > 60, "slip ends at " + slipEnd);
	}

	@Test
	void notifyRPOSTellsTheTicketNumberAndThePurchaseAmountsSum()
	{
		DGEAppletEngine applet = loginPageShowing(with(BUY, "purchaseAmt", "10,NA,5"));
		assertFalse(applet.notifyRPOS("SUCCESS"));
		assertTrue(told.toString().contains("cancelTktAuto[98765432101234, 15.0, SUCCESS]"), told.toString());
	}

	@Test
	void printDrawsPageZeroScaledToThePageFormatAndNoOtherPage() throws Exception
	{
		DGEAppletEngine applet = loginPageShowing(BUY);
		BufferedImage full = painted(applet);
		PageFormat halfSize = new PageFormat();
		Paper paper = new Paper();
		// Paper half the image width scales the ticket by 0.5, so its last ink row roughly halves
		// and the right half stays white.
		paper.setSize(140, 1163);
		paper.setImageableArea(0, 0, 140, 1163);
		halfSize.setPaper(paper);
		BufferedImage page0 = new BufferedImage(280, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = whitened(page0);
		// Page 1 must report no page and draw nothing.
		assertEquals(Printable.NO_SUCH_PAGE, applet.print(g, halfSize, 1));
		assertEquals(-1, lastInkRow(page0));
		assertEquals(Printable.PAGE_EXISTS, applet.print(g, halfSize, 0));
		assertEquals(lastInkRow(full) / 2, lastInkRow(page0), 2);
		for(int y = 0; y < 900; y++)
		{
			for(int x = 140; x < 280; x++)
			{
				assertFalse(dark(page0, x, y), x + "," + y);
			}
		}
	}

	@Test
	void thePrintThreadPrintsABuyOnceAndTellsSuccess() throws Exception
	{
		page = new BrowserPage();
		page.applet.showStatus(BUY);
		// Waits until the print thread has finished the ticket and gone back to polling.
		page.awaitPrinted();
		assertEquals(1, timesTold("cancelTktAuto["));
		assertEquals(1, timesTold("cancelTktAuto[98765432101234, 20.0, SUCCESS]"), told.toString());
	}

	@Test
	void anErrorWhilePrintingIsToldFailOnceAndPrintingStops() throws Exception
	{
		page = new BrowserPage();
		// Without betName, printing fails; the page must be told FAIL once and the flag must be
		// cleared.
		page.applet.showStatus(with(BUY, "betName", null));
		assertEquals(1, timesTold("cancelTktAuto[98765432101234, 20.0, FAIL]"));
		assertFalse(page.applet.flag);
	}
}
