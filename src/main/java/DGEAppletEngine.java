/*
 * Turns JSON ticket data handed in through showStatus into a printed slip: passDGEData parses it
 * into responseObject, builds a barcode image for Buy and Reprint modes and raises flag. The
 * thread that init starts runs printData, which polls flag and asks the PrinterJob to print. The
 * job's print callback scales the page and calls paint, which picks a layout method by the mode
 * member. Each layout draws row by row through drawFormattedString, which shares the prevyAxis and
 * height cursor and the Graphics stored by setGraphics, so setXY and setGraphics must run before
 * any layout. The print outcome goes back to the page through notifyRPOS, whose Boolean reply
 * decides whether flag stays raised for another attempt; when the login parameter is yes, init
 * only passes a machine id to the page instead.
 */
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.applet.Applet;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.font.LineMetrics;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintService;

import netscape.javascript.JSObject;

/**
 * Acts both as the Printable handed to the PrinterJob and as the Runnable of the print thread, so
 * painting, printing and polling all share this instance's fields.
 */
public class DGEAppletEngine extends Applet implements Printable,Runnable
{
	/**
	 * Last object parsed by passDGEData; paint, the layout methods and notifyRPOS all read it, and
	 * while it is null paint draws nothing.
	 */
	private JsonObject responseObject=null;
	private static final long serialVersionUID = 1L;
	/**
	 * Separator rows drawn centred; like any text, drawFormattedString splits one over several
	 * rows if it is wider than the applet width less 12.
	 */
	private static final String STAR_LINE_45="*********************************************";
	private static final String DASH_LINE_52="----------------------------------------------------";
	private static final String DASH_LINE_42="------------------------------------------";
	public double abc = 0;
	Applet app;
	/**
	 * Width used for centring and wrapping; each layout method refreshes it from getWidth before
	 * drawing its first row.
	 */
	int appletWidth = 0;
	/**
	 * Handoff to the print thread: true asks printData to print the current ticket. It is
	 * volatile, and passDGEData writes it last, so once the poll loop sees true it also sees the
	 * image and object set before it.
	 */
	volatile boolean flag = false;
	private FontMetrics fm;
	private Graphics g;
	/**
	 * Pending vertical advance added to prevyAxis before the next row is drawn.
	 * drawFormattedString sets it to the last row's line height plus its offset, or to 0 after a
	 * LEFTALONGRIGHT row; the layout methods also adjust it by hand to tighten or open gaps.
	 */
	int height = 0;
	/**
	 * Barcode image built by passDGEData in Buy and Reprint mode; the purchase and reprint layouts
	 * copy it, so it must be set before they run.
	 */
	BufferedImage img;
	/**
	 * Identity of the print thread; printData loops only while this field refers to the running
	 * thread, so setting it to null ends the loop.
	 */
	volatile Thread mythread= null;
	/**
	 * Vertical cursor: the y of the row most recently completed; setXY puts it back to 10.
	 */
	private int prevyAxis = 10;	
	/**
	 * Bounds of the last string measured by drawFormattedString.
	 */
	Rectangle2D rect = null;
	/**
	 * Raw text last given to showStatus.
	 */
	String data;
	
	
	public enum GameNameEnum
	{
		TwelveByTwentyFour,OneByTwelve, PickThree, PickFour, KenoSix
	}
	public static void main(String[] args)
	{
		
	}
	public DGEAppletEngine()
	{
		img=null;		
	}
	public void destroy()
	{
		// Clearing mythread makes printData's loop test fail on its next pass, so the print thread
		// returns; a sleep or a print already under way is not interrupted.
		mythread = null;
	}
	
	/**
	 * Overrides Applet.showStatus and uses it as the data entry point: status must be a JSON
	 * object with a mode member, as passDGEData requires, and nothing is passed on to the
	 * browser's status bar.
	 */
	public void showStatus(String status)
	{
		data = status;
		System.out.println("Show Status()");
		System.out.println(data);
		passDGEData(data);
		
	}
	
	/**
	 * LEFTALONGRIGHT draws at the left margin like LEFTMARGIN but keeps the cursor on the same
	 * row, so the following call, usually RIGHTMARGIN, puts its text on that row.
	 */
	public enum Alignment
	{
		CENTERED,
		LEFTALONGRIGHT,
		LEFTMARGIN,
		RIGHTMARGIN
	}
	


/**
 * Draws one row at y = prevyAxis + height + relativeHeight, then moves the cursor. sideWaysMargin
 * is the x for left rows and the gap from the right edge for right rows; centred and wrapped text
 * ignore it. relativeHeight shifts this row and is also added to the advance left for the next
 * one, so a -5 row pulls the following row up as well.
 */
private void drawFormattedString(String text, Font font, int sideWaysMargin, int relativeHeight,Alignment alignment) 
{	
	g.setFont(font);	
	fm = g.getFontMetrics();
	rect = fm.getStringBounds(text, g);
	// Fixed slack used only in the fit test and the wrapped chunk position, independent of
	// sideWaysMargin.
	int sideMargin = 12;	
	
	// Text wider than the applet is split into equal chunks, each drawn centred on its own line
	if(appletWidth - rect.getWidth() - sideMargin < 0)
	{		
		// Chunk count is the ceiling of (width + 12) / appletWidth: a 500-wide string in a
		// 200-wide applet gives 512 / 200 = 2 with remainder 112, so 3 chunks.
		int divFctr = ((int)rect.getWidth()+sideMargin)/appletWidth;		
		
		if(((int)rect.getWidth()+sideMargin) % appletWidth > 0)
		{
			divFctr++;			
		}
		int strLen = text.length();
		// Chunks are cut by character count, not by measured width.
		int brkFctr = strLen/divFctr;
		int chunkStart = 0;
		int chunkEnd =0;
		Rectangle2D rect2 = null;
		String drawStr = null;		
		
			// With 91 characters and 3 chunks brkFctr is 30, and the loop yields the ranges 0-31,
			// 31-61 and 61-91, the first chunk taking the remainder.
			for(int i = divFctr;i>0;i--)
			{				
				if(i != divFctr)
				{
					// Only the first chunk starts at 0; each later start, strLen - i*brkFctr,
					// equals the previous chunk's end.
					chunkStart = strLen - i*brkFctr;
				}
				chunkEnd = (strLen-(i-1)*brkFctr);
				drawStr = text.substring(chunkStart, chunkEnd);
				rect2 = fm.getStringBounds(drawStr, g);
				// Chunk x is (appletWidth - chunkWidth + 12) / 2, centred and shifted right by
				// half the margin; whatever the alignment, each chunk steps down by the current
				// height, the advance left by the previous row.
				g.drawString(drawStr,(int)(appletWidth-rect2.getWidth()+sideMargin)/2,prevyAxis+height+relativeHeight);
				prevyAxis+=height;
			}
				// Takes back the last step, because the common tail below adds height once more.
				prevyAxis-=height;
	}		
	else
		{
	switch(alignment)
	{
		case CENTERED:
			g.drawString(text,(int)(appletWidth-rect.getWidth())/2,prevyAxis+height+relativeHeight);
			break;
			
		// Falls through to LEFTMARGIN; only the cursor update below differs.
		case LEFTALONGRIGHT:
	
		case LEFTMARGIN:
			g.drawString(text,sideWaysMargin,prevyAxis+height+relativeHeight);
			break;
			
		case RIGHTMARGIN:
			// The text's right edge sits sideWaysMargin in from the applet's right edge.
			g.drawString(text,(int)(appletWidth-rect.getWidth()-sideWaysMargin),prevyAxis+height+relativeHeight);
			break;
			
		default:break;
	}	
	}
	
	
		if(alignment != Alignment.LEFTALONGRIGHT)
		{
			
			prevyAxis+=height;
			LineMetrics metrics = fm.getLineMetrics(text,g);
			// Next advance is this font's line height (ascent plus descent plus leading) plus
			// relativeHeight: a 12-high line drawn with relativeHeight 5 leaves height 17.
			height =(int)metrics.getHeight()+relativeHeight;	
		}
		else
		{
			prevyAxis+=height;
			// prevyAxis still moves by the old height, but with height 0 the next call draws on
			// the same baseline when it passes the same relativeHeight.
			height = 0;
		}
}

/**
 * login equal to yes, in any case, makes this instance only report the machine id to the page; any
 * other value, or none, starts the print thread instead. Printing happens only on that thread.
 */
public void init()
{
	System.out.println("In Init Applet DGE method....");
	MachineApplet macApp =new MachineApplet();
	String login = getParameter("login");
				if("yes".equalsIgnoreCase(login))
				{	
					String macId =macApp.init();
					notifyMacId(macId);
				}
				else
				{
					// The thread runs this object's run, which is printData.
					mythread = new Thread(this);
					mythread.start();
				}			
}

/**
 * Calls the page's JavaScript function checkMacId, through the window object of the page holding
 * this applet, with the id as its only argument.
 */
public void notifyMacId(String macId)
{
	System.out.println("In notifyMacId(macId) method....");
	Object obj[] = new Object[1];
	obj[0]= macId;
	System.out.println("**macId:**"+ macId+"**");
	JSObject jsOb = JSObject.getWindow(this);
	jsOb.call("checkMacId",obj);
}


/**
 * Synchronized with passDGEData so a new responseObject cannot be swapped in halfway through a
 * layout. It resets the cursor and stores g before dispatching, because every layout draws through
 * that shared state. Only Buy is matched ignoring case; the other modes must match exactly, and
 * any other mode draws nothing.
 */
public synchronized void paint(Graphics g)
{
	System.out.println("In paint() method....");
	System.out.println(data);
	if(responseObject!= null)
	{
		setXY();
		setGraphics(g);
		String mode = responseObject.get("mode").getAsString();
		if("Buy".equalsIgnoreCase(mode))
		{
			prepareDGETicket();
		}
		else if("Cancel".equals(mode))
		{
			prepareDGECancel();
		}
		else if("PWT".equals(mode))
		{
			prepareDGEPWT();
		}
		else if("Reprint".equals(mode))
		{
		    prepareDGEReprint();
		}
	}
			
}

/**
 * Parses the JSON and prepares what the print thread needs; each recognised mode ends by setting
 * flag, while an unknown mode stores the object and leaves flag as it was. Text that does not
 * parse leaves responseObject unchanged; an object without mode is stored and then throws at the
 * mode lookup.
 */
private synchronized void passDGEData(String data)
{
	System.out.println("In passDGE() method!!!");
	System.out.println(data);
	responseObject = new JsonParser().parse(data).getAsJsonObject();
	
	if("Buy".equalsIgnoreCase(responseObject.get("mode").getAsString()))
	{
		System.out.println("Buy Mode");
		Linear linear = new Linear();
		app = getAppletContext().getApplet("DGEAppletEngine");	
		// brCd holds the barcode text and is required in Buy and Reprint mode.
		linear.barcode = responseObject.get("brCd").getAsString();
		
		// The first paint goes to a throwaway 100x100 image. The second image is sized from
		// linear.getSize() read after it, so keep this order.
		BufferedImage sizingImage = new BufferedImage(100, 100, BufferedImage.TYPE_BYTE_INDEXED);
        Graphics2D sizingGraphics = sizingImage.createGraphics();
        linear.paint(sizingGraphics);
        linear.invalidate();
        sizingGraphics.dispose();
		
        BufferedImage barcodeImage = new BufferedImage(linear.getSize().width,linear.getSize().height, BufferedImage.TYPE_BYTE_INDEXED);
        Graphics2D barcodeGraphics = barcodeImage.createGraphics();
        linear.paint(barcodeGraphics);
        barcodeGraphics.dispose();
        // img is assigned before the volatile write to flag, so once the print thread reads flag
        // as true it also sees this image.
        img =barcodeImage;
        flag = true;
        
	}
	else if("PWT".equalsIgnoreCase(responseObject.get("mode").getAsString()))
	{
		   // PWT and Cancel slips draw no barcode, so img keeps whatever the last Buy or Reprint
		   // built.
		   flag = true;
	}
	else if("Cancel".equalsIgnoreCase(responseObject.get("mode").getAsString()))
	{
		   flag = true;
	}
	else if("Reprint".equalsIgnoreCase(responseObject.get("mode").getAsString()))
	{
		Linear linear = new Linear();
		app = getAppletContext().getApplet("DGEAppletEngine");	
		linear.barcode = responseObject.get("brCd").getAsString();
		// Same two-pass sizing as the Buy branch: paint into a 100x100 scratch image, then size
		// the real image from getSize.
		BufferedImage sizingImage = new BufferedImage(100, 100, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics2D sizingGraphics = sizingImage.createGraphics();
		linear.paint(sizingGraphics);
		linear.invalidate();
		sizingGraphics.dispose();
		BufferedImage barcodeImage = new BufferedImage(linear.getSize().width,
		linear.getSize().height, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics2D barcodeGraphics = barcodeImage.createGraphics();
		linear.paint(barcodeGraphics);
		barcodeGraphics.dispose();
		img = barcodeImage;
		flag = true;
	}

}

/**
 * Lays out the cancellation slip. The body is one try block, so a missing key or bad value prints
 * a stack trace, leaves the slip partly drawn, and still returns normally to paint.
 */
public void prepareDGECancel()
{
	System.out.println("in prepareSLECancel() method...");
	try
	{
		appletWidth = getWidth();
		Font font = new Font("Arial", Font.PLAIN, 10);
		
		String orgName = responseObject.get("orgName").getAsString();
		String gameName = responseObject.get("gameDispName").getAsString();
		// cancelTime must hold two parts separated by a space: a value A B gives cancelDate A,
		// drawn on the left, and cancelTime B, drawn on the right; with no space the [1] lookup
		// throws.
		String cancelDate = responseObject.get("cancelTime").getAsString().split(" ")[0];
		String cancelTime = responseObject.get("cancelTime").getAsString().split(" ")[1];
		String ticketNum = responseObject.get("ticketNumber").getAsString();
		String currencySymbol = responseObject.get("currencySymbol").getAsString();
		String refundAmt = responseObject.get("refundAmount").getAsString();
		JsonObject advMsg= null; 
		JsonArray topAdvMsg= null; 
		JsonArray bottomAdvMsg= null; 
		// advMsg is expanded only when its JSON text is longer than 2 characters, which skips an
		// empty object {} or array []. TOP and BOTTOM are each optional arrays of message strings.
		if(responseObject.get("advMsg").toString().length()>2)
		{
			System.out.println(responseObject.get("advMsg"));
			 advMsg = responseObject.get("advMsg").getAsJsonObject();
			 if(advMsg.get("TOP")!=null){
			 topAdvMsg = advMsg.get("TOP").getAsJsonArray();
			 }
			 if(advMsg.get("BOTTOM")!=null){
			 bottomAdvMsg = advMsg.get("BOTTOM").getAsJsonArray();
			 }
		}
		double rfndAmt=0;
		 // A refundAmount of NULL in any case counts as 0; any other text must parse as a double,
		 // or the try block ends the slip here.
		 if(refundAmt!=null && !"NULL".equalsIgnoreCase(refundAmt)){
			  rfndAmt = Double.parseDouble(refundAmt);
		 }
		 // Advertising lines appear only for a positive refund; each top message is preceded by a
		 // dash row, and each bottom one is followed by one.
		 if(rfndAmt>0 && topAdvMsg!=null && topAdvMsg.size()>0)
		 {
			 for(JsonElement element : topAdvMsg)
		 	{
				drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
				drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
		 	}
		 }
		
		drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
		if(orgName!=null && gameName!=null)
		{
			Map<TextAttribute, Object> textAttributes = new HashMap<TextAttribute, Object>();
			
			// The header font is derived from the applet's own font with these attributes:
			// 24-point semi-condensed for the organisation name, then 15-point for the game.
			textAttributes.put(TextAttribute.WEIGHT, new Float(300));
			textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
			textAttributes.put(TextAttribute.SIZE, new Float(24));
			textAttributes.put(TextAttribute.WIDTH,TextAttribute.WIDTH_SEMI_CONDENSED);
			textAttributes.put(TextAttribute.JUSTIFICATION, 0.5F);	
			font = this.getFont().deriveFont(textAttributes);			
			// relativeHeight 5 lowers the name and adds 5 to the gap before the game name, which
			// then uses -15 to pull itself back up.
			drawFormattedString(orgName, font, 0, 5, Alignment.CENTERED);
			textAttributes.clear();			
			textAttributes.put(TextAttribute.WEIGHT, new Float(300));
			textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
			textAttributes.put(TextAttribute.SIZE, new Float(15));
			font = this.getFont().deriveFont(textAttributes);
			drawFormattedString(gameName, font, 0,-15, Alignment.CENTERED);
			textAttributes.clear();
			
			font = new Font("Arial", Font.PLAIN, 10);
			g.setFont(font);
			// Date at 15 from the left and time 15 from the right share one row; both use -5 so
			// their baselines match.
			drawFormattedString(cancelDate, font, 15, -5, Alignment.LEFTALONGRIGHT);
			drawFormattedString(cancelTime, font, 15, -5, Alignment.RIGHTMARGIN);
			drawFormattedString(DASH_LINE_52, font, 0, -5, Alignment.CENTERED);
		}	
		font = new Font("Arial", Font.PLAIN, 10);
		g.setFont(font);
		drawFormattedString("TicketNo: "+ticketNum, font, 0,0, Alignment.CENTERED);
		drawFormattedString("Ticket Has Been Cancelled.", font, 0,0 , Alignment.CENTERED);
		if(currencySymbol!=null){
			// Prints the raw refundAmount text rather than the parsed rfndAmt, followed by /-.
			drawFormattedString("Refund Amount:  "+currencySymbol+" "+refundAmt+"/-", font, 0,0, Alignment.CENTERED);
		}else{
			drawFormattedString("Refund Amount:  "+refundAmt+"/-", font, 0,0, Alignment.CENTERED);
		}
		drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
		
		if(rfndAmt>0 && bottomAdvMsg!=null && bottomAdvMsg.size()>0)
		 {
			 for(JsonElement element : bottomAdvMsg)
		 	{
				drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
				drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
		 	}
		 }	
		
		
	}catch(Exception e)
	{
		e.printStackTrace();
	}
}

/**
 * Lays out the prize-winning-ticket slip. Any missing field or malformed value is caught below, and
 * the slip is left partly drawn.
 */
private void prepareDGEPWT()
{
	System.out.println("In prepareSLEPWT() method....");
	try
	{
		appletWidth = getWidth();
		Font font = new Font("Arial", Font.PLAIN, 10);
		// Unlike the cancel slip, every header row here is drawn unconditionally and no
		// advertising messages are read.
		String orgName = responseObject.get("orgName").getAsString();
		String gameName = responseObject.get("gameDispName").getAsString();
		String ticketNum = responseObject.get("ticketNumber").getAsString();
		String currencySymbol = responseObject.get("currencySymbol").getAsString();
		String winningAmt = responseObject.get("winningAmount").getAsString();
		
		drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
		Map<TextAttribute, Object> textAttributes = new HashMap<TextAttribute, Object>();
		textAttributes.put(TextAttribute.WEIGHT, new Float(300));
		textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
		textAttributes.put(TextAttribute.SIZE, new Float(24));
		textAttributes.put(TextAttribute.WIDTH,TextAttribute.WIDTH_SEMI_CONDENSED);
		textAttributes.put(TextAttribute.JUSTIFICATION, 0.5F);	
		font = this.getFont().deriveFont(textAttributes);
		drawFormattedString(orgName, font, 0, 5, Alignment.CENTERED);
		// Drops width and justification but keeps weight and family, so the game name uses the
		// same family at 15 points without semi-condensing.
		textAttributes.remove(TextAttribute.WIDTH);
		textAttributes.remove(TextAttribute.JUSTIFICATION);
		textAttributes.put(TextAttribute.SIZE, new Float(15));
		font = this.getFont().deriveFont(textAttributes);
		drawFormattedString(gameName, font, 0,-15, Alignment.CENTERED);
		
		font = new Font("Arial", Font.PLAIN, 10);
		drawFormattedString("TicketNo: "+ticketNum, font, 0,0, Alignment.CENTERED);
		// Currency symbol and amount are concatenated as given: X and 50 give Winning Amount:  X
		// 50/-.
		drawFormattedString("Winning Amount:  "+currencySymbol+" "+winningAmt+"/-", font, 0,0, Alignment.CENTERED);
		drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
	}catch(Exception e)
	{
		e.printStackTrace();
	}
}

/**
 * Lays out the reprint slip, the same as prepareDGETicket plus a Re-Print at banner. There is no
 * try block, so a missing key or wrong JSON type throws out of paint.
 */
private void prepareDGEReprint() 
{
	System.out.println("In prepareDGEReprint() method....");
	// Copies the barcode built by passDGEData into a Toolkit image; the Reprint branch there sets
	// img before raising flag.
	Image newImage = Toolkit.getDefaultToolkit().createImage(img.getSource());
    Map<TextAttribute, Object> textAttributes = new HashMap<TextAttribute, Object>();
    
    String ticketNumber = responseObject.get("ticketNumber").getAsString();
	JsonArray draws = responseObject.get("drawData").getAsJsonArray();
	// Draw count is the number of drawData entries, not a field of the response.
	String noOfDraw = draws.size()+"";
	String totalPurchaseAmt = responseObject.get("purchaseAmt").getAsString();
	String purchaseDate = responseObject.get("purchaseDate").getAsString();
	String purchaseTime = responseObject.get("purchaseTime").getAsString();
	String noOfLines = responseObject.get("noOfLines").getAsString();
	String retailerName = responseObject.get("retailerName").getAsString();
	String reprintCount=responseObject.get("reprintCount").getAsString();
	String currencySymbol=responseObject.get("currencySymbol").getAsString();
	String orgName = responseObject.get("orgName").getAsString();
	String gameName = responseObject.get("gameName").getAsString();
	String betName = responseObject.get("betName").getAsString();
	String panelPrice= responseObject.get("panelPrice").getAsString();
	// unitPrice is read from the same panelPrice key, so the Unit Price and Panel Price rows show
	// the same value.
	String unitPrice=responseObject.get("panelPrice").getAsString();
	JsonArray pickedNumbers = null;
	JsonArray numbersPicked = null;
	String numPicked = null;
	JsonObject advMsg= null; 
	JsonArray topAdvMsg= null; 
	JsonArray bottomAdvMsg= null;
	// The 1/12Game layout, matched in any case, expects two parallel arrays, picks and their
	// counts; every other game reads pickedNumbers as one string.
	if("1/12Game".equalsIgnoreCase(gameName))
	{
		pickedNumbers = responseObject.get("pickedNumbers").getAsJsonArray();
	    numbersPicked = responseObject.get("numbersPicked").getAsJsonArray();
	}
	else
	{
		numPicked = responseObject.get("pickedNumbers").getAsString();
	}
	if(responseObject.get("advMsg").toString().length()>2)
	{
		System.out.println(responseObject.get("advMsg"));
		 advMsg = responseObject.get("advMsg").getAsJsonObject();
		 if(advMsg.get("TOP")!=null){
		 topAdvMsg = advMsg.get("TOP").getAsJsonArray();
		 }
		 if(advMsg.get("BOTTOM")!=null){
		 bottomAdvMsg = advMsg.get("BOTTOM").getAsJsonArray();
		 }
	}
	// isQp must be a JSON boolean; true prints QP, false prints Manual.
	boolean isQp = responseObject.get("isQp").getAsBoolean();
	String qp = null;
	if(isQp)
	{
		qp= "QP";
	}
	else
	{
		qp = "Manual";
	}
	
	appletWidth = getWidth();
	Font font = new Font("Arial", Font.PLAIN, 10);
	if(topAdvMsg!=null && topAdvMsg.size()>0)
	 {
		 for(JsonElement element : topAdvMsg)
	 	{
			drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
			drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
	 	}
	 }
	drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
	textAttributes.put(TextAttribute.WEIGHT, new Float(300));
	textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
	textAttributes.put(TextAttribute.SIZE, new Float(24));
	textAttributes.put(TextAttribute.WIDTH,TextAttribute.WIDTH_SEMI_CONDENSED);
	textAttributes.put(TextAttribute.JUSTIFICATION, 0.5F);	
	font = this.getFont().deriveFont(textAttributes);
	if(orgName != null)
	{
		drawFormattedString(orgName, font, 0, 5, Alignment.CENTERED);
	}
	textAttributes.clear();				
	font = new Font("Arial", Font.PLAIN, 16);
    g.setFont(font);
    if(orgName != null)
    {
    	drawFormattedString(gameName, font, 0, 0, Alignment.CENTERED);
    }
  
    // An empty string draws nothing but still moves the cursor and sets height to the 16-point
    // line height, leaving a blank row.
    drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	textAttributes.put(TextAttribute.WEIGHT, new Float(300));
	textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
	textAttributes.put(TextAttribute.SIZE, new Float(15));
	font = this.getFont().deriveFont(textAttributes);
	
	int reCount=0;
	try{
		// A reprintCount that fails to parse is logged and counts as 0, which hides the banner.
		reCount=Integer.parseInt(reprintCount);
	}catch(NumberFormatException nfe)
	{
		nfe.printStackTrace();
	}
	
	int sideWaysMargin = 15;
	
	if(reCount>0){
		
		drawFormattedString("Re-Print at "+((retailerName!=null)?retailerName:""), font, 0, -10, Alignment.CENTERED);
		font = new Font("Arial", Font.PLAIN, 10);
		drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	}
	
	font = this.getFont().deriveFont(textAttributes);
	textAttributes.clear();
	
	// Shortens the pending advance by 20 so the ticket details start closer to the header.
	height-=20;
	
	font = new Font("Arial", Font.PLAIN, 10);
	g.setFont(font);	
	drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	if(ticketNumber!=null){
		drawFormattedString("TicketNo : "+ticketNumber, font,10, 0, Alignment.LEFTMARGIN);
	}
	if(purchaseDate!=null){
		drawFormattedString(purchaseDate, font, sideWaysMargin, 5, Alignment.LEFTALONGRIGHT);
	}
	if(purchaseTime!=null){
		drawFormattedString(purchaseTime, font, sideWaysMargin, 5, Alignment.RIGHTMARGIN);
	}
	
	
	drawFormattedString(DASH_LINE_52, font, 0, -5, Alignment.CENTERED);
	
	drawFormattedString("Draw Date", font, sideWaysMargin, -5, Alignment.LEFTALONGRIGHT);
	drawFormattedString("Draw Time", font, sideWaysMargin, -5, Alignment.RIGHTMARGIN);
	JsonObject js = null;
	// Each drawData entry must be an object with drawDate and drawTime strings; each pair forms
	// one row, date left and time right.
	for(JsonElement element :  draws)
	{
		js = element.getAsJsonObject();
			
		if(js.get("drawDate").getAsString() != null)
		{
			drawFormattedString(js.get("drawDate").getAsString(), font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		}
		
		if(js.get("drawTime").getAsString() != null)
		{
			drawFormattedString(js.get("drawTime").getAsString(), font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		}			
	}
	drawFormattedString(DASH_LINE_52, font, 0, 0, Alignment.CENTERED);
	if(betName != null)
	{
		drawFormattedString(betName, font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);	
	}
	if(qp != null)
	{
		drawFormattedString(qp, font,sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	}
	if("1/12Game".equalsIgnoreCase(gameName))
	{
		// Loops over pickedNumbers and reads numbersPicked at the same index, so numbersPicked
		// needs at least as many entries.
		for(int i =0; i<pickedNumbers.size();i++)
		{
			drawFormattedString(pickedNumbers.get(i).getAsString(), font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
			drawFormattedString(numbersPicked.get(i).getAsString()+"(times)", font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		}
	}
	else
	{
		if(numPicked != null)
		{
			drawFormattedString(numPicked, font, sideWaysMargin, 0, Alignment.CENTERED);
		}
	}
	
	drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	if(noOfLines != null)
	{
		drawFormattedString("No. of Line(s)", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(noOfLines, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	if(unitPrice != null)
	{
		drawFormattedString("Unit Price("+currencySymbol+")", font,sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(unitPrice, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	if(panelPrice != null)
	{
		drawFormattedString("Panel Price(s)", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(panelPrice, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	drawFormattedString(DASH_LINE_52, font, 0, -5, Alignment.CENTERED);
	
	if(noOfDraw != null)
	{
		drawFormattedString("No. of Draws:", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(noOfDraw, font,sideWaysMargin,0,Alignment.RIGHTMARGIN);
	}
	if(totalPurchaseAmt != null)
	{
		drawFormattedString("Total Amount("+currencySymbol+")", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString( totalPurchaseAmt, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);	
	}
	
	// Barcode placement: height drops by 10, the image is drawn centred with its top at prevyAxis
	// + height, then height grows by 55 to clear it. With height 14 after the last row, the image
	// top is at prevyAxis + 4 and the next dash row's baseline at prevyAxis + 59 + 5.
	height-=10;		
	g.drawImage(newImage,((appletWidth-newImage.getWidth(new ImageObserver() {
		
		// The observer only fills getWidth's parameter; it ignores every update.
		public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
		{
			return true;
		}
	}))/2),prevyAxis+height,null);
	height +=55;
	drawFormattedString(DASH_LINE_52, font, 0, 5, Alignment.CENTERED);
	if(retailerName != null)
	{
		drawFormattedString( retailerName.toUpperCase(), font, 0, 0, Alignment.CENTERED);
	}
	
	 if(bottomAdvMsg!=null && bottomAdvMsg.size()>0)
	 {
		 for(JsonElement element : bottomAdvMsg)
	 	{
			drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
			drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
	 	}
	 }	
	
}

/**
 * Lays out the purchase slip: top messages, header, ticket number with purchase date and time,
 * draw rows, bet and picks, price rows, totals, barcode, retailer name and bottom messages. Its
 * steps match prepareDGEReprint apart from the reprint banner, and like it there is no try block,
 * so a change to one layout usually needs the same change in the other.
 */
private void prepareDGETicket()
{	
	System.out.println("In prepareDGETicket() method....");

	// img is the barcode that passDGEData built for this ticket; without a prior Buy or Reprint it
	// is null and this line throws.
	Image newImage = Toolkit.getDefaultToolkit().createImage(img.getSource());
    Map<TextAttribute, Object> textAttributes = new HashMap<TextAttribute, Object>();
    
	String ticketNumber = responseObject.get("ticketNumber").getAsString();
	JsonArray draws = responseObject.get("drawData").getAsJsonArray();
	String noOfDraw = draws.size()+"";
	String totalPurchaseAmt = responseObject.get("purchaseAmt").getAsString();
	String purchaseDate = responseObject.get("purchaseDate").getAsString();
	String purchaseTime = responseObject.get("purchaseTime").getAsString();
	String noOfLines = responseObject.get("noOfLines").getAsString();
	String retailerName = responseObject.get("retailerName").getAsString();	
	String currencySymbol=responseObject.get("currencySymbol").getAsString();
	String orgName = responseObject.get("orgName").getAsString();
	String gameName = responseObject.get("gameName").getAsString();
	String betName = responseObject.get("betName").getAsString();
	String panelPrice= responseObject.get("panelPrice").getAsString();
	JsonArray pickedNumbers = null;
	JsonArray numbersPicked = null;
	String numPicked = null;
	JsonObject advMsg= null; 
	JsonArray topAdvMsg= null; 
	JsonArray bottomAdvMsg= null;
	if("1/12Game".equalsIgnoreCase(gameName))
	{
		pickedNumbers = responseObject.get("pickedNumbers").getAsJsonArray();
	    numbersPicked = responseObject.get("numbersPicked").getAsJsonArray();
	}
	else
	{
		numPicked = responseObject.get("pickedNumbers").getAsString();
	}
	String unitPrice=responseObject.get("panelPrice").getAsString();
	if(responseObject.get("advMsg").toString().length()>2)
	{
		System.out.println(responseObject.get("advMsg"));
		 advMsg = responseObject.get("advMsg").getAsJsonObject();
		 if(advMsg.get("TOP")!=null){
		 topAdvMsg = advMsg.get("TOP").getAsJsonArray();
		 }
		 if(advMsg.get("BOTTOM")!=null){
		 bottomAdvMsg = advMsg.get("BOTTOM").getAsJsonArray();
		 }
	}
	boolean isQp = responseObject.get("isQp").getAsBoolean();
	String qp = null;
	if(isQp)
	{
		qp= "QP";
	}
	else
	{
		qp = "Manual";
	}
	
	appletWidth = getWidth();
	Font font = new Font("Arial", Font.PLAIN, 10);
	
	
	// Unlike the cancel slip, top and bottom messages here do not depend on any amount.
	if(topAdvMsg!=null && topAdvMsg.size()>0)
	 {
		 for(JsonElement element : topAdvMsg)
	 	{
			drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
			drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
	 	}
	 }
		
		
	drawFormattedString(STAR_LINE_45, font, 0, 0, Alignment.CENTERED);
	textAttributes.put(TextAttribute.WEIGHT, new Float(300));
	textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
	textAttributes.put(TextAttribute.SIZE, new Float(24));
	textAttributes.put(TextAttribute.WIDTH,TextAttribute.WIDTH_SEMI_CONDENSED);
	textAttributes.put(TextAttribute.JUSTIFICATION, 0.5F);	
	font = this.getFont().deriveFont(textAttributes);
	if(orgName != null)
	{
		drawFormattedString(orgName, font, 0, 5, Alignment.CENTERED);
	}
	textAttributes.clear();				
	font = new Font("Arial", Font.PLAIN, 16);
    g.setFont(font);
    if(orgName != null)
    {
    	drawFormattedString(gameName, font, 0, 0, Alignment.CENTERED);
    }
  
    drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	textAttributes.put(TextAttribute.WEIGHT, new Float(300));
	textAttributes.put(TextAttribute.FAMILY, "Letter Gothic Std");
	textAttributes.put(TextAttribute.SIZE, new Float(15));
	font = this.getFont().deriveFont(textAttributes);
	
	int sideWaysMargin = 15;
	
	font = this.getFont().deriveFont(textAttributes);
	textAttributes.clear();
	
	height-=20;
	
	font = new Font("Arial", Font.PLAIN, 10);
	g.setFont(font);	
	drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	if(ticketNumber!=null){
		drawFormattedString("TicketNo : "+ticketNumber, font,10, 0, Alignment.LEFTMARGIN);
	}
	if(purchaseDate!=null){
		drawFormattedString(purchaseDate, font, sideWaysMargin, 5, Alignment.LEFTALONGRIGHT);
	}
	if(purchaseTime!=null){
		drawFormattedString(purchaseTime, font, sideWaysMargin, 5, Alignment.RIGHTMARGIN);
	}
	
	
	drawFormattedString(DASH_LINE_52, font, 0, -5, Alignment.CENTERED);
	
	drawFormattedString("Draw Date", font, sideWaysMargin, -5, Alignment.LEFTALONGRIGHT);
	drawFormattedString("Draw Time", font, sideWaysMargin, -5, Alignment.RIGHTMARGIN);
	JsonObject js = null;
	for(JsonElement element :  draws)
	{
		js = element.getAsJsonObject();
			
		if(js.get("drawDate").getAsString() != null)
		{
			drawFormattedString(js.get("drawDate").getAsString(), font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		}
		
		if(js.get("drawTime").getAsString() != null)
		{
			drawFormattedString(js.get("drawTime").getAsString(), font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		}			
	}
	drawFormattedString(DASH_LINE_52, font, 0, 0, Alignment.CENTERED);
	if(betName != null)
	{
		drawFormattedString(betName, font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);	
	}
	if(qp != null)
	{
		drawFormattedString(qp, font,sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	}
	if("1/12Game".equalsIgnoreCase(gameName))
	{
		for(int i =0; i<pickedNumbers.size();i++)
		{
			drawFormattedString(pickedNumbers.get(i).getAsString(), font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
			drawFormattedString(numbersPicked.get(i).getAsString()+"(times)", font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
		}
	}
	else
	{
		if(numPicked != null)
		{
			drawFormattedString(numPicked, font, sideWaysMargin, 0, Alignment.CENTERED);
		}
	}
	
	drawFormattedString("", font, 0, 0, Alignment.CENTERED);
	if(noOfLines != null)
	{
		drawFormattedString("No. of Line(s)", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(noOfLines, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	if(unitPrice != null)
	{
		drawFormattedString("Unit Price("+currencySymbol+")", font,sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(unitPrice, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	if(panelPrice != null)
	{
		drawFormattedString("Panel Price(s)", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(panelPrice, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	drawFormattedString(DASH_LINE_52, font, 0, -5, Alignment.CENTERED);
	
	if(noOfDraw != null)
	{
		drawFormattedString("No. of Draws:", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString(noOfDraw, font,sideWaysMargin, 0, Alignment.RIGHTMARGIN);
	}
	if(totalPurchaseAmt != null)
	{
		drawFormattedString("Total Amount("+currencySymbol+")", font, sideWaysMargin, 0, Alignment.LEFTALONGRIGHT);
		drawFormattedString( totalPurchaseAmt, font, sideWaysMargin, 0, Alignment.RIGHTMARGIN);	
	}
	
	// Same barcode spacing as the reprint slip: up 10 before the image, 55 added after it.
	height-=10;		
	g.drawImage(newImage,((appletWidth-newImage.getWidth(new ImageObserver() {
		
		public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
		{
			return true;
		}
	}))/2),prevyAxis+height,null);
	height +=55;
	drawFormattedString(DASH_LINE_52, font, 0, 5, Alignment.CENTERED);
	if(retailerName != null)
	{
		drawFormattedString( retailerName.toUpperCase(), font, 0, 0, Alignment.CENTERED);
	}
	
	 if(bottomAdvMsg!=null && bottomAdvMsg.size()>0)
	 {
		 for(JsonElement element : bottomAdvMsg)
	 	{
			drawFormattedString(element.getAsString(), font, 0, 0, Alignment.CENTERED);
			drawFormattedString(DASH_LINE_42, font, 0, 0, Alignment.CENTERED);
	 	}
	 }
	
}

/**
 * Reports a print outcome by calling the page's JavaScript function cancelTktAuto with the ticket
 * number, the summed purchase amount and printStatus, and returns the function's reply. printData
 * treats true as a request to keep flag raised and print again.
 */
public boolean notifyRPOS(String printStatus)
{
	System.out.println("In notifyRPOS(printStatus) method....");
	double totAmt=0.0;
	String drawAmt=responseObject.get("purchaseAmt").getAsString();
	if(drawAmt!=null){
		// purchaseAmt may list several amounts separated by commas; each NA becomes 0.0, and parts
		// that still fail to parse are logged and skipped, so 10,NA,5.5 totals 15.5.
		String[] amt=drawAmt.split(",");
		for(String element : amt){
			try{
				totAmt=totAmt+Double.parseDouble(element.replace("NA","0.0" ));
			}catch(NumberFormatException nfe){
				nfe.printStackTrace();
			}
		}
	}
	Object obj[]= new Object[3];
	obj[0]= responseObject.get("ticketNumber").getAsString();
	// The total is passed as a boxed Double.
	obj[1]= totAmt;
	obj[2]= printStatus;
	System.out.println("**PrintStatus:**"+ printStatus+"**");
	JSObject jsOb = JSObject.getWindow(this);
	// A reply that is not a Boolean makes this cast throw ClassCastException.
	return (Boolean) jsOb.call("cancelTktAuto",obj);
}

public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException
{	
	
    // Printable callback: the whole slip is laid out on one page, so only page 0 exists.
    if(pageIndex > 0)
    {
        return(NO_SUCH_PAGE);
    }	
    
    Graphics2D g2D = (Graphics2D)g;
    Rectangle rect = getBounds();
    
    // Scale is the smaller of the width fit and the fit to a fixed slip height of 2326 units:
    // imageable 288 wide by 1163 high for a 240-wide applet gives 1.2 and 0.5, so 0.5.
    double scaleX = pageFormat.getImageableWidth() /rect.width;
    double scaleY = pageFormat.getImageableHeight()/2326;
    System.out.println("2326******"+pageFormat.getImageableX()+"**********"+pageFormat.getImageableY()+"******************"+pageFormat.getImageableHeight());
    double scale = Math.min(scaleX, scaleY);
    
    // Order matters: move to the imageable origin, scale, then undo the applet's own offset, so
    // paint's coordinates, which start at the applet's top-left corner, land at the page's
    // imageable origin.
    g2D.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    g2D.scale(scale, scale);
    g2D.translate(-rect.x,-rect.y);
    paint(g2D);
    
    return(PAGE_EXISTS);
}

/**
 * Polls flag every 10 ms on the print thread until destroy. flag set to true means print the current
 * ticket. After a failure, flag stays true, and printing retries, only while the page answers
 * true.
 */
public void printData()
{   
	// One job and page format are built once and reused for every ticket printed by this thread.
	PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat pageFormat = printJob.defaultPage();
    Paper paper = pageFormat.getPaper();
    paper.setImageableArea(0, 0, Double.MAX_VALUE,Double.MAX_VALUE);
    pageFormat.setPaper(paper);
    	
    System.out.println("In print data: "+ this);
    
    // Registers this applet's print method as the page painter for every later printJob.print
    // call.
    printJob.setPrintable(this,pageFormat);
    
    // Exits once mythread no longer refers to this thread, which destroy arranges by setting it to
    // null.
    while(mythread == Thread.currentThread())
    {
		if(flag == true)
		{	
		    try
		    {
		    	// Requests a screen repaint of the new slip; printing itself calls paint again
		    	// through print, on the printer's Graphics.
		    	repaint();
		    	
		   
		       PrintService printer = printJob.getPrintService();
		       // A null print service is reported to the page as FAIL, and the reply sets flag as
		       // in the catch blocks.
		       if(printer != null)
			   {
		    	  try
		    	   {

		    		  System.out.println("In try block*****: "+printer);
			          printJob.print();
			          System.out.println("No Exception in Printing...");
					  
					  // flag is cleared before the page hears of success, so the reply to SUCCESS
					  // never triggers another print.
					  flag = false;
					  notifyRPOS("SUCCESS");
			       	}
		        	catch(PrinterException pe)
		        	{
		        		System.out.println(pe.getMessage());
		        		// This exact message is reported as MISSMATCH and any other
		        		// PrinterException as FAIL; in both cases the page's reply sets flag, true
		        		// meaning print again on the next pass.
		        		if("CRC MISSMATCH OR NOT PRESENT".equals(pe.getMessage()))
		        		{
		        			if(notifyRPOS("MISSMATCH")==true)
		        			{
		        				flag = true;
		        			}
		        			else
		        			{
		        				flag = false;
		        			}
		        		}
		        		else
		        		{
		        			System.out.println("***In Catch: Printer Switched Off***");
		        			if(notifyRPOS("FAIL")==true)
		        			{
		        				flag = true;
							}
							else
							{
								flag = false;
							}
		        		}		        		
					  }catch(Exception e){System.out.println(e.getMessage());if(notifyRPOS("FAIL")==false){flag = false;}}
		       }
		       else
		       {
		    	   System.out.println("***In Catch: Printer Not Connected***");
		    	   if(notifyRPOS("FAIL")==true)
        			{
        				flag = true;
					}
					else
					{
						flag = false;
					}				   
		       }
		    }
		    catch(Exception e)
		    {
		       e.printStackTrace();
		       // Catches what escapes the branches above, including an exception thrown by
		       // notifyRPOS inside a catch block, and stops retrying by clearing flag.
		       flag = false;
		    }
		}
		else
		{
			try
			{
				// Idle wait between checks of flag; the 10 ms sleep bounds how soon a newly raised
				// ticket starts printing.
				Thread.sleep(10);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}   
}

public void run()
{
	
	// Body of the thread started by init; it returns when printData's loop ends.
	printData();
}

private void setGraphics(Graphics g)
{
	// Stores the Graphics of the current paint for drawFormattedString and the layout methods.
	this.g = g;
}

public void setXY()
{
	// Resets the cursor to the top, with no pending advance and y at 10, so the first row's
	// baseline is 10 plus its relativeHeight. paint calls this before each layout; without it a
	// second paint would continue below the first.
	height = 0;
	prevyAxis = 10;
}


public void start()
{
	System.out.println("start method..");
}

public void stop()
{
	
}



}
