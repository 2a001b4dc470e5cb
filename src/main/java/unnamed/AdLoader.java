/*
 * Fetches the ad feed over HTTP and routes the reply: an <Ads> document goes to AdManager's
 * parser, the sentinel Nodata shows a note whose Ok quits the app, and any other body falls back
 * to the static ad images. loadAds drives this through getDataFromUrl, and the two share
 * connectionState, retryState and useUserAgent. A 400 reply turns the User-Agent header off and
 * causes one retry without it. Each failure inside the fetch is reported as Nodata rather than
 * thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class AdLoader implements CommandListener {

	private AdManager adManager;
	/**
	 * Built once per instance from AdManager's static duc and appId, so those must be set before
	 * an AdLoader is created; AdManager's constructor assigns them first.
	 */
	private String advertUrl ="http://www.ads.example/MAPS/Advert.aspx?Duc=" 
				+ AdManager.duc + "&AppId=" + AdManager.appId + "&W=350&H=100&TotAds=2"; 
	private Random random;
	private Command okCommand;
	
	private String userAgent = "Nokia5800d-1b/20.2.014; Profile/MIDP-2.1 Configuration/CLDC-1.1";
	private boolean useUserAgent = true;	
	/**
	 * 0 before any retry, 1 after the retry that follows a 400 status, -1 after the retry in
	 * loadAds; the 400 retry runs only from 0 and the loadAds retry only from 1.
	 */
	private int retryState = 0;
	/**
	 * 0 until a status has been read, 1 once the reply is accepted, -1 when reading the status
	 * threw; any nonzero value stops getDataFromUrl from reading the status again.
	 */
	private int connectionState = 0;

	/**
	* Creates a new instance of AdLoader.
	*
	*/
	public AdLoader() {}


	/**
	 * Creates a new instance of AdLoader.
	 *
	 * @param ad the ad manager to fill
	 */
	public AdLoader(AdManager ad) 
	{	
		adManager =ad;
		random = new Random();		
		
		
	} //end Constructor


	final void loadAds() {
		try 
		{
			String response = getDataFromUrl(advertUrl);
			
			// Reading the status failed, so the body itself is checked for the server's
			// invalid-header reply. After that reply the header stays off and, only if a 400 retry
			// already ran, the feed is fetched once more. connectionState becomes 1 either way, so
			// later fetches skip the status read.
			if(connectionState == -1)
			{
				if(response.equals("<h1>Bad Request (Invalid Header Name)</h1>"))
				{
					useUserAgent = false;
					
					if(retryState == 1)
					{
						response = getDataFromUrl(advertUrl);
						retryState = -1;
					}
				}
				
				connectionState = 1;
			}
			
			
			// Every failure in getDataFromUrl returns this sentinel; the note's Ok command exits
			// the whole app through commandAction.
			if(response.equals("Nodata"))
			{
				System.out.println("responce.equals(\"Nodata\")" + response.equals("Nodata"));
				
				try
				{
					String note = "Unable to Connect, Please Check your Connection Settings";
					Form noteForm = new Form("Note");
					okCommand = new Command("Ok", Command.OK, 5);
					noteForm.addCommand(okCommand);
					noteForm.append(note);
					noteForm.setCommandListener(this);
					adManager.display.setCurrent(noteForm);
				}
				catch (Exception e)
				{
					System.out.println("Exception in  showAddNote= " + e);
				}
				return;
			}
			
			
			// Each '?' in the feed is turned into '*' before it reaches the parser. If startParser
			// fails, parser keeps its earlier value, and a null parser ends in the
			// NullPointerException handler below.
			if(response.startsWith("<Ads>")){
				response = response.replace('?','*');
				adManager.startParser(response);
				AdManager.parser.parseFeed();	
				return;
			}
			
			if(response.startsWith("<Ads>"))
			{			
				return;
			}		

			// Any reply that is neither Nodata nor an <Ads> feed lands here and shows the bundled
			// static images, both linked to baseUrl.
			int imageSource = 0, seed = 0;					
			
			// the seed is drawn but the static ads keep their order
			seed = Math.abs(random.nextInt());
			
			if(imageSource == 0)
			{
				adManager.topImage = adManager.staticTopImage;
				adManager.bottomImage = adManager.staticBottomImage;
			}
			else
			{
				adManager.topImage = adManager.staticBottomImage;
				adManager.bottomImage = adManager.staticTopImage;	
			}
			
			adManager.bottomUrl = adManager.topUrl = adManager.baseUrl;


		} //end try
	
		
			catch(NullPointerException ne)
		{
			// Reached, for example, when the parser or the display is null; the error text is
			// shown to the user as well as logged.
			showAlert("NullPointerException in getStream" ,ne.toString()); 
			 System.out.println("NullPointerException in getStream ="+ne);
			
		} 
		catch(Exception e) 
		{
			showAlert("Exception in getStream" ,e.toString()); 
			System.out.println("NullPointerException in getStream ="+e);
			
		}
		
	} // end loadAds()
	
	/**
	* <b>showAlert</b><br>
	* @param title
	* @param body
	*/
	
	public final void  showAlert(String title, String body) 
		{
			try{
				// A null body is replaced so the Alert always has text to show.
				if(body == null)
				{
					body = "serVer Responce is Null";
				}
				System.out.println("show Alert = "+body);
				Alert alert = new Alert(title, body, null, AlertType.CONFIRMATION);
				// With a FOREVER timeout the alert stays until dismissed, and setCurrent with an
				// Alert then returns to the screen that was current before it.
				alert.setTimeout(Alert.FOREVER);
				alert.addCommand(Alert.DISMISS_COMMAND);				
				adManager.display.setCurrent(alert);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

	
	
	/**
	 * <b>commandAction</b><br>
	 * @param c
	 * @param d
	 */
	public final void commandAction(Command c, Displayable d) 
	{
		// okCommand stays null until the Nodata note is built, so only that note's Ok quits the
		// app.
		if (c==okCommand)
		{
			AdManager.exit();
		}
	   } 
	
	
	/**
	* <b>getDataFromUrl</b><br>
	* This method use to get the URL then return the string
	* @param urlAddress
	* @return String
	*/
	private String getDataFromUrl(String urlAddress)
	{		 
		long length = -1;
		HttpConnection c = null;
		InputStream input = null;
		StringBuffer b = new StringBuffer();
		int ch;
		int rc = 0;
		
		try
		{	
			try
			{
				try{
					// Any failure to open the connection, including a malformed URL, is reported
					// as Nodata.
					c = (HttpConnection)Connector.open(urlAddress);
				}catch (Exception e) {
					return "Nodata";
				}
				
				
				
				try 
				{
				
					// The User-Agent is rebuilt from the device's microedition properties on every
					// call; the fixed string below is used only if that throws.
					userAgent = System.getProperty("microedition.platform") + ";Profile/" + System.getProperty("microedition.profiles") + " Configuration/" + System.getProperty("microedition.configuration");
			
				} catch (Exception e)
				{
					userAgent = "Nokia5800d-1b/20.2.014; Profile/MIDP-2.1 Configuration/CLDC-1.1";
				}
				
				if(useUserAgent)
				{
					c.setRequestProperty("User-Agent", userAgent);
				}
				
				
				
				try 
				{
					
					// Only the first fetch reads the status; once connectionState is nonzero rc
					// stays 0, so neither the 400 nor the 200 branch runs and the body is read as
					// is.
					if(connectionState == 0)
					{
					 rc = c.getResponseCode();
				
					}
					
				} catch (Exception e) 
				{
					connectionState = -1;
				}
		        
		        
		        
		        // A 400 status turns the header off for good. On the first 400 only, this
		        // connection is closed and the method calls itself once for a request without the
		        // header; a second 400 falls through and that body is read.
		        if(rc == 400)
		        {
		        	useUserAgent = false;
		        	
		        	if(retryState == 0)
		        	{
			        	retryState = 1;
			        	c.close();
		        		return getDataFromUrl(advertUrl);
		        	}
		        }
		        
		        else if(rc == 200)
		        {
		        	connectionState = 1;
		        }
			} catch (Exception e)
			{
				if (c != null)
					c.close();
				return "Nodata";
			}
	        			
	    
	        
	    	System.out.println("getDataFromUrl 4=  "+rc);
			try 
			{
				input = c.openInputStream(); 
				 
						

			} catch (IOException e) 
			{
				if (c != null)
					c.close();
				return "Nodata";
			}

			length = c.getLength();
			
			 System.out.println("getDataFromUrl 5=  "+length);
			
			// With a known Content-Length exactly that many reads are made and any -1 result is
			// skipped; otherwise reading runs to end of stream. Each byte becomes one char, so the
			// body is read as single-byte text.
			if (length != -1) 
			{
				for (int j = 0; j < length; j++) 
				{
					if ((ch = input.read()) != -1) 
					{
						b.append((char) ch);
					}
				} 
				 
			} else {
				while ((ch = input.read()) != -1) 
				{
					input.available();
					b.append( (char) ch);
				}
				 
			}
			
			input.close();
			c.close();			

			return b.toString();
		} catch (ConnectionNotFoundException cnfe) {
			return "Nodata";
		} catch (SecurityException se) {
			return "Nodata";
		} catch (IOException ioe) {
			try {
				if (input != null)
					input.close();
			} catch (IOException e) {
			}
			try {
				if (c != null)
					c.close();
			} catch (IOException e) {
			}
			return "Nodata";
		} catch (Exception e) {
			return "Nodata";
		}
	}
	
} // end class AdLoader
