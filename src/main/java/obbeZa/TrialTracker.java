/*
 * Measures elapsed time since a saved start time, given in milliseconds. The constructor stores
 * the trial length and seeds savedDate from getRawKey. updateTrialState either stores a start
 * value in the "intiliedate" store or re-reads the raw key and checks its range. The day getters
 * discard that boolean and report the whole days between savedTime and currentTime.
 */
package obbeZa;

import java.util.Date;

final class TrialTracker {
    private RecordStorage dateStore;
    private EngineCore engine;
    /**
     * This is added to savedTime, so it uses the same millisecond units as Date.getTime.
     */
    private long trialLength = 0;
    private long currentTime = 0;
    private long savedTime = 0;
    public static boolean initialized = true;
    public static String savedDate = "Error";
    private boolean updateTrialState() {
      currentTime = (new Date()).getTime();
      if(savedDate.equals("Error")) {
        // A file content of "0" stores the current time; any other content is stored as it is, and
        // "Registred" is also reported as "FULL FILE".
        if(engine.licenseFile.fileContent.equals("0")) {
          System.out.println("add date");
          dateStore.save(String.valueOf(currentTime));
          initialized = true;
        } else {
          String format = (engine.licenseFile.fileContent);
          if(format.equals("Registred")) {
            engine.statusReporter.report("FULL FILE");
          }
          dateStore.save(format);
          initialized = true;
        }
      } else {
        savedDate = EngineMidlet.getRawKey();
        System.out.println("saveddate 2 = " + savedDate);
        try {
          // If parsing fails, savedTime keeps its previous value, which is initially 0.
          savedTime = Long.parseLong(savedDate);
        } catch(NumberFormatException nfe) {
        }
        // a saved time in the future or an expired trial period fails the check
        if (savedTime > currentTime){
        	return false;
        }
        if (savedTime + trialLength < currentTime) {
          return false;
        }
      }
      return true;
    }
    public TrialTracker(EngineCore engine, long trial) {
      String[] filepaths = {"Engine_files", "Engine_files_1.txt", "Engine_files_2.txt", "Engine_files_3.txt", "Engine_files_4.txt", "Engine_files_5.txt"};
      this.engine = engine;
      trialLength = trial;
      dateStore = new RecordStorage(this.engine.midlet, "intiliedate");
      savedDate = EngineMidlet.getRawKey();
      
    }
    
    public final String getRemainingDaysText() {
        updateTrialState();
        // Whole days elapsed: a difference of 172,800,000 ms divided by 86,400,000 gives 2, so the
        // result is "(2)".
        long remaining = ((currentTime-savedTime) / (24 * 3600 * 1000));
    	return "(" + remaining + ")";
    }
    
    public final long getRemainingDays() {
        updateTrialState();
        long remaining = ((currentTime-savedTime)/(24 * 3600 * 1000));
    	return remaining ;
    }
}
