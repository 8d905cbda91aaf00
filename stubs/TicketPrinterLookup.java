import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in for the terminal's receipt printer, registered in META-INF/services: its one print
 * service, the default, is the JDK's own PostScript stream print service writing to ticket.ps in
 * the working directory, so each printed ticket becomes a page of that file.
 */
public class TicketPrinterLookup extends PrintServiceLookup
{
	private PrintService printer;

	public synchronized PrintService getDefaultPrintService()
	{
		if(printer == null)
		{
			try
			{
				printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(DocFlavor.SERVICE_FORMATTED.PRINTABLE,
						"application/postscript")[0].getPrintService(new FileOutputStream("ticket.ps"));
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		return printer;
	}

	public PrintService[] getPrintServices()
	{
		PrintService service = getDefaultPrintService();
		return service == null ? new PrintService[0] : new PrintService[] {service};
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
	{
		PrintService[] services = getPrintServices();
		// Attributes are ignored here; a lookup is meant to also leave out services that cannot
		// honour them.
		return flavor == null || services.length == 0 || services[0].isDocFlavorSupported(flavor) ? services : new PrintService[0];
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
	{
		return new MultiDocPrintService[0];
	}
}
