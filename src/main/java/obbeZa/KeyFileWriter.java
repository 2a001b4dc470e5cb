package obbeZa;

/** Writes the key file on its own thread. */
final class KeyFileWriter implements Runnable {
	private LicenseFile licenseFile;
	private String key;

	public KeyFileWriter(LicenseFile licenseFile, String key){
		this.licenseFile = licenseFile;
		this.key = key;
	}

	public final void run(){
		licenseFile.writeKeyFile(key);
	}
}
