import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Finds this machine's id for the login: the MAC address of the first network interface that has
 * one, as upper-case hex pairs joined by '-', e.g. 02-FC-00-00-00-01. Answers null when none has one.
 */
public class MachineApplet
{
	public String init()
	{
		try
		{
			for(NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				byte[] mac = networkInterface.getHardwareAddress();
				// Interfaces without a hardware address answer null and are skipped.
				if(mac != null && mac.length > 0)
				{
					StringBuilder macId = new StringBuilder();
					for(int i = 0; i < mac.length; i++)
					{
						// A byte is formatted as unsigned, so -4 prints as FC, not FFFFFFFC.
						macId.append(String.format(i == 0 ? "%02X" : "-%02X", mac[i]));
					}
					return macId.toString();
				}
			}
		}
		catch(SocketException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
