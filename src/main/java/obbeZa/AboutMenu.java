/*
 * Shows an "About" list whose title, items and icons come from EngineCore, and opens a form with
 * product, company or license text when an item is chosen. loadMenuStrings must run first: it
 * fills the product and company text, then builds the list. The list and each form share one
 * command listener. The menuLevel field tells that listener whether Back should go to the list or
 * to previousScreen. On the forms, hyperlink items route through the item listener to openUrl,
 * which hands the URL to the platform and exits the MIDlet when the platform requires it.
 */
package obbeZa;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

final class AboutMenu implements CommandListener, ItemCommandListener {
	private Form aboutForm;
	private StringItem mobileSiteItem;
	private StringItem websiteItem;
	private Image logo;
	private Font myFont = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private String websiteUrl = "http://www.appvendor.example";
	private	String mobileSiteUrl = "http://www.vendor.example/scms/wap/index.aspx?DUC=S203";
		
	private EngineMidlet midlet;
	/**
	 * Static, so it is shared across instances; each constructor overwrites it, and Back from the
	 * top-level list returns here.
	 */
	public static Displayable previousScreen;
	
	public static  List menuList;
	private Command backCommand;
	private Command selectCommand;
	/**
	 * 1 while the list is shown; 2, 3 and 4 mark the product, company and license forms.
	 */
	private int menuLevel = 1;
	
	private String productInfo = "";
	private String companyInfo = " ";
	/**
	 * The "Error" sentinel means the license text has not been built yet.
	 */
	private String licenseInfo = "Error";
	public String[] menuItems;
		
	public AboutMenu(EngineMidlet m, Displayable prevScreen){
		try{
			this.midlet=m;
			previousScreen = prevScreen;
			// A failed image load is only logged and leaves logo null.
			logo = Image.createImage( "/obbeZa/DLL_icons/about_icon/migitallogo.png" );	
		}catch(Exception e){
			System.out.println("Exception in about = " + e);
		}
	
	}

	private void buildMenu(){
		String label = EngineCore.aboutTitle;
		String[] items =EngineCore.aboutItems;
		Image[] icons = EngineCore.aboutIcons;
		// An IMPLICIT list fires List.SELECT_COMMAND when an entry is pressed, so commandAction
		// handles that alongside the explicit Select command.
		menuList = new List(label,List.IMPLICIT,items,icons);
		backCommand = new Command( "Back", Command.BACK, 0 );
		selectCommand = new Command("Select",Command.BACK, 1);
		menuList.addCommand(backCommand);
		menuList.addCommand(selectCommand);
		menuList.setCommandListener(this);
	}
	
	
	public final void loadMenuStrings(){
		 try{
			 // Product text is appInfo[37], a space, then appInfo[34], split on "~" into lines.
			 // Company text is split on "!". If anything throws, the defaults stay and buildMenu
			 // still runs.
			 productInfo = AppData.appInfo[37] + " " + AppData.appInfo[34];
	  			productInfo = joinLines(AppData.split(productInfo, "~"));
	  			
	  			companyInfo= AppData.appInfo[35];
	  			companyInfo = joinLines(AppData.split(companyInfo,"!"));	  			
		  }catch(Exception e){		
				System.out.println("setaboutsubMenu Exception in set_MenuString_about_sub = " + e);
			}
	  
		 buildMenu();
	}
	
	/**
	 * Adds a newline after every piece, so {"a","b"} gives "a\nb\n" and an empty array gives an
	 * empty string.
	 */
	private static String joinLines(String s[]){
		String joined = "";
		for(int i = 0; i < s.length;i++){
			joined += s[i] + "\n";
		}
		return joined;
	}
	
	public final void commandAction(Command c, Item item){
		if(c == selectCommand){
			// These comparisons must match the labels set in showAboutForm exactly, including the
			// trailing spaces and colon.
			if(item.getLabel().equals("Mobile Site : ")){
				openUrl(mobileSiteUrl);
			}else if(item.getLabel().equals("Website :")){
				openUrl(websiteUrl);
			}
		}

	}
	
	private void openUrl(String url){
		try{
			boolean run;
			if(!url.startsWith("http:")) return;
		    // A true result means the MIDlet must exit before the platform can handle the request,
		    // so it is destroyed. A false result leaves the app running.
		    run = midlet.platformRequest(url);
		  
			if(run == false){
				return;
			}
			midlet.notifyDestroyed();
		}catch(ConnectionNotFoundException ce){
			// Every failure type shows the same message.
			showErrorAlert("Unable to establish Connection !");
		}catch(SecurityException se){
			showErrorAlert("Unable to establish Connection !");
		}catch(Exception e){
			showErrorAlert("Unable to establish Connection !");
		}
		
	}
	
	
	private static void showErrorAlert(String str){
        try{
            Alert errorAlert =  new Alert("",str,null,AlertType.INFO);
            errorAlert.setTimeout(Alert.FOREVER);
            errorAlert.addCommand(Alert.DISMISS_COMMAND);
            EngineCore.display.setCurrent(errorAlert);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
	
	
    public final void commandAction(Command c, Displayable s){    
    	if( c == backCommand ){
    		if(menuLevel != 1){
    			menuLevel = 1;
    			// showAboutForm replaces backCommand and selectCommand, so the list is rebuilt to
    			// attach commands that match the fields again.
    			buildMenu();
    		    EngineCore.display.setCurrent(menuList);
    		    return;
    		}
            EngineCore.display.setCurrent(previousScreen);
        }else if(c == selectCommand || c==List.SELECT_COMMAND){
            // The entry is trimmed before it is compared with the fixed item names.
            String selectedItem = menuList.getString(menuList.getSelectedIndex()).trim();  
            
            if(selectedItem.equals("About Company")){
            	showAboutForm("About Company", companyInfo);  
            	menuLevel = 3;
            	return;
            }
            if(selectedItem.equals("About Product")){
            	showAboutForm("About Product", productInfo);  
            	menuLevel = 2;
            	return;
            }
            if(selectedItem.equals("About License")){
            	// The license text is built only on first use and then reused.
            	if(licenseInfo.equals("Error")){
            		licenseInfo = "PIN :" + EngineMidlet.getKey() + "\n";
            		licenseInfo += "Valid Upto  :" + LicenseFile.validUpto + "\n";
            		licenseInfo += "Email :" + LicenseFile.email + "\n";
            		licenseInfo += false;
            	}
			 	showAboutForm("About License", licenseInfo);
			 	menuLevel = 4;
            }
        }
    }

    
    private void showAboutForm(String title, String info){
		aboutForm = new Form(title);
		mobileSiteItem = new StringItem("Mobile Site : ", "wap.vendor.example",  Item.HYPERLINK); 
		websiteItem = new StringItem("Website :", "www.vendor.example",  Item.HYPERLINK);
		backCommand = new Command( "Back", Command.BACK, 0 );
		// These replace the fields that both commandAction methods compare against.
		selectCommand = new Command("Open",Command.BACK, 1);
		aboutForm.addCommand(backCommand);
		if(title.equals("About Company"))
			aboutForm.append(logo);		
		aboutForm.append("\n" + info);
	 
		mobileSiteItem.setDefaultCommand(selectCommand);
		mobileSiteItem.setItemCommandListener(this);
		websiteItem.setDefaultCommand(selectCommand);
		websiteItem.setItemCommandListener(this);
		// When labels[48] is "1", two hyperlink items are appended; otherwise only plain text is
		// shown.
		if(AppData.labels[48].equals("1")){	
			aboutForm.append(websiteItem);
			aboutForm.append(mobileSiteItem);
		}else{
			aboutForm.append("www.vendor.example");
		}
		aboutForm.setCommandListener(this);
		EngineCore.display.setCurrent(aboutForm);
	}
 }
