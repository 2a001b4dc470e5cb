/*
 * Holds the shared ad state in static fields and draws the top and bottom ad bars on a Graphics.
 * The constructor records the midlet, ids and display and creates the AdLoader; fetchAds or
 * startFetchThread then fill the images and URLs through AdLoader and AdFeed, while loadStaticAds
 * supplies bundled images as a fallback. The constructor must run before loadStaticAds, which must
 * run before painting, since they set the font and the layout values. paintTop and paintBottom
 * read these fields on each repaint, and the open methods turn a chosen ad into a redirect handed
 * to the platform.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import obbeZa.EngineMidlet;

public final class AdManager {

	public Display display;
	private static Font font;
	
	public static AdLoader adLoader; 

	public static AdFeed parser;

	public static String topText = null;
	public static String bottomText = null;

	public static Image topImage = null;
	public static Image bottomImage = null;

	public static Image staticTopImage;
	public static Image staticBottomImage;
	
	public static String topUrl = null;
	public static String bottomUrl = null;

	public static boolean topHighlighted = false;
	public static boolean bottomHighlighted = false;

	public static String baseUrl = "http://wap.ads.example";

	/**
	 * Static, shared by exit and openUrl.
	 */
	private static EngineMidlet midlet;

	private static int screenWidth;	
	private static int topY;
	private static int bottomY;
	/**
	 * Set by paintBottom to the bottom image height and read by loadStaticAds as the top bar's y
	 * offset, so it is 0 until a bottom image has been painted.
	 */
	public static int bottomHeight;

	public static boolean hasTopAd = false;

	private static int highlightColor = 0xFF0000;

	/**
	 * Static, though set through the constructor; AdLoader reads duc and appId when it builds its
	 * request URL.
	 */
	public static String duc = "";
	public static String appId;
	
	/**
	 * Creates a new instance of AdManager
	 */
	public AdManager(EngineMidlet midlet, String duc, String appId) {
		// duc and appId are set before the AdLoader is created because its URL field is built from
		// them at construction. The font is set here because loadStaticAds reads its height.
		System.out.println("i m in ------------------ads midlet"); 
		this.midlet = midlet;
		this.duc = duc;
		this.appId = appId;
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		display = midlet.display;
		adLoader = new  AdLoader(this);
	}

	
	/**
	 * Load the Static Adds
	 * @param width
	 */
	public static void loadStaticAds(int width, int hlf_wdth, int hlf_hght, int height)
	{		
		
		// topY starts at bottomHeight, which is 0 before the first bottom image is painted.
		// bottomY leaves one small-font line at the foot of the screen: a height of 320 with a
		// 14-pixel font gives 306.
		screenWidth = width;
		topY = 0 + bottomHeight ;
		bottomY = height-font.getHeight();
		
		// Load the Static Adds
		if(AdManager.staticTopImage == null)
		{
			try{
					AdManager.staticTopImage = Image.createImage("/staticAddTop.png");
					AdManager.staticBottomImage = Image.createImage("/staticAddBottom.png");
					
					if(AdManager.staticTopImage.getWidth() > screenWidth)
					{
						AdManager.staticTopImage = scaleImage(AdManager.staticTopImage, screenWidth,AdManager.staticTopImage.getHeight());
						AdManager.staticBottomImage = scaleImage(AdManager.staticBottomImage, screenWidth,AdManager.staticBottomImage.getHeight());		
					}					 
					
					topImage = staticTopImage;
					bottomImage = staticBottomImage;
		
					bottomUrl = topUrl= baseUrl;
					
					
			}catch(IOException e)
			{
				System.out.println("Exception in load static add"+e);
			}
		}
	}
	
	/**
	 * This function use to scale the image according to width and height
	 * @param img
	 * @param width
	 * @param height
	 */
	
	private static Image scaleImage(Image img, int width, int height)
    {
        Image outputImg = null;
        
        try
        {
	        int[]sourceData;
	
	        int widthImg = img.getWidth();
	        int widthImgT = img.getWidth();
	        int heightImgT = img.getHeight();
	
	        sourceData = new int[widthImgT*heightImgT];
	        img.getRGB(sourceData, 0, widthImg, 0, 0, widthImgT, heightImgT);  
	        int []outputData = new int[width*height];
	
	        int x,y;
	        // Nearest-neighbour scaling: output row y takes source row y*srcHeight/height and
	        // column x takes x*srcWidth/width. Scaling a 400-wide image to 240, x=239 maps to
	        // 239*400/240 = 398.
	        for(y=0;y<height;y++)
	        {
	            int a = y*width;
	            int b = y*heightImgT/(height)*widthImg;
	            
	            for (x=0;x<width;x++)
	            {
	                outputData[a + x] = sourceData[b + x*widthImgT/width];
	            }            
	        }
	        // The alpha flag keeps the source transparency in the scaled image.
	        outputImg = Image.createRGBImage(outputData, width, height, true);       
        }catch (Exception e) {
			// On any failure the unscaled image is returned.
			outputImg = img;
		}
        return outputImg;
    }  //end scaleImage()

	
	/**
	 * This function use to paint the top Ad text or images
	 * @param graphics
	 */
	public static void paintTop(Graphics graphics)
	{
		
		// hasTopAd is cleared on every paint and set only when something is drawn, so isTopDrawn
		// reports on the last paintTop call.
		hasTopAd = false;
		if (topImage != null) 
		{
			if (topHighlighted) 
			{
				// The highlight is filled before the image so the image sits on it; it is two
				// pixels taller than the image.
				graphics.setColor(highlightColor);
				graphics.fillRect(0, topY, screenWidth, topImage.getHeight()+2);
			}

			hasTopAd = true;
			graphics.drawImage(topImage, screenWidth / 2, topY,
				Graphics.TOP|Graphics.HCENTER);
		} else {
			// Text is drawn only when there is no top image.
			if (topText != null) 
			{
				graphics.setColor(0xFFFFFF);
				graphics.fillRect(0, 0, screenWidth, font.getHeight());

				if (topHighlighted) 
				{
					graphics.setColor(highlightColor);
					graphics.fillRect(0, topY, screenWidth,
							font.getHeight() + 2);
				}

				hasTopAd = true;
				graphics.setColor(0x000000);
				graphics.drawString(topText, screenWidth / 2, topY,
						Graphics.TOP|Graphics.HCENTER);
				
			}
		}
	}

	/**
	 * This function use to paint the bottom Ad text or images
	 * @param graphics
	 */
	public static void paintBottom(Graphics graphics) 
	{
		if (bottomImage != null) 
		{
			if (bottomHighlighted) {
				graphics.setColor(highlightColor);
				// The highlight spans the image height plus two and ends at bottomY, where the
				// image's bottom edge is anchored.
				graphics.fillRect(0, bottomY - bottomImage.getHeight()-2, screenWidth,
						bottomImage.getHeight()+2);
			}			
			graphics.drawImage(bottomImage, screenWidth / 2, bottomY,
				Graphics.BOTTOM|Graphics.HCENTER);
			
			// Becomes topY on the next loadStaticAds call.
			bottomHeight = bottomImage.getHeight();
		} else {
			if (bottomText != null) {
				graphics.setColor(0xFFFFFF);
				graphics.fillRect(0, bottomY, screenWidth, font
						.getHeight());

				if (bottomHighlighted) {
					graphics.setColor(highlightColor);
					graphics.fillRect(0, bottomY,
							screenWidth, font.getHeight() + 2);
				}
				graphics.setColor(0x000000);
				
				// Text is top-anchored at bottomY, so with bottomY at the height minus the font
				// height it fills the last line of the screen.
				graphics.drawString(bottomText, screenWidth / 2, bottomY,
						Graphics.TOP|Graphics.HCENTER);
			}
		}
	}

	public static void exit() 
	{
		// notifyDestroyed ends the app without the platform calling destroyApp.
		System.gc();
		midlet.notifyDestroyed();
	}


	public static boolean isTopDrawn()
	{
		return hasTopAd;
	}

	/**
	 * <b>hasBottomAd</b><br>
	 * @return true when a bottom ad, image or text, is there
	 */
	public static boolean hasBottomAd()
	{
		// Unlike isTopDrawn this checks the stored fields, not the last paint.
		return bottomImage != null || bottomText != null;
	}


	/**
	 * <b>setTopHighlight</b><br>
	 * @param b
	 */
	public static void setTopHighlight(boolean b) 
	{
		topHighlighted = b;
	}

	/**
	 * <b>setBottomHighlight</b><br>
	 * @param b
	 */
	public static void setBottomHighlight(boolean b) 
	{
		bottomHighlighted = b;
	}


	/**
	 * <b>startParser</b><br>
	 * This function use to start ad parser
	 * @param xmlString
	 */
	
	public final void startParser(String xmlString)
	{
		try {
				// On failure parser keeps its previous value and the error is shown as an alert.
				parser = new AdFeed(xmlString,adLoader,this);
		} catch (Exception e) {
			adLoader.showAlert("", "Exception in startParser"+e);
			}
	}	
	
	public static void fetchAds() {

		
		// Blocks the caller for the whole HTTP fetch.
		adLoader.loadAds();
	}
	
	/**
	 * <b>openTopAd</b><br>
	 * This events is call on click on top Add 
	 */
	public static void openTopAd()
	{
		String url;
		
		// parser must already hold topAdText. The id "0" adds Duc and AppId to the redirect; any
		// other id sends only Id and Target, and topUrl is appended without encoding.
		if(parser.topAdText.equals("0"))
		{
			url = "http://www.ads.example/MAPS/Redirect2URL.aspx?Id="+ parser.topAdText + "&Duc=" 
			+ duc + "&AppId=" + appId + "&Target=" + topUrl;
		}
		else
		{
			url = "http://www.ads.example/MAPS/Redirect2URL.aspx?Id="+ parser.topAdText 
				+"&Target=" + topUrl;
		}
		openUrl(url);
	}
	
	
	/**
	 * <b>openBottomAd</b><br>
	 * This events is call on click on bottom Add
	 */
		public static void openBottomAd()
		{
			String url; 
			// Same rule as openTopAd, using the bottom id and bottomUrl.
			if(parser.bottomAdText.equals("0"))
			{
				url =   "http://www.ads.example/MAPS/Redirect2URL.aspx?Id=" + parser.
				bottomAdText + "&Duc=" + duc + "&AppId=" + appId + "&Target="+bottomUrl; 
			}
			else
			{
				url =   "http://www.ads.example/MAPS/Redirect2URL.aspx?Id=" + parser.
				bottomAdText +"&Target="+ bottomUrl;
			}
						
			System.out.println("clickOnBottomAdd");
			openUrl(url);
		} //end openBottomAd()
		
		
		/**
		 * <b>openUrl</b><br>
		 * Opens the url on the platform and closes the app when the platform asks for it
		 * @param url
		 */
		private static void openUrl(final String url)
		{			
			try
			{
				System.out.println(url);
				// platformRequest returns true when the app must exit before the platform can
				// handle the URL, so the app is destroyed only in that case.
				boolean ret = midlet.platformRequest(url);
				
				if(!ret){
					return;
				}
				
				midlet.destroyApp(true);
			}catch(ConnectionNotFoundException cnfe){
				// All three failure kinds show the same alert.
				adLoader.showAlert("Error Found...", "Please check your settings..");
			} catch (SecurityException se){
				adLoader.showAlert("Error Found...", "Please check your settings..");
			} catch (Exception e){ 
				adLoader.showAlert("Error Found...", "Please check your settings..");
			}
		}
		
	  
	    public static void startFetchThread(){
	    	System.out.println("call thread process");
	    	try {
				// The task runs on its own thread so the caller is not blocked; a failure to start
				// it is only logged.
				new Thread(new AdFetchTask()).start();
			} catch (Exception e) {
				System.out.println("Tinvokeapp: Exception Found = "+e);
			}
	    	
	    }
	    
	   
}
