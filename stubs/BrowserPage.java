import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the browser page and its Java plug-in: creates the DGEAppletEngine, gives it the
 * <applet> tag's parameters (name=value arguments) and this page as its AppletContext, shows it at
 * 280 x 900, calls init() and start(), then hands each line of standard input to showStatus, as the
 * page's script does with a server response, once the previous ticket is printed. When the input
 * ends and the last ticket is printed, the page closes.
 */
public class BrowserPage implements AppletStub, AppletContext
{
	final DGEAppletEngine applet = new DGEAppletEngine();
	private final Map<String, String> parameters = new HashMap<String, String>();
	private final Frame frame = new Frame("DGEAppletEngine");

	BrowserPage(String... args)
	{
		for(String arg : args)
		{
			String[] nameValue = arg.split("=", 2);
			parameters.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
		}
		applet.setStub(this);
		applet.setPreferredSize(new Dimension(280, 900));
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
		applet.init();
		applet.start();
	}

	public static void main(String[] args) throws Exception
	{
		BrowserPage page = new BrowserPage(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			page.applet.showStatus(line);
			page.awaitPrinted();
		}
		page.close();
		System.exit(0);
	}

	/**
	 * Waits, as the page waits for cancelTktAuto before its next response, until the print thread
	 * has nothing to print and is back to polling.
	 */
	void awaitPrinted() throws InterruptedException
	{
		while(applet.mythread != null && (applet.flag || applet.mythread.getState() != Thread.State.TIMED_WAITING))
		{
			Thread.sleep(10);
		}
	}

	void close()
	{
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	public String getParameter(String name)
	{
		return parameters.get(name);
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public Applet getApplet(String name)
	{
		return "DGEAppletEngine".equals(name) ? applet : null;
	}

	public boolean isActive()
	{
		// Always false here, though an applet is active from just before start() until stop().
		return false;
	}

	public URL getDocumentBase()
	{
		return null;
	}

	public URL getCodeBase()
	{
		return null;
	}

	public void appletResize(int width, int height)
	{
	}

	public AudioClip getAudioClip(URL url)
	{
		return null;
	}

	public Image getImage(URL url)
	{
		return null;
	}

	public Enumeration<Applet> getApplets()
	{
		return Collections.emptyEnumeration();
	}

	public void showDocument(URL url)
	{
	}

	public void showDocument(URL url, String target)
	{
	}

	/**
	 * Status text is dropped; an AppletContext is meant to show it in the status window.
	 */
	public void showStatus(String status)
	{
	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
		return null;
	}

	public Iterator<String> getStreamKeys()
	{
		return Collections.emptyIterator();
	}
}
