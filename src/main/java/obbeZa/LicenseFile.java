/*
 * Holds license state in static fields that other classes read, using "Error" as the "not set"
 * sentinel. The constructor stamps the current time as installTime and gets the key file folder,
 * either cached in the "privateFolder" store or found from system properties. It then loads any
 * stored uid as licenseKey. Builds other than "FullFile" start a LicenseChecker thread, while
 * "FullFile" builds with no uid persist the install time. readKeyFile and writeKeyFile access
 * folderPath plus keyFileName through FileConnection.
 */
package obbeZa;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

final class LicenseFile  {
    /**
     * This stays "Error" until a stored uid is loaded.
     */
    public static String licenseKey = "Error";
    public static String installTime = "0";
    public static String email = "Error";
    public static boolean keyValid = true;
    private String keyFileName = "genkey12.txt";
    private String folderPath = "Error";
    private String fullPath = "";
    public static String validUpto = "";
    public String fileContent = "";
    private RecordStorage uidStore;
    private RecordStorage privateFolderStore;
    private EngineCore engine;

    public LicenseFile(EngineCore engine1) {
      String[] filepaths = {"Sys_E1ngine$$.txt", "Sys_Engine$0$", "Sys_Engine$0$"};
      engine = engine1;
      System.out.println("LicenceFile1");
      uidStore = new RecordStorage(engine.midlet, "uid");
     
      Date firstInstallDate1 = new Date();
      // This is taken fresh, in milliseconds, on every construction; it is persisted only through
      // saveUidIfMissing.
      installTime = String.valueOf((firstInstallDate1.getTime()));
      
   	  privateFolderStore = new RecordStorage(engine.midlet, "privateFolder");
      
    	  
   	  // A cached path avoids probing the system properties again on later runs.
   	  String privateFolderFromDb = privateFolderStore.load();
   	  if(privateFolderFromDb.equals("Error")){
   		  findPrivateFolder();
   	  }else{
   		  folderPath = privateFolderFromDb;
   	  }
   
      System.out.println("Privatefolder = " + folderPath);
      
      System.out.println("LicenceFile2221");
      String key = uidStore.load();
      System.out.println("key from locat db = " + key);
      validUpto=key;
      // No stored uid: non-FullFile builds verify, and FullFile builds save the install time.
      // Stored uid: it becomes the license key, and non-FullFile builds still verify.
      if(key.equals("Error")) {
        if(!EngineCore.buildType.equals("FullFile")) {
          startVerification();
        }
        if(EngineCore.buildType.equals("FullFile")) {
          saveUidIfMissing(installTime);
        }
      } else {
      	licenseKey = key;
      	keyValid = true;
        if(!EngineCore.buildType.equals("FullFile")) {
          startVerification();
        }
      }
     
    }

    final String readKeyFile() {
	    	try{
	    		// The folder is joined directly to the file name, so it is expected to end with a
	    		// separator.
	    		fullPath = folderPath + keyFileName;
		    	FileConnection fc = (FileConnection)Connector.open(fullPath, Connector.READ);
		    	fc.getPath();
				if (!fc.exists()) {
					return "Error";
				}
				if (fc.exists()) {
					InputStream input = fc.openInputStream();
					byte[] buf = new byte[1024];
					// A single read of at most 1024 bytes. An empty file makes read return -1, the
					// String constructor throws, and the catch returns "Error". The content is
					// also kept in fileContent for TrialTracker.
					int len = input.read(buf, 0, 1024);
					fileContent = new String(buf, 0, len);
					input.close();
					fc.close();
					return fileContent;
					}
				} catch (Exception e) {
					return "Error";
				}
			return "Error";
    }
    
    private boolean findPrivateFolder(){
    	
    	try{
    		folderPath = System.getProperty("fileconn.dir.photos");
    		if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.videos");
    		}else if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.graphics");
    		}else if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.tones");
    		}else if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.music");
    		}else if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.recordings");
    		}else if(folderPath.equals("Error") || folderPath == null){
    			folderPath = System.getProperty("fileconn.dir.private");
    		}
    		
    		if(!folderPath.equals("Error") || folderPath != null){
    			// The chosen folder is cached so later constructions load it from the store.
    			privateFolderStore.save(folderPath);
    			return true;
    		}
    		privateFolderStore.save("no folder for save file");
    	}catch(Exception e){
    	
    	}
		return false;
    	
	}
    public final void saveKeyAsync(String key){
    	// The write runs on its own thread, off the caller's thread.
    	Thread keyWriter = new Thread(new KeyFileWriter(this, key));
        keyWriter.start();
    }
    
    public final String writeKeyFile(String contents) {
    	
    	try{
    		fullPath = folderPath + keyFileName;
    	FileConnection fc = (FileConnection)Connector.open(fullPath, Connector.READ_WRITE);
    	// Only a missing file is created and written; an existing file is left unchanged. The
    	// method returns "Error" in every case.
    	if(!fc.exists()){
    		fc.create();
    		try{
	            byte data[] = contents.getBytes();
	            
	            //open output stream for writing into file
	            OutputStream out = fc.openOutputStream();
	            out.write(data);
	            out.close();
	            //Close the connection to release the resources
	            fc.close();
	            
	        }
	        catch(IOException ex){
	            System.out.println("IOException: " + ex.getMessage());
	        }
	        catch(SecurityException se){
	            System.out.println("Security exception:" + se.getMessage());
	        }
    		
    		
    	}
    	else
    	{
    		fc.exists();    		
    	}
    	
    	}catch(Exception e){}
    	return "Error";	
    }
    private void startVerification() {
        // Verification runs on its own thread, so the constructor returns without waiting for it.
        new Thread(new LicenseChecker(this)).start();
    }

    private void saveUidIfMissing(String installTime) {
        // The store is re-read so that an existing uid is never overwritten.
        String currentUid = uidStore.load();
        if(currentUid.equals("Error")) {
          uidStore.save(installTime);
        }
    }
   
}
