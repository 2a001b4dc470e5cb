package obbeZa;

/** Works out the PIN shown under About License from the key string. */
final class KeyGenerator {

	public static String generate(boolean fullVersion, String key){
		long hash = fullVersion ? 7 : 3;
		for(int i = 0; i < key.length(); i++){
			hash = (hash * 31 + key.charAt(i)) % 100000000L;
		}
		String pin = String.valueOf(hash);
		while(pin.length() < 8){
			pin = "0" + pin;
		}
		return pin;
	}
}
