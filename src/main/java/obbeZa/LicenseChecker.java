package obbeZa;

/**
 * Reads the key file: a first start leaves one holding the install time,
 * a later start takes the first install time from it as the licence key.
 */
final class LicenseChecker implements Runnable {
	private LicenseFile licenseFile;

	public LicenseChecker(LicenseFile licenseFile){
		this.licenseFile = licenseFile;
	}

	public final void run(){
		String content = licenseFile.readKeyFile();
		if(content.equals("Error")){
			licenseFile.saveKeyAsync(LicenseFile.installTime);
		}else{
			LicenseFile.licenseKey = content;
		}
	}
}
