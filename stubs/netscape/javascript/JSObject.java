package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

/**
 * Stand-in for the page's JavaScript window, which the browser's Java plug-in handed to the applet.
 * Each call prints one line, the function's name and its arguments (e.g. checkMacId[02-FC-00-00-00-01]),
 * and answers false, as a page that asks for no retry.
 */
public class JSObject
{
	private static final JSObject PAGE = new JSObject();

	public static JSObject getWindow(Applet applet)
	{
		return PAGE;
	}

	public Object call(String name, Object[] args)
	{
		System.out.println(name + Arrays.toString(args));
		// Always false here; the real call answers the JavaScript function's result.
		return Boolean.FALSE;
	}
}
