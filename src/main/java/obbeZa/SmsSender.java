/*
 * Offers a form with a numeric phone field and a fixed promotional message, built from
 * AppData.texts[60] through resolveText. Send takes one of three paths: the code in validCode
 * shows build details, a valid number starts a worker thread whose run calls sendMessage and then
 * showAlert, and anything else shows "Invalid Number". The same object listens to the form and to
 * every alert it shows. Dismissing an alert clears the field and returns to the form, and Back
 * shows EngineCore.mainMenu.
 */
package obbeZa;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements Runnable, CommandListener  {
	private TextField phoneField;
	private Alert alert;	
	private Command sendCommand;
	private Command backCommand;
	/**
	 * Entering this code shows the diagnostic alert instead of sending.
	 */
	private String validCode = "000111000";
	private String message = "";
	
	private EngineCore engine;
	
	Form form;
	public SmsSender(EngineCore engine){
		
		this.engine = engine;
		
		String text = AppData.texts[60];
		text = this.engine.resolveText(text);
		this.message = "Hey,Checkout this Cool Mobile Software for Free! Download from : " + text + " Enjoy!";
		
		form = new Form("SMS");		
		// The field accepts up to 15 numeric characters.
		phoneField = new TextField("Phone number", "", 15, TextField.NUMERIC);		
		form.append(phoneField);	
		form.append(message);
		this.sendCommand = new Command("Send", Command.OK, 1);		
		form.addCommand(this.sendCommand);	
			
		this.backCommand = new Command( "Back" , Command.EXIT, 1 );       
        form.addCommand( this.backCommand );     
        form.setCommandListener( this );
	}	

	
	private boolean sendMessage(String number){
		MessageConnection messageConnection = null;
		try{
			// Send a message to the specified number
			String address = "sms://" + number;
			messageConnection = (MessageConnection) Connector.open(address);
			// Create a message
			TextMessage textMessage = (TextMessage) messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setPayloadText(this.message);
			messageConnection.send(textMessage);
			// Close the connection
			messageConnection.close();			
		}catch(SecurityException se){
			// Sending failed
			return false;
		}catch(Exception e){
			// Sending failed
			return false;
		}finally{
			// The field is cleared whether sending worked or not; errors from closing the
			// connection are ignored.
			phoneField.setString("");
			if(messageConnection != null){
				try{
					messageConnection.close();
				}catch(Exception e){
				}
			}
		}
		// The result is true only when opening, building and sending raised no exception.
		return true;		
	}
	
	public void commandAction(Command c, Displayable d){			
		if(c == backCommand ){
			EngineCore.display.setCurrent(EngineCore.mainMenu);
		}
		// These are separate if statements, so each command is tested on its own.
		if(c == sendCommand) {
			String number = this.phoneField.getString();
			System.out.print("number = " + number + "IsValid = " + isValidNumber(number));
			if(number.equals(validCode)){
				String infoText = buildInfoText();
				this.alert = new Alert("", infoText, null, AlertType.INFO);
				this.alert.setTimeout(Alert.FOREVER);
				this.alert.setCommandListener(this);						
				EngineCore.display.setCurrent(this.alert);	
			}else if(isValidNumber(this.phoneField.getString())){
				// Sending runs on a separate thread via run, leaving the listener free.
				Thread t = new Thread(this);
				t.start();
			}else{
				alert = new Alert("", "Invalid Number",null, AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				alert.setCommandListener(this);						
				EngineCore.display.setCurrent(alert);
			}			
		}
        // An alert that has a listener delivers DISMISS_COMMAND here when it is closed.
        if (c == Alert.DISMISS_COMMAND){
        	this.phoneField.setString("");
        	EngineCore.display.setCurrent(form);        	
        }
	}	
	
	public void run(){
		// The field is read before sendMessage clears it in its finally block.
		boolean result = sendMessage(phoneField.getString());
		if(result){
			showAlert("Message sent successfully...");			
		}else{
			showAlert("Message sending failed..");
		}
    }	
	
	private void showAlert(String text){
		alert = new Alert("", text,null, AlertType.INFO);
		alert.setTimeout(Alert.FOREVER);
		alert.setCommandListener(this);						
		EngineCore.display.setCurrent(alert);	
	}
	
	/**
	 * An optional leading "+" is followed by digits only. "+4412" passes, "12-3" and an empty
	 * string fail, and "+" alone passes because the loop never runs.
	 */
	private static boolean isValidNumber(String number){
		char c[] = number.toCharArray();
		if(c.length == 0)
			return false;
		int startPos = 0;
		if(c[0] == '+'){
			startPos = 1;
		}
		for(int i = startPos; i < c.length; i++){
			if(!Character.isDigit(c[i])){
				return false;
			}			
		}
		return true;
	}
	
	/**
	 * Builds four labelled lines from appInfo entries 0, 2, 3 and 38.
	 */
	private static String buildInfoText(){
		String infoString;
		infoString = "DUC: " + AppData.appInfo[0] + " ";
		infoString += "\n" + "Version : " + AppData.appInfo[2] + " ";
		infoString += "\n" + "Build : " + AppData.appInfo[3] + " ";
		infoString += "\n" + "Offset : " + AppData.appInfo[38] + " ";
		return infoString;
	}
	
}
