package obbeZa;

/** Takes the licence status that TrialTracker finds. */
final class StatusReporter {

	public final void report(String status){
		if(status.equals("FULL FILE")){
			EngineCore.userStatus = "VALID USER";
		}
	}
}
